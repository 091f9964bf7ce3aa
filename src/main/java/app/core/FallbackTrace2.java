package app.core;

/**
 * Repeated fields of lite messages, always held as a RandomAccessList at a field offset: write
 * freezes the list there, writeWithExtra appends the other message's list to this one's.
 */
public final class FallbackTrace2 extends Trace2 {
    @Override
    public final void write(long address, Object target) {
        Object list = UnsafeMemory.UNSAFE.getObject(target, address);
        if (list instanceof MutabilityAwareList) {
            ((MutabilityAwareList) list).mutable = false;
        }
    }

    @Override
    public final void writeWithExtra(long address, Object target, Object extra) {
        RandomAccessList mine = (RandomAccessList) UnsafeMemory.UNSAFE.getObject(target, address);
        RandomAccessList other = (RandomAccessList) UnsafeMemory.UNSAFE.getObject(extra, address);
        int size = mine.size();
        int otherSize = other.size();
        if (size > 0 && otherSize > 0) {
            if (mine instanceof MutabilityAwareList && !((MutabilityAwareList) mine).mutable) {
                mine = mine.subList(size + otherSize);
            }
            mine.addAll(other);
        }
        UnsafeMemory.UNSAFE.putObject(target, address, size > 0 ? mine : other);
    }
}
