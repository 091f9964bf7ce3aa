package app.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Repeated fields of full messages, held as any List at a field offset: write freezes the list
 * there, writeWithExtra appends the other message's list to this one's.
 */
public final class PrimaryTrace2 extends Trace2 {
    public static final Class UNMODIFIABLE_LIST_CLASS = Collections.unmodifiableList(Collections.emptyList()).getClass();

    @Override
    public final void write(long address, Object target) {
        List list = (List) UnsafeMemory.UNSAFE.getObject(target, address);
        Object immutable;
        if (list instanceof LazyTextList) {
            immutable = ((LazyTextList) list).asUnmodifiableView();
        } else if (UNMODIFIABLE_LIST_CLASS.isAssignableFrom(list.getClass())) {
            return;
        } else if (list instanceof MutabilityAwareList) {
            ((MutabilityAwareList) list).mutable = false;
            return;
        } else {
            immutable = Collections.unmodifiableList(list);
        }
        UnsafeMemory.UNSAFE.putObject(target, address, immutable);
    }

    @Override
    public final void writeWithExtra(long address, Object target, Object extra) {
        List other = (List) UnsafeMemory.UNSAFE.getObject(extra, address);
        List mine = (List) UnsafeMemory.UNSAFE.getObject(target, address);
        int size = mine.size();
        int otherSize = other.size();
        if (size > 0 && otherSize > 0) {
            if (mine instanceof MutabilityAwareList ? !((MutabilityAwareList) mine).mutable
                    : UNMODIFIABLE_LIST_CLASS.isAssignableFrom(mine.getClass()) || mine instanceof UnmodifiableLazyStringList) {
                List copy = new ArrayList(size + otherSize);
                copy.addAll(mine);
                mine = copy;
            }
            mine.addAll(other);
        }
        UnsafeMemory.UNSAFE.putObject(target, address, size > 0 ? mine : other);
    }
}
