package app.core;

/**
 * A set of config values that ConfigProvider2 hands out.
 */
public interface ConfigValues {
}
