/*
 * Abstract Runnable holding a mutable time value and an AppHelper callback.
 */
package app.core;

public abstract class TimedTask implements Runnable {
    public long time;
    public AppHelper callback;

    public TimedTask(long duration, AppHelper callback) {
        this.time = duration;
        this.callback = callback;
    }
}
