package app.core;

/** What a WrapperBase wraps. */
public interface WrapperSource {
}
