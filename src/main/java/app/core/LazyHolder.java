package app.core;

/**
 * A value computed on first use and kept after that.
 */
public interface LazyHolder {
    Object getValue();
}
