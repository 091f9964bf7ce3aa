/*
 * Holds one immutable process-exit record for a crash report; each field is final and is set once
 * in the constructor.
 */
package app.core;

/** The process exit record: process, reason, importance, the two memory metrics, time and trace file. */
public final class AppExitInfoImpl extends AppExitInfo {
    public final int pid;
    public final String processName;
    public final int reasonCode;
    public final int importance;
    public final long firstMetric;
    public final long secondMetric;
    public final long timestamp;
    public final String traceFile;

    /**
     * Arguments are stored in declaration order, so callers must pass the two memory metrics in
     * that order; swapping them compiles and goes unnoticed.
     */
    public AppExitInfoImpl(int pid, String processName, int reasonCode, int importance, long firstMetric, long secondMetric, long timestamp, String traceFile) {
        this.pid = pid;
        this.processName = processName;
        this.reasonCode = reasonCode;
        this.importance = importance;
        this.firstMetric = firstMetric;
        this.secondMetric = secondMetric;
        this.timestamp = timestamp;
        this.traceFile = traceFile;
    }
}
