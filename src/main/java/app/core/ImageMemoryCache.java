/*
 * A size-bounded cache with two modes chosen by the constructor. Kind 0 sizes entries by their
 * provider handle's slot and hands evicted handles to the owner's recycler. Kind 1 counts every
 * entry as 1, releases what the eviction passes as its first argument, and starts at a limit of
 * 500. onTrimMemory shrinks either kind in response to the level it is given.
 */
package app.core;

import com.google.android.gms.common.api.Releasable;

public final class ImageMemoryCache extends BoundedCache {
    public final int kind;
    public Object owner;

    public ImageMemoryCache(long j) {
        super(j);
        // Kind 0 leaves owner null, so nothing is recycled on eviction until owner is assigned.
        this.kind = 0;
    }

    @Override
    public final int sizeOf(Object obj) {
        switch (this.kind) {
            case 0:
                ProviderHandle providerHandle = (ProviderHandle) obj;
                // A null value counts as size 1.
                return (providerHandle != null ? providerHandle.getSlot() : 1);
            default:
                return 1;
        }
    }

    @Override
    public final void entryRemoved(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ProviderHandle providerHandle = (ProviderHandle) obj2;
                EvictionListener listener = (EvictionListener) this.owner;
                if (!(listener == null || providerHandle == null)) {
                    ((AdapterFactory) listener).recycler.recycle(providerHandle, true);
                    return;
                }
                return;
            default:
                ((Releasable) obj).release();
                return;
        }
    }

    public ImageMemoryCache(TypedDelegate typedDelegate) {
        super(500);
        this.owner = typedDelegate;
        this.kind = 1;
    }

    public final void onTrimMemory(int i) {
        // Levels of 40 and up empty the cache. Levels of 20 and up, or exactly 15, trim to half
        // the current limit, so a limit of 500 trims to 250. Any other level leaves the cache as
        // it is.
        if (i >= 40) {
            trimToSize(0);
        } else if (i >= 20 || i == 15) {
            long j;
            // maxSize is read under the cache's lock so the halving uses a consistent value.
            synchronized (this) {
                j = this.maxSize;
            }
            trimToSize(j / 2);
        }
    }
}
