/*
 * Builds a container from a list of media items. Each item becomes a player media-item data entry,
 * and the entries go to ContainerHost.buildContainer together with the stored mode, time and
 * callbacks. The work repeats on every get call rather than happening at construction.
 */
package app.core;

import androidx.media3.common.MediaItem;
import androidx.media3.common.SimpleBasePlayerAccess;

import java.util.ArrayList;
import java.util.List;

public final class MediaItemsSupplier implements Provider4 {
    public final ContainerHost factory;
    public final List items;
    public final MediaCallbacks callbacks;
    public final int mode;
    public final long timeUs;

    public MediaItemsSupplier(final ContainerHost factory, final List list, final MediaCallbacks callbacks, final int mode, final long timeUs) {
        this.factory = factory;
        this.items = list;
        this.callbacks = callbacks;
        this.mode = mode;
        this.timeUs = timeUs;
    }

    @Override
    public final Object get() {
        // Throws NullPointerException here if the factory is null.
        this.factory.getClass();
        final ArrayList<Object> list = new ArrayList<Object>();
        int i = 0;
        while (i < this.items.size()) {
            final MediaItem item = (MediaItem) this.items.get(i);
            // A fresh builder for each item keeps one item's settings from carrying over to the
            // next.
            final MediaItemBuilder builder = new MediaItemBuilder(new MediaItemConfig());
            builder.mediaItem = item;
            // Every item is built as a live (dynamic) placeholder: livePlayback and seekable set to
            // true.
            builder.livePlayback = true;
            builder.seekable = true;
            list.add(SimpleBasePlayerAccess.newMediaItemData(builder.uid, builder.mediaItem, builder.livePlayback, builder.seekable));
            ++i;
        }
        // An empty items list passes an empty entry list on.
        return ContainerHost.buildContainer(this.mode, this.timeUs, this.callbacks, list);
    }
}
