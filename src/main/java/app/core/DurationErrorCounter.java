package app.core;

/**
 * Number of media whose duration could not be read in the last scan; null until a scan counts them.
 */
public final class DurationErrorCounter {
    public static Integer count;
}
