package app.core;

/** Base of a crash report's exception entry; ExceptionInfo is its one value type. */
public abstract class AbstractError {
}
