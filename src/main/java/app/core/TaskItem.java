package app.core;

/**
 * An item of work that MapperFunction passes through as it is.
 */
public interface TaskItem {
}
