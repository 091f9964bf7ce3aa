package app.core;

import androidx.media3.extractor.ExtractorsFactory;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The media source factories of a player, built per content type from the extractors and the data
 * source factory. entries holds the factories built so far and pending the content types asked
 * for but not built yet; both are dropped when the data source factory changes.
 */
public final class SyncManager {
    public final ExtractorsFactory extractors;
    public final SyncLock lock;
    public SnapshotProvider sourceFactory;
    public final Map<Integer, Object> entries = new HashMap<>();
    public final Set<Integer> pending = new HashSet<>();

    public SyncManager(ExtractorsFactory extractors, SyncLock lock) {
        this.extractors = extractors;
        this.lock = lock;
    }
}
