package app.core;

/**
 * A job that can be attached under a parent job, and is cancelled when the parent is.
 */
public interface ParentJobRef {
}
