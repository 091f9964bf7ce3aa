package app.core;

/** Hands out the fixed-size byte buffers that sample data is written into. */
public interface Allocator {
    int getIndividualAllocationLength();
}
