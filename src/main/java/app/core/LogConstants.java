package app.core;

/**
 * Event codes of the log.
 */
public final class LogConstants {
    public static final int EVENT_MANAGE_WEBPAGE = 1;
}
