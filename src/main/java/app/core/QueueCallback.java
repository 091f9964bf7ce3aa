package app.core;

/**
 * Told by the play queue when its items or its current index change.
 */
public interface QueueCallback {
    void notifyQueueChanged();

    void notifyIndexChanged();

    void onCurrentRemoved(int index);

    void onQueueCleared();
}
