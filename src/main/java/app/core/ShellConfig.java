package app.core;

/**
 * A component's configuration, as its provider gives it.
 */
public final class ShellConfig {
}
