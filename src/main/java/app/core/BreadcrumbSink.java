package app.core;

/**
 * Writes breadcrumb messages to the crash core's log.
 */
public final class BreadcrumbSink {
    public final CrashCore core;

    public BreadcrumbSink(CrashCore core) {
        this.core = core;
    }
}
