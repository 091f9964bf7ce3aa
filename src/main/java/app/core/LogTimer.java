package app.core;

/**
 * The timer that the generators read before timing a step for their logs.
 */
public abstract class LogTimer {
    public static final int mode = ClockUtil.DEFAULT_VALUE;
}
