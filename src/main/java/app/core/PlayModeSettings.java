package app.core;

/** Order modes of the queue: 0 keeps list order; the online and local queues are set apart. */
public final class PlayModeSettings {
    public int onlineOrderMode;
    public int localOrderMode;
}
