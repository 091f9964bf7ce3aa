package app.core;

/**
 * The app part of a crash report event: its execution, custom attributes and internal keys, whether
 * it was in the background and the UI orientation.
 */
public final class AppData {
    public final CrashReportBase execution;
    public final ApplicationInfo2 attributes;
    public final ApplicationInfo2 keys;
    public final Boolean background;
    public final int uiOrientation;

    public AppData(CrashReportBase execution, ApplicationInfo2 attributes, ApplicationInfo2 keys, Boolean background, int uiOrientation) {
        this.execution = execution;
        this.attributes = attributes;
        this.keys = keys;
        this.background = background;
        this.uiOrientation = uiOrientation;
    }
}
