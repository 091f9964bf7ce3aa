package app.core;

/**
 * Marks a factory of media codecs.
 */
public interface CodecFactory {
}
