package app.core;

/** A callback that ActionRunnable2 (id 28) fires once, with (true, true), while state is 0. */
public final class PendingCallbackHolder {
    public boolean notified;
    public int state;
    public TwoArgFunction callback;
}
