package app.core;

/**
 * The base of the app's data holders; it holds no state of its own.
 */
public abstract class BaseViewHolder2 {
}
