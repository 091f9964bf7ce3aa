package app.core;

/**
 * The crash reporting core: its start time (log timestamps count from it) and its controller.
 */
public final class CrashCore {
    public final long startTime = System.currentTimeMillis();
    public final CrashController controller;

    public CrashCore(CrashController controller) {
        this.controller = controller;
    }
}
