package app.core;

import com.tordevio.larkplayer.media.MediaWrapper;

/**
 * Hears a lock of media into the privacy folder: its start, each item as it is handled, the final
 * counts, and a lock that was cancelled or not allowed.
 */
public interface LockListener {
    void onStart();

    void onLockItem(MediaWrapper media, int code, int handledCount);

    void onLockResult(int successCount, int failureCount, boolean finished);

    void onLockCancelled();
}
