package app.core;

/** The position supplier that always answers 0 ms. */
public final class PositionDefaults {
    public static final PlaybackConfig ZERO = PlaybackConfig.reader;
}
