package app.core;

import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class DiffCalculator2 {
    /**
     * Segment list supplied by the caller. The constructor inserts sentinel segments into it, so
     * the caller's list is changed.
     */
    public final List items;
    /**
     * One entry per old position: the partner index shifted left by 4, with low bits 1 (same
     * contents), 2 (changed), 4 (moved, changed) or 8 (moved, unchanged). The entry is 0 if
     * unmatched, and the array must hold at least oldSize entries.
     */
    public final int[] oldFlags;
    public final int[] newFlags;
    public final DiffUtil.Callback oldList;
    public final int oldSize;
    public final int newSize;
    public final boolean detectMoves;

    /**
     * Both caller-supplied arrays are zeroed first, so flags left from an earlier use of the
     * arrays cannot leak in.
     */
    public DiffCalculator2(DiffUtil.Callback callback, ArrayList arrayList, int[] iArr, int[] iArr2) {
        this.items = arrayList;
        this.oldFlags = iArr;
        this.newFlags = iArr2;
        Arrays.fill(iArr, 0);
        Arrays.fill(iArr2, 0);
        this.oldList = callback;
        this.oldSize = callback.getOldListSize();
        this.newSize = callback.getNewListSize();
        this.detectMoves = true;
        DiffSegment first;
        if (arrayList.isEmpty()) {
            first = null;
        } else {
            first = (DiffSegment) arrayList.get(0);
        }
        // A leading zero-length segment at (0,0) is added unless one already starts there, and a
        // trailing one at (oldSize,newSize). This way every unmatched gap lies between two
        // segments.
        if (first == null || first.oldStart != 0 || first.newStart != 0) {
            arrayList.add(0, new DiffSegment(0, 0, 0));
        }
        arrayList.add(new DiffSegment(this.oldSize, this.newSize, 0));
        for (DiffSegment segment : (ArrayList<DiffSegment>) arrayList) {
            for (int i3 = 0; i3 < segment.length; i3++) {
                int i = segment.oldStart + i3;
                int i2 = segment.newStart + i3;
                int i4 = this.oldList.areContentsTheSame(i, i2) ? 1 : 2;
                // Example: old 3 matched to new 5 with equal contents gives oldFlags[3] = (5 << 4)
                // | 1 = 81 and newFlags[5] = (3 << 4) | 1 = 49.
                this.oldFlags[i] = (i2 << 4) | i4;
                this.newFlags[i2] = (i << 4) | i4;
            }
        }
        if (this.detectMoves) {
            // Pair old items that have no match with free new items as moves
            int i5 = 0;
            for (DiffSegment segment2 : (ArrayList<DiffSegment>) arrayList) {
                int start;
                while (true) {
                    start = segment2.oldStart;
                    if (i5 >= start) {
                        break;
                    }
                    // Only old positions in the gap before this segment that are still unflagged
                    // are tried. Afterwards i5 jumps past the segment's diagonal.
                    if (this.oldFlags[i5] == 0) {
                        int size = arrayList.size();
                        int i6 = 0;
                        int i7 = 0;
                        loop2:
                        while (i6 < size) {
                            DiffSegment other = (DiffSegment) arrayList.get(i6);
                            while (true) {
                                int i8 = other.newStart;
                                // When i7 reaches this segment's newStart the gap is done. i7 then
                                // skips over the diagonal and the search moves on to the next
                                // segment's gap.
                                if (i7 >= i8) {
                                    i7 = other.length + i8;
                                    i6++;
                                    break;
                                }
                                // The first free new position holding the same item wins, and the
                                // search stops. Each new position can be claimed once, because its
                                // flag becomes non-zero.
                                if (this.newFlags[i7] == 0 && this.oldList.areItemsTheSame(i5, i7)) {
                                    int i9 = this.oldList.areContentsTheSame(i5, i7) ? 8 : 4;
                                    this.oldFlags[i5] = (i7 << 4) | i9;
                                    this.newFlags[i7] = i9 | (i5 << 4);
                                    break loop2;
                                }
                                i7++;
                            }
                        }
                    }
                    i5++;
                }
                i5 = segment2.length + start;
            }
        }
    }

    /**
     * Finds the first entry with the given position and removal flag and removes it. Every entry
     * after it then has currentPos shifted by one, down for removals and up otherwise. If none
     * matches, the iterator is exhausted, so nothing is shifted and null is returned.
     */
    public static PendingMove takePending(ArrayDeque arrayDeque, int i, boolean z) {
        Iterator it2 = arrayDeque.iterator();
        PendingMove found;
        while (true) {
            if (!it2.hasNext()) {
                found = null;
                break;
            }
            found = (PendingMove) it2.next();
            if (found.position == i && found.removal == z) {
                it2.remove();
                break;
            }
        }
        while (it2.hasNext()) {
            PendingMove next = (PendingMove) it2.next();
            if (z) {
                next.currentPos--;
            } else {
                next.currentPos++;
            }
        }
        return found;
    }

    public final void dispatchUpdates(ItemRangeObserver itemRangeObserver) {
        BatchingListUpdate batchingListUpdate;
        // An observer that is already a BatchingListUpdate is used directly rather than wrapped
        // again.
        if (itemRangeObserver instanceof BatchingListUpdate) {
            batchingListUpdate = (BatchingListUpdate) itemRangeObserver;
        } else {
            batchingListUpdate = new BatchingListUpdate(itemRangeObserver);
        }
        // Holds moved items whose partner has not yet been reached in the backward walk.
        ArrayDeque arrayDeque = new ArrayDeque();
        // i tracks a running size that starts at oldSize and changes by one as single unflagged
        // items are handled. i3 and i4 walk old and new positions downward from the end.
        int i = this.oldSize;
        int i2 = this.newSize;
        List list = this.items;
        int i3 = i;
        int i4 = i2;
        for (int size = list.size() - 1; size >= 0; size--) {
            DiffSegment segment = (DiffSegment) list.get(size);
            int i5 = segment.oldStart;
            int i6 = segment.length + i5;
            int i7 = segment.newStart;
            int i8 = segment.length + i7;
            while (true) {
                // Old positions between this segment's end and the start of the segment handled
                // before it are processed from the highest down.
                if (i3 <= i6) {
                    break;
                }
                i3--;
                int i9 = this.oldFlags[i3];
                if ((i9 & 12) != 0) {
                    int i10 = i9 >> 4;
                    PendingMove pending = takePending(arrayDeque, i10, false);
                    if (pending != null) {
                        // Example: with i = 10 and a pending currentPos of 2, the computed
                        // position is 10 - 2 - 1 = 7.
                        int i11 = (i - pending.currentPos) - 1;
                        batchingListUpdate.onItemRangeInserted(i3, i11);
                        if ((i9 & 4) != 0) {
                            batchingListUpdate.onItemRangeChanged(i11, 1, this.oldList.getChangePayload(i3, i10));
                        }
                    } else {
                        // No partner has been seen yet, so the item is queued with its distance
                        // from the end. With i = 10 and i3 = 6 that distance is 3.
                        arrayDeque.add(new PendingMove(i3, (i - i3) - 1, true));
                    }
                } else {
                    batchingListUpdate.onItemRangeMoved(i3, 1);
                    i--;
                }
            }
            while (i4 > i8) {
                i4--;
                int i12 = this.newFlags[i4];
                if ((i12 & 12) != 0) {
                    int i13 = i12 >> 4;
                    PendingMove pending2 = takePending(arrayDeque, i13, true);
                    if (pending2 == null) {
                        // Queued with removal false, so a later old-side lookup, which searches
                        // for false, can pair with it.
                        arrayDeque.add(new PendingMove(i4, i - i3, false));
                    } else {
                        batchingListUpdate.onItemRangeInserted((i - pending2.currentPos) - 1, i3);
                        if ((i12 & 4) != 0) {
                            batchingListUpdate.onItemRangeChanged(i3, 1, this.oldList.getChangePayload(i13, i4));
                        }
                    }
                } else {
                    batchingListUpdate.onItemRangeRemoved(i3, 1);
                    i++;
                }
            }
            i3 = segment.oldStart;
            i4 = segment.newStart;
            for (int i14 = 0; i14 < segment.length; i14++) {
                // Inside the diagonal, only flag 2 (matched in place with different contents)
                // produces a change call carrying the callback's payload.
                if ((this.oldFlags[i3] & 15) == 2) {
                    batchingListUpdate.onItemRangeChanged(i3, 1, this.oldList.getChangePayload(i3, i4));
                }
                i3++;
                i4++;
            }
            // Resets to this segment's start, so the next, earlier segment's gaps are walked down
            // to here.
            i3 = i5;
            i4 = i7;
        }
        // Flushes any calls the batching wrapper is still holding.
        batchingListUpdate.dispatchPending();
    }
}
