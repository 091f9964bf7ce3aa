package app.core;

import com.tordevio.larkplayer.media.FoldedMediaWrapper;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Remembers which folded items were already reported, so each is reported once per process.
 */
public final class FoldedItemTracker {
    public final Set tracked = Collections.synchronizedSet(new HashSet());

    public final boolean isTracked(FoldedMediaWrapper foldedMediaWrapper) {
        return this.tracked.contains(foldedMediaWrapper);
    }

    public final void markTracked(FoldedMediaWrapper foldedMediaWrapper) {
        this.tracked.add(foldedMediaWrapper);
    }
}
