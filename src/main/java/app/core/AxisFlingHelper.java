package app.core;

/**
 * One of the two helpers of a FlingTracker: kind 0 gives the fling velocity thresholds of an axis,
 * kind 1 the current velocity on it.
 */
public final class AxisFlingHelper {
    public final int kind;

    public AxisFlingHelper(int kind) {
        this.kind = kind;
    }
}
