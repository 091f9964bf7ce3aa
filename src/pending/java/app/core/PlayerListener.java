package app.core;

public interface PlayerListener {
    void setHandler(MediaPeriodHandler handler);
    void setCallback(PlaybackControl callback);
}
