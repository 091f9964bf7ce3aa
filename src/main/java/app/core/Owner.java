package app.core;

/** Owner of the values that a BoundValue binds by index. */
public interface Owner {
}
