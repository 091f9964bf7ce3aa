/*
 * Holds when one start-up task began and ended, and whether it was called and waited on on the
 * main thread.
 */
package app.core;

/**
 * The timing of one start-up task in milliseconds; endTime stays 0 until the task's create returns.
 */
public final class CostTimeRecord {
    public final boolean callOnMainThread;
    public final boolean waitOnMainThread;
    public final long startTime;
    public final String name;
    /**
     * The only mutable field; the cost is endTime minus startTime, e.g. 1350 - 1200 = 150 ms.
     */
    public long endTime;

    public CostTimeRecord(boolean callOnMainThread, boolean waitOnMainThread, long startTime, String name) {
        this.callOnMainThread = callOnMainThread;
        this.waitOnMainThread = waitOnMainThread;
        this.startTime = startTime;
        this.name = name;
    }

    @Override
    public String toString() {
        // Lists every field, for logging the record.
        return "CostTimeRecord(name=" + name + ", callOnMainThread=" + callOnMainThread + ", waitOnMainThread="
                + waitOnMainThread + ", startTime=" + startTime + ", endTime=" + endTime + ")";
    }
}
