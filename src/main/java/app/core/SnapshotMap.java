/*
 * Keeps a mutable entries map and a cached read-only copy of it, handed out by getSnapshot.
 */
package app.core;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class SnapshotMap {
    public final HashMap entries;
    public Map snapshot;

    public SnapshotMap(int mode) {
        // Mode 1 pre-sets snapshot to an empty map, so getSnapshot returns that map rather than
        // copying entries.
        if (mode != 1) {
            this.entries = new HashMap();
            return;
        }
        this.entries = new HashMap();
        this.snapshot = new HashMap();
    }

    /**
     * Copies entries on the first call only; later changes to entries show only after snapshot is
     * reset to null.
     */
    public final synchronized Map getSnapshot() {
        Map m;
        m = this.snapshot;
        if (m == null) {
            m = Collections.unmodifiableMap(new HashMap(this.entries));
            this.snapshot = m;
        }
        return m;
    }
}
