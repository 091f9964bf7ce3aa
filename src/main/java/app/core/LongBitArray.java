/*
 * Growable bit list that can insert or remove a bit at a position, shifting later bits up or down
 * across linked nodes. Each operation handles indices below 64 in this node and forwards the rest
 * to next with 64 subtracted, creating nodes on demand through ensureNext. Insert carries this
 * node's bit 63 into bit 0 of the next node, and remove pulls the next node's bit 0 back into bit
 * 63.
 */
package app.core;

import com.google.android.datatransport.runtime.EncodedPayload;
import com.google.common.base.Preconditions;

/**
 * Bit set holding 64 bits per node; higher indices are chained through {@code next}.
 */
public final class LongBitArray {
    public final int kind;
    public long bits;
    public Object next;

    /**
     * This form stores an EncodedPayload in next. The bit methods cast next to LongBitArray, so they apply
     * only to chains built with the int constructor.
     */
    public LongBitArray(EncodedPayload payload) {
        this.kind = 1;
        Preconditions.checkNotNull(payload);
        this.next = payload;
    }

    public final void clearAll() {
        this.bits = 0L;
        LongBitArray nextBucket = (LongBitArray) this.next;
        if (nextBucket != null) {
            nextBucket.clearAll();
        }
    }

    public final void ensureNext() {
        if ((LongBitArray) this.next == null) {
            this.next = new LongBitArray(0);
        }
    }

    public final boolean get(int index) {
        if (index < 64) {
            return (this.bits & (1L << index)) != 0;
        }
        // Reading past the end of the chain creates an empty node, so get can grow the chain and
        // then returns false.
        ensureNext();
        return ((LongBitArray) this.next).get(index - 64);
    }

    public final void insert(int index, boolean value) {
        if (index >= 64) {
            ensureNext();
            ((LongBitArray) this.next).insert(index - 64, value);
            return;
        }
        long current = this.bits;
        // Bit 63 is saved before the shift because the left shift drops it; it becomes bit 0 of
        // the next node.
        boolean carry = (-9223372036854775808L & current) != 0;
        long lowMask = (1L << index) - 1;
        // Bits at and above index move up one place while lower bits stay put; for example bits
        // 0b101 with index 1 become 0b1001, and bit 1 is then written with value.
        this.bits = ((current & (~lowMask)) << 1) | (current & lowMask);
        if (value) {
            set(index);
        } else {
            unset(index);
        }
        // The next node is shifted even when the carry is clear, as long as it exists, so its own
        // bits also move up one place and stay aligned.
        if (carry || (LongBitArray) this.next != null) {
            ensureNext();
            ((LongBitArray) this.next).insert(0, carry);
        }
    }

    public final boolean remove(int index) {
        if (index >= 64) {
            ensureNext();
            return ((LongBitArray) this.next).remove(index - 64);
        }
        long bit = 1L << index;
        long current = this.bits;
        boolean wasSet = (current & bit) != 0;
        this.bits = current & (~bit);
        long lowMask = bit - 1;
        // After the removed bit is cleared, the upper part rotates right by one to close the gap;
        // the zero rotated into bit 63 is refilled below from the next node.
        this.bits = Long.rotateRight(this.bits & (~lowMask), 1) | (this.bits & lowMask);
        LongBitArray nextBucket = (LongBitArray) this.next;
        // The next node's bit 0 moves into bit 63, then that node shifts down as well, recursing
        // along the chain.
        if (nextBucket != null) {
            if (nextBucket.get(0)) {
                set(63);
            }
            ((LongBitArray) this.next).remove(0);
        }
        return wasSet;
    }

    public final int countBitsBefore(int index) {
        LongBitArray nextBucket = (LongBitArray) this.next;
        if (nextBucket == null) {
            return index >= 64 ? Long.bitCount(this.bits) : Long.bitCount(this.bits & ((1L << index) - 1));
        }
        // Counts set bits at positions below index; for example bits 0b1011 with index 2 counts
        // bits 0 and 1, giving 2. An index of 64 or more adds this node's full count to the count
        // from next.
        return index < 64 ? Long.bitCount((1L << index) - 1 & this.bits) : Long.bitCount(this.bits) + nextBucket.countBitsBefore(index - 64);
    }

    public final void set(int index) {
        if (index < 64) {
            this.bits |= 1L << index;
        } else {
            ensureNext();
            ((LongBitArray) this.next).set(index - 64);
        }
    }

    public final void unset(int index) {
        if (index < 64) {
            this.bits &= ~(1L << index);
            return;
        }
        // Unsetting past the end of the chain does nothing, since absent bits already read false;
        // unlike set, no node is created.
        LongBitArray nextBucket = (LongBitArray) this.next;
        if (nextBucket != null) {
            nextBucket.unset(index - 64);
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                if ((LongBitArray) this.next == null) {
                    return Long.toBinaryString(this.bits);
                }
                // Higher nodes print first, joined by xx, so the string reads from the highest
                // bits down; toBinaryString drops each node's leading zeros.
                return ((LongBitArray) this.next).toString() + "xx" + Long.toBinaryString(this.bits);
            default:
                return super.toString();
        }
    }

    public LongBitArray(int kind) {
        this.kind = kind;
        if (kind != 3) {
            this.bits = 0L;
        }
    }
}
