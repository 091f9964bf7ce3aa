package app.core;

/**
 * A source of decoded frames, as a frame decoder takes it.
 */
public interface ResourceHolder {
}
