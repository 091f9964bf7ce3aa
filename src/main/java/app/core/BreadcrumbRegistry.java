package app.core;

/**
 * Takes the sink that later breadcrumb events are written to.
 */
public interface BreadcrumbRegistry {
    void setLogger(BreadcrumbSink logger);
}
