package app.core;

/**
 * How a media list is loaded; DEFAULT takes the audio that the library shows.
 */
public enum LoadOption {
    DEFAULT
}
