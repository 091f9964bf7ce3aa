package app.core;

/** A list item whose exposure is reported while it is on screen. */
public interface Exposable {

    default boolean isReportable() {
        return true;
    }

    default void report(AnalyticsEvent event) {
    }
}
