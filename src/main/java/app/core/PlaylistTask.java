/*
 * Deferred edit of the playback queue, run by get(), with type choosing the edit. Type 0 inserts
 * the media right after the current entry. Type 1 swaps it into the slot of an entry whose uri
 * string matches. Type 2 hands it to MediaQueueManager.insertAfterCurrent and returns that result.
 * Any other value removes entries by its playable uri string. All branches except type 2 return
 * true, even when nothing changed.
 */
package app.core;

import android.net.Uri;

import com.tordevio.larkplayer.media.MediaWrapper;

import java.util.ArrayList;

public final class PlaylistTask implements Task4 {
    public final int type;

    public PlaylistTask(PlaybackController2 playbackController2, MediaWrapper mediaWrapper, int i) {
        this.type = i;
        this.owner = playbackController2;
        this.media = mediaWrapper;
    }

    public final PlaybackController2 owner;
    public final MediaWrapper media;

    @Override
    public final Object get() {
        int i = this.type;
        MediaWrapper mediaWrapper = this.media;
        PlaybackController2 playbackController2 = this.owner;
        switch (i) {
            case 0:
                MediaQueueManager mediaQueueManager = playbackController2.mediaQueueManager;
                // Example: current index 4 in a 5-item list gives 5, which is not below the count,
                // so the media is appended. Current index 2 inserts it at 3.
                int currentIndex = mediaQueueManager.getCurrentIndex() + 1;
                MediaListController mediaListController = (MediaListController) mediaQueueManager.playlist;
                if (currentIndex >= mediaListController.mediaCount()) {
                    mediaListController.addMedia(mediaWrapper, true);
                } else {
                    mediaListController.addMediaAt(currentIndex, mediaWrapper);
                }
                return true;
            case 1:
                MediaListController mediaListController2 = (MediaListController) playbackController2.mediaQueueManager.playlist;
                // A null media, or one without a uri, leaves the list unchanged but still returns
                // true.
                if (mediaWrapper == null) {
                    return true;
                }
                Uri orLoadUri = mediaWrapper.getOrLoadUri();
                if (orLoadUri == null) {
                    return true;
                }
                ArrayList arrayList = (ArrayList) mediaListController2.items;
                ArrayList arrayList2 = arrayList;
                // Replace the first entry with the same uri by the given media
                for (MediaWrapper mediaWrapper2 : (ArrayList<MediaWrapper>) arrayList2) {
                    Uri orLoadUri2 = mediaWrapper2.getOrLoadUri();
                    if (orLoadUri2 != null && orLoadUri.toString().equals(orLoadUri2.toString())) {
                        // indexOf finds the first element equal to the matched entry, and the
                        // bounds check guards against a miss of -1.
                        int indexOf = arrayList.indexOf(mediaWrapper2);
                        if (indexOf >= 0 && indexOf < arrayList2.size()) {
                            arrayList2.set(indexOf, mediaWrapper);
                            // When the controller is connected, the same swap is mirrored into its
                            // backing list. Returning at once ends the loop right after the set.
                            if (mediaListController2.connected) {
                                MediaListController.replace(mediaWrapper, mediaWrapper2, (ArrayList) mediaListController2.backing);
                            }
                            return true;
                        }
                    }
                }
                return true;
            case 2:
                return playbackController2.mediaQueueManager.insertAfterCurrent(mediaWrapper);
            default:
                MediaListController mediaListController3 = (MediaListController) playbackController2.mediaQueueManager.playlist;
                // media is dereferenced here, so it must be non-null for this type.
                mediaListController3.removeByPath(mediaWrapper.getPlayableUriString());
                return true;
        }
    }
}
