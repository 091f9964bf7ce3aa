package app.core;

/**
 * The log text attached to a crash report event.
 */
public final class LogSection {
    public final String content;

    public LogSection(String content) {
        this.content = content;
    }
}
