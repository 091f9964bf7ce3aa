package app.core;

/**
 * Enum of two preference constants named after bitmap pixel formats.
 */
public enum BitmapPreference {
    PREFER_ARGB_8888,
    PREFER_RGB_565;

    private BitmapPreference() {
    }
}
