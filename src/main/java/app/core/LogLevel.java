package app.core;

/**
 * The static data of a crash session (app, OS and device) that a native session is prepared
 * with; nothing in this build reads its parts.
 */
public final class LogLevel {
}
