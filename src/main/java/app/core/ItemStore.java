package app.core;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

/**
 * Hides media from the library or shows them again, writing the hide columns through the local
 * media store. refreshMedia(list, true) hides the given media.
 */
public final class ItemStore implements ItemSource {
    public final MediaDataSource2 mediaDao;
    public final CoroutineScope scope;

    public ItemStore(MediaDataSource2 mediaDao, CoroutineScope scope) {
        this.mediaDao = mediaDao;
        this.scope = scope;
    }

    @Override
    public Object refreshMedia(List list, boolean hidden, Continuation continuation) {
        return HideMediaCoroutineKt.hideMediaCoroutine(list, hidden, this, continuation);
    }
}
