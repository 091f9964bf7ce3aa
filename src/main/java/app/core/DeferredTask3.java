/*
 * Packages a deferred playback step or a task continuation as one object whose four fields are
 * read differently by each entry point. run() treats first as a PlaybackManager and uses kind to
 * pick the step: 0 plays or jumps by a title string at the current index, 1 refreshes the playlist
 * when a media item is in the queue, and any other kind refreshes and may start the first item of
 * a list. handleResult instead reads first as a Context and second as an Intent.
 */
package app.core;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.util.PlatformVersion;
import com.tordevio.larkplayer.media.MediaWrapper;

import java.util.ArrayList;
import java.util.List;

public final class DeferredTask3 implements Runnable2, ResultCallback2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final boolean flag;

    /**
     * Arguments come in the order kind, first, second, flag. The other constructor takes manager,
     * flag, second, kind.
     */
    public DeferredTask3(int i, Object obj, Object obj2, boolean z) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.flag = z;
    }

    @Override
    public final void run() {
        boolean z = this.flag;
        int i2 = this.kind;
        Object obj = this.second;
        Object obj2 = this.first;
        switch (i2) {
            case 0:
                PlaybackManager playbackManager = (PlaybackManager) obj2;
                String str = (String) obj;
                // The flag is also forwarded into the call, so jumpTo always receives true and
                // playPosition always receives false.
                if (z) {
                    playbackManager.jumpTo(playbackManager.getCurrentIndex(), str, z);
                    return;
                } else {
                    playbackManager.playPosition(playbackManager.getCurrentIndex(), str, z, true, false, false);
                    return;
                }
            case 1:
                PlaybackManager playbackManager2 = (PlaybackManager) obj2;
                MediaWrapper mediaWrapper = (MediaWrapper) obj;
                // The queue's items must be an ArrayList or the cast throws. indexOf returns -1
                // when the item is absent and compares with MediaWrapper.equals.
                int indexOf = ((ArrayList) ((MediaListController) playbackManager2.controller.mediaQueueManager.playlist).items).indexOf(mediaWrapper);
                if (z && indexOf != -1) {
                    playbackManager2.notifyPlaylistChanged();
                    return;
                }
                return;
            default:
                PlaybackManager playbackManager3 = (PlaybackManager) obj2;
                List list = (List) obj;
                playbackManager3.notifyPlaylistChanged();
                // Notification runs before this check, so a null or empty list still refreshes the
                // playlist. With the flag set, only list.get(0) is played.
                if (z && list != null && list.size() > 0) {
                    playbackManager3.playMediaWrapper((MediaWrapper) list.get(0), false);
                    return;
                }
                return;
        }
    }

    @Override
    public final Object handleResult(com.google.android.gms.tasks.Task task) {
        Context context = (Context) this.first;
        Intent intent = (Intent) this.second;
        boolean z = this.flag;
        Object obj = MessagingIntentHandler.sLock;
        // The platform check runs first, so the result is unboxed only on recent platforms. Any
        // result other than 402 returns the task unchanged; after 402 the service is bound instead
        // and the result is 403 whatever the bind gives.
        if (!PlatformVersion.isAtLeastO() || ((Integer) task.getResult()).intValue() != 402) {
            return task;
        }
        return MessagingIntentHandler.dispatch(context, intent, z).continueWith(new TaskExecutor(3), bound -> 403);
    }

    public DeferredTask3(PlaybackManager playbackManager, boolean z, Object obj, int i) {
        this.kind = i;
        this.first = playbackManager;
        this.flag = z;
        this.second = obj;
    }
}
