package app.core;

/** The execution part of a crash report's application data; ExecutionData is its value type. */
public abstract class CrashReportBase {
}
