package app.core;

/**
 * An input buffer that goes back to the pool it came from when released.
 */
public final class PooledInputBuffer extends DecoderInputBuffer {
    public final ItemSink owner;

    public PooledInputBuffer(ItemSink owner) {
        this.owner = owner;
    }

    @Override
    public void release() {
        owner.addItem(this);
    }
}
