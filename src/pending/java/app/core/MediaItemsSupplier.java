package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds fresh media items from the list on every get, then builds the container from them with
 * mode and timeUs.
 */
public final class MediaItemsSupplier implements Provider4 {
    public final ContainerHost factory;
    public final List items;
    public final MediaCallbacks callbacks;
    public final int mode;
    public final long timeUs;

    public MediaItemsSupplier(final ContainerHost factory, final FrozenList list, final MediaCallbacks callbacks, final int mode, final long timeUs) {
        this.factory = factory;
        this.items = list;
        this.callbacks = callbacks;
        this.mode = mode;
        this.timeUs = timeUs;
    }

    @Override
    public final Object get() {
        // A null factory throws here before any item is built.
        this.factory.getClass();
        final ArrayList<androidx.media3.common.d> list = new ArrayList<androidx.media3.common.d>();
        int i = 0;
        while (i < this.items.size()) {
            final PlayableItem item = (PlayableItem) this.items.get(i);
            final MediaItemBuilder builder = new MediaItemBuilder(new MediaItemConfig());
            builder.mediaItem = item;
            // Every item is built with livePlayback and seekable set to true.
            builder.livePlayback = true;
            builder.seekable = true;
            list.add(new androidx.media3.common.d(builder));
            ++i;
        }
        return ContainerHost.buildContainer(this.mode, this.timeUs, this.callbacks, list);
    }
}
