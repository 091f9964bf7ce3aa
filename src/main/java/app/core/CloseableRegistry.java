/*
 * Shuts down every registered ResourceCache at once and then empties the registry, so later
 * lookups start from no entries.
 */
package app.core;

import java.io.Closeable;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class CloseableRegistry {
   public final LinkedHashMap entries = new LinkedHashMap();

   public final void closeAll() {
      for (ResourceCache cache : (Collection<ResourceCache>)this.entries.values()) {
         // Marks the cache closed first, then closes its map values and its keys while holding
         // each collection's own lock, and calls onCleared last.
         cache.closed = true;
         HashMap map = cache.map;
         if (map != null) {
            synchronized (map) {
               for (Object value : cache.map.values()) {
                  ResourceCache.closeQuietly(value);
               }
            }
         }

         LinkedHashSet closeables = cache.keys;
         if (closeables != null) {
            synchronized (closeables) {
               Iterator iterator = cache.keys.iterator();
               while (iterator.hasNext()) {
                  ResourceCache.closeQuietly((Closeable)iterator.next());
               }
            }
         }

         cache.onCleared();
      }

      // Clearing after the loop avoids changing the map while it is being iterated.
      this.entries.clear();
   }
}
