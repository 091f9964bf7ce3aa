package app.core;

/** Common base of the targets that an image load is delivered to. */
public abstract class BaseLoadingTarget {
}
