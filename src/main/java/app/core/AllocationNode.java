package app.core;

/**
 * One node of SampleDataQueue's list of allocations: the absolute stream positions that it
 * covers, its allocation once one is assigned, and the next node.
 */
public final class AllocationNode {
    public final long startPosition;
    public final long endPosition;
    public Allocation allocation;
    public AllocationNode next;

    public AllocationNode(long startPosition, int allocationLength) {
        this.startPosition = startPosition;
        this.endPosition = startPosition + allocationLength;
    }

    /** The offset into the allocation's array of an absolute position within this node. */
    public final int translateOffset(long absolutePosition) {
        return (int) (absolutePosition - this.startPosition) + this.allocation.offset;
    }
}
