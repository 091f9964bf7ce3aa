package app.core;

import com.alvatix.exoplayer.impl.PlaybackExceptionDetail;

import android.os.IInterface;

import java.util.List;

/**
 * Binder interface through which the playback service tells its clients about the queue, the
 * position and errors (see PlaybackUpdateListenerStub2 for the transaction codes).
 */
public interface PlaybackCallback2 extends IInterface {
    void onPlaybackReset();

    void onPositionChanged(long position);

    void onPlaybackError(int code, PlaybackExceptionDetail detail);

    void onPlaylistIdsUpdate(int[] ids);

    void onPlaybackListUpdate(List list, boolean first, boolean second);
}
