package app.core;

import java.util.HashMap;

/**
 * The measurement configs kept by app id, and the cache of entries made from them. An app id
 * whose config holds no items gets no entry.
 */
public final class ConfigEntryStore {
    public HashMap configs;
    public final EntryCache cache = new EntryCache(this);

    public final void prepare() {
        if (configs == null) {
            configs = new HashMap();
        }
    }

    /** Makes the entry for the app id's kept config, if one is kept and holds items. */
    public final void loadEntryFor(String appId) {
        StoredEntry config = (StoredEntry) configs.get(appId);
        if (config != null && config.getItemCount() != 0) {
            updateEntry(appId, config);
        }
    }

    public final void updateEntry(String appId, StoredEntry config) {
        cache.put(appId, new CachedEntry(config));
    }
}
