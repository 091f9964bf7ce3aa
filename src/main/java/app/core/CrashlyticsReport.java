package app.core;

/** A crash report as the crash reporter stores and sends it. */
public abstract class CrashlyticsReport {
}
