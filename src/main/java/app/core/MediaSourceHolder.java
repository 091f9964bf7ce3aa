/*
 * Bundles a wrapped media source with its periods, a reference count and a removal flag. Each
 * holder is identified by a uid unique to it.
 */
package app.core;

import java.util.ArrayList;

public final class MediaSourceHolder implements MediaSourceInfo {
    public final MediaSourceWrapper mediaSource;
    public final ArrayList mediaPeriods;
    public final Object uid;
    public int referenceCount;
    public boolean removed;

    public MediaSourceHolder(MediaSourceBase mediaSourceBase, boolean z) {
        this.mediaSource = new MediaSourceWrapper(mediaSourceBase, z);
        this.mediaPeriods = new ArrayList();
        // A fresh Object means uids compare by identity, so no two holders share one.
        this.uid = new Object();
    }

    @Override
    public Timeline getTimeline() {
        // Returns the wrapper's timeline field as it stands at the time of the call.
        return this.mediaSource.timeline;
    }

    @Override
    public Object getUid() {
        return this.uid;
    }
}
