/*
 * Loads cache misses by asking the owning ConfigEntryStore. After the store is prepared, it acts
 * only when the store holds an entry for the key with a non-zero item count. It then loads or
 * updates that entry in the store, copies the store's cache map under its lock and reads the
 * cached entry from the copy. In every other case it returns null.
 */
package app.core;

import android.text.TextUtils;

import java.util.LinkedHashMap;

public final class EntryCache extends ErrorCodeBase {
    public final ConfigEntryStore owner;

    public EntryCache(ConfigEntryStore store) {
        super(20);
        this.owner = store;
    }

    @Override
    public final Object loadEntry(Object obj) {
        String key = (String) obj;
        // The key must be a non-empty string; the check runs again after prepare.
        Checks.checkNotEmptyString(key);
        ConfigEntryStore store = this.owner;
        store.prepare();
        Checks.checkNotEmptyString(key);
        boolean hasItems = false;
        if (!TextUtils.isEmpty(key)) {
            StoredEntry storedEntry = (StoredEntry) store.configs.getOrDefault(key, null);
            if (storedEntry != null && storedEntry.getItemCount() != 0) {
                hasItems = true;
            }
        }
        CachedEntry cachedEntry = null;
        if (hasItems) {
            // A key that is missing or mapped to null goes through loadEntryFor; a present entry
            // is passed back to updateEntry to refresh it.
            if (!store.configs.containsKey(key) || store.configs.getOrDefault(key, null) == null) {
                store.loadEntryFor(key);
            } else {
                store.updateEntry(key, (StoredEntry) store.configs.getOrDefault(key, null));
            }
            ErrorCodeBase cache = store.cache;
            LinkedHashMap linkedHashMap;
            // The cache map is copied under the cache's lock, so the lookup below reads a stable
            // snapshot while other threads write entries.
            synchronized (cache) {
                linkedHashMap = new LinkedHashMap(cache.entries);
            }
            if (linkedHashMap.get(key) != null) {
                cachedEntry = (CachedEntry) linkedHashMap.get(key);
            }
        }
        return cachedEntry;
    }
}
