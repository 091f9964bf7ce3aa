package app.core;

/**
 * An Allocator that keeps released buffers for reuse. SampleDataQueue takes buffers from and
 * returns them to availableAllocations under this object's lock.
 */
public final class PooledAllocator implements Allocator {
    public final int individualAllocationLength;
    public int allocatedCount;
    public int availableCount;
    public Allocation[] availableAllocations;

    public PooledAllocator(int individualAllocationLength) {
        this.individualAllocationLength = individualAllocationLength;
        this.availableAllocations = new Allocation[100];
    }

    @Override
    public final int getIndividualAllocationLength() {
        return this.individualAllocationLength;
    }

    /** Bytes handed out and not yet returned. */
    public final synchronized int getTotalBytesAllocated() {
        return this.allocatedCount * this.individualAllocationLength;
    }
}
