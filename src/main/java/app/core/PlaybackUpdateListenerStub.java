/*
 * Binder-side listener that receives playback updates and replays them on the main thread. Each
 * callback wraps its arguments, together with this stub, in a task for runOnMain. The exception is
 * the list update: it first gathers chunked lists in MediaListCache and forwards only once the
 * closing chunk has arrived.
 */
package app.core;

import com.alvatix.exoplayer.impl.PlaybackExceptionDetail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class PlaybackUpdateListenerStub extends PlaybackUpdateListenerStub2 {
    public final PlaybackDataHelper listener;

    public PlaybackUpdateListenerStub(PlaybackDataHelper lu) {
        this.listener = lu;
        // The descriptor string has to match the one the remote side uses for this interface, or
        // the binder lookup fails.
        attachInterface(this, "com.tordevio.larkplayer.feature.player.interfaces.IPlaybackUpdateListener");
    }

    @Override
    public final void onPositionChanged(long l) {
        MainThreadExecutor.runOnMain(new PositionTask(0, l, this));
    }

    @Override
    public final void onPlaybackError(int i, PlaybackExceptionDetail detail) {
        MainThreadExecutor.runOnMain(new PlaybackErrorTask(this, i, detail));
    }

    @Override
    public final void onPlaybackListUpdate(List list, boolean z, boolean z1) {
        HashMap cache = MediaListCache.cache;
        // A null or empty list is forwarded as a new empty list.
        if (list == null || list.size() == 0) {
            list = new ArrayList();
        } else if (z && z1 && list.size() <= 150) {
            MediaListCache.cache.remove("onPlaybackListUpdate");
        } else {
            if (z) {
                MediaListCache.cache.remove("onPlaybackListUpdate");
            }
            // For example, chunks sent with flags (true,false), (false,false) and (false,true) are
            // joined in the cache and forwarded once, as a single list.
            MediaListCache.addToPlaybackList(list);
            if (z1) {
                list = MediaListCache.getPlaybackList();
                MediaListCache.cache.remove("onPlaybackListUpdate");
            } else {
                // Chunks before the closing one forward nothing.
                list = null;
            }
        }
        if (list == null) {
            return;
        }
        MainThreadExecutor.runOnMain(new AppTaskRunner(4, this, list));
    }

    @Override
    public final void onPlaylistIdsUpdate(int[] is) {
        MainThreadExecutor.runOnMain(new AppTaskRunner(3, this, is));
    }

    @Override
    public final void onPlaybackReset() {
        MainThreadExecutor.runOnMain(new DispatchTask3(10, this));
    }
}
