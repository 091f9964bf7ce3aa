package app.core;

import com.tordevio.larkplayer.media.MediaWrapper;

/** Follows moving media out of the privacy vault: start, each file done, the result, or failure. */
public interface UnlockListener {

    void onStart();

    void onUnlockProgress(MediaWrapper media, int position, int completed);

    void onUnlockResult(int successCount, int failureCount, boolean finished);

    void onUnlockFailed();
}
