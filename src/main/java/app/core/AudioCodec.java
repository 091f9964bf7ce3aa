package app.core;

/**
 * Makes the sound file reader for one group of file extensions.
 */
public interface AudioCodec {
    AudioFormatRegistry create();
}
