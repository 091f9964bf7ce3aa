package app.core;

/**
 * An analytics event under construction: properties go in value first, key second.
 */
public interface ReportBuilder {
    ReportBuilder setProperty(Object value, String key);

    /** A separate builder holding the same category, action and properties. */
    ReportBuilder copy();
}
