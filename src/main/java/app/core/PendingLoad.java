/*
 * Runnable that, when run, trims the stored media list for transfer and asks the playback service
 * to load it at index, with the startNow and autoPlay flags.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

/** A media list load asked for while the playback service was not bound; sent once it is. */
public final class PendingLoad implements Runnable {
    public final List medias;
    public final int index;
    public final boolean startNow;
    public final boolean autoPlay;

    public PendingLoad(List medias, int index, boolean startNow, boolean autoPlay) {
        this.medias = medias;
        this.index = index;
        this.startNow = startNow;
        this.autoPlay = autoPlay;
    }

    @Override
    public final void run() {
        try {
            // The list is trimmed before it crosses to the service, under the same "loadMediaList"
            // tag used for the service lookup.
            List trimmed = IpcListHelper.trimForTransfer(this.medias, "loadMediaList", new AppSupport());
            PlaybackManager2.getService("loadMediaList").loadMediaListAt((ArrayList) trimmed, this.index, this.startNow, this.autoPlay);
        } catch (Exception e) {
            // Any exception from trimming, the lookup, the cast or the load goes to handleError,
            // so run never throws.
            PlaybackManager2.handleError(e);
        }
    }
}
