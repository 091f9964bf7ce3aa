package app.core;

/**
 * A pair of counters. The playback facade keeps the audio (primary) and video (secondary) play
 * modes in one.
 */
public final class CounterState {
    public final int kind;
    public int primary;
    public int secondary;

    public CounterState(int kind) {
        this.kind = kind;
    }

    /** The screen's size in dp, the unit that layouts' design sizes are given in. */
    public static Dimensions current() {
        android.util.DisplayMetrics metrics = android.content.res.Resources.getSystem().getDisplayMetrics();
        return new Dimensions((int) (metrics.widthPixels / metrics.density), (int) (metrics.heightPixels / metrics.density));
    }

    /** Two counts given at once, e.g. the crash reporter's event and session limits. */
    public CounterState(int primary, int secondary) {
        this.kind = 0;
        this.primary = primary;
        this.secondary = secondary;
    }
}
