package app.core;

/**
 * The record of one start: the activity that it opened, when its permission request was stamped
 * (0 until then), and whether that activity went out of sight before the start finished.
 */
public final class Banner {
    public final int activityId;
    public long startTime;
    public boolean hidden;

    public Banner(int activityId) {
        this.activityId = activityId;
    }
}
