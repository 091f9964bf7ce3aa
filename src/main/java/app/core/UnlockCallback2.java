package app.core;

/** Told whether a media moved into or out of the privacy folder was stored under its new uri. */
public interface UnlockCallback2 {
    void invoke(boolean matched);
}
