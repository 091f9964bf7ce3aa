package app.core;

/**
 * The parameters that the app-update component hands to its tasks.
 */
public final class TaskParams {
}
