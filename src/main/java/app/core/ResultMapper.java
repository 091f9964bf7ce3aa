package app.core;

/**
 * Turns a value into the task that carries it as its result.
 */
public interface ResultMapper {
    CompletableTask convertToResult(Object value);
}
