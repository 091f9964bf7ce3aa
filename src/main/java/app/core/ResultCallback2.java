package app.core;

/**
 * A continuation that Task.continueWith and Task.continueWithTask run once the task completes.
 */
public interface ResultCallback2 {
}
