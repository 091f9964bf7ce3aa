package app.core;

/**
 * Turns sessions into crash reports and keeps them in its persistence.
 */
public final class SessionReporter {
    public final ReportPersistence persistence;

    public SessionReporter(ReportPersistence persistence) {
        this.persistence = persistence;
    }
}
