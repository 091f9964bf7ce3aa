package app.core;

/** Owns the image handles that the memory cache evicts, and releases them. */
public class AdapterFactory implements EvictionListener {
    public final ResourceRecycler recycler = new ResourceRecycler();

    @Override
    public void onResourceRemoved(ProviderHandle handle) {
        this.recycler.recycle(handle, true);
    }
}
