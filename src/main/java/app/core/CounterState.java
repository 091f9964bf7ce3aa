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

    /** Two counts given at once, e.g. the crash reporter's event and session limits. */
    public CounterState(int primary, int secondary) {
        this.kind = 0;
        this.primary = primary;
        this.secondary = secondary;
    }
}
