/*
 * Holds a request to replace the playback list and runs it against the bridge's service, plus a
 * static helper that groups library audio by album name.
 */
package app.core;

import android.content.Context;

import com.tordevio.larkplayer.media.MediaWrapper;

import java.util.ArrayList;
import java.util.List;

public final class MediaListLoader implements Runnable {
    public final PlaybackServiceBridge service;
    public final List mediaIds;
    public final int position;
    public final boolean autoPlay;
    public final boolean resetQueue;

    public MediaListLoader(PlaybackServiceBridge service, List mediaIds, int position, boolean autoPlay, boolean resetQueue) {
        this.service = service;
        this.mediaIds = mediaIds;
        this.position = position;
        this.autoPlay = autoPlay;
        this.resetQueue = resetQueue;
    }

    /** The audio in the library, grouped into albums by album name. */
    public static ArrayList load(Context context, LoadOption option) {
        // A null query result yields an empty list, so the grouping step always receives a list.
        MediaMap medias = MediaDatabase.getInstance().queryMedias(MediaDatabase.getAudioMediaCondition(true, true, true));
        List list = medias == null ? new ArrayList() : new ArrayList(medias.values());
        return NavigationUtils.groupMediaByKey(list, media -> ((MediaWrapper) media).getAlbum());
    }

    @Override
    public final void run() {
        PlaybackServiceBridge bridge = this.service;
        // Does nothing when the service is not connected; otherwise the cached items for mediaIds
        // go to the delegate with the stored position, autoPlay and resetQueue values and a final
        // false.
        if (bridge.playbackService != null) {
            List items = PageCache.takeCachedItems("loadMediaList", this.mediaIds);
            bridge.playbackService.getPlaybackDelegate().setMediaList(items, this.position, this.autoPlay, this.resetQueue, false);
        }
    }
}
