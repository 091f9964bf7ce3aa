/*
 * Builds a SyncManager from the given extractors and a new SyncLock, then installs a
 * context-backed source factory. When that factory differs from the manager's current one, the
 * manager's entries and pending lists are cleared.
 */
package app.core;

import android.content.Context;

public final class CacheSyncInitializer implements Tag2 {
   public CacheSyncInitializer(Context context, androidx.media3.extractor.ExtractorsFactory extractors) {
      ContextDataSourceFactory sourceFactory = new ContextDataSourceFactory(context);
      SyncLock lock = new SyncLock();
      SyncManager manager = new SyncManager(extractors, lock);
      if (sourceFactory != manager.sourceFactory) {
         manager.sourceFactory = sourceFactory;
         manager.entries.clear();
         manager.pending.clear();
      }
   }
}
