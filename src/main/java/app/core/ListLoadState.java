package app.core;

/**
 * Base of the states a list load passes through; LoadingState carries the items loaded so far.
 */
public abstract class ListLoadState {
}
