/*
 * A bounded ring of slots for a lock-free queue, with head, tail and two flags packed into one
 * long _state that every operation changes by compare-and-set: bits 0–29 hold the head, bits 30–59
 * the tail, bit 60 marks the segment frozen and bit 61 closed. Producers reserve a slot by
 * advancing the tail and then write it. Consumers advance the head and then clear the slot. Once
 * frozen, grow builds a doubled copy linked through _next, and both sides carry on in that copy.
 */
package app.core;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import org.jetbrains.annotations.NotNull;

public final class LockFreeQueueSegment {
    /**
     * Returned by removeFirstOrNull once the segment is frozen, telling the caller to continue in
     * the next segment.
     */
    public static final BracketedText REMOVED_MARKER = new BracketedText("REMOVE_FROZEN");
    public static final AtomicReferenceFieldUpdater NEXT_UPDATER = AtomicReferenceFieldUpdater.newUpdater(LockFreeQueueSegment.class, Object.class, "_next");
    public static final AtomicLongFieldUpdater STATE_UPDATER = AtomicLongFieldUpdater.newUpdater(LockFreeQueueSegment.class, "_state");
    public final int capacity;
    public final boolean singleProducer;
    @NotNull
    private volatile Object _next;
    public final int mask;
    @NotNull
    private volatile long _state;
    public final AtomicReferenceArray array;

    public LockFreeQueueSegment(int capacity, boolean singleProducer) {
        this.capacity = capacity;
        this.singleProducer = singleProducer;
        this.mask = capacity - 1;
        this._next = null;
        this._state = 0;
        this.array = new AtomicReferenceArray(this.capacity);
        // The capacity must be a power of two whose mask fits in 30 bits, because head and tail
        // are stored as 30-bit counters and turned into slot indexes with mask.
        if (this.mask > 1073741823) {
            throw new IllegalStateException("Check failed.".toString());
        } else if ((capacity & this.mask) != 0) {
            throw new IllegalStateException("Check failed.".toString());
        }
    }

    public final int addLast(Object obj) {
        while (true) {
            long state = this._state;
            // A frozen or closed segment accepts nothing; the caller gets the value typeOfFlags
            // derives from the state instead.
            if ((0x3000000000000000L & state) != 0) {
                return AppHelper.typeOfFlags(state);
            }
            int head = (int) (state & 0x3fffffffL);
            int tail = (int) ((0xfffffffc0000000L & state) >> 30);
            int mask = this.mask;
            // Returns 1 when the tail's second successor reaches the head, so at most capacity
            // minus 2 items are held: with capacity 8 and head 0, tail 6 gives (6 + 2) & 7 = 0 and
            // the add is refused.
            if (((tail + 2) & mask) == (head & mask)) {
                return 1;
            }
            // With singleProducer unset, a tail slot that still holds a value has not yet been
            // cleared by a consumer; segments under 1024 slots, or more than half full, return 1
            // to ask for growth, and larger ones retry.
            if (!this.singleProducer && this.array.get(tail & mask) != null) {
                int capacity = this.capacity;
                if (capacity < 1024 || ((tail - head) & 1073741823) > (capacity >> 1)) {
                    return 1;
                }
            } else if (STATE_UPDATER.compareAndSet(this, state, (0xf00000003fffffffL & state) | (((long) ((tail + 1) & 1073741823)) << 30))) {
                // The slot is written only after the tail moved; if the segment froze in between,
                // the copy may hold a SingleInt placeholder for this index, so the value is also
                // written into each later segment where that placeholder still stands.
                this.array.set(tail & mask, obj);
                LockFreeQueueSegment worker = this;
                while ((worker._state & 0x1000000000000000L) != 0) {
                    worker = worker.grow().replaceIfMatch(tail, obj);
                    if (worker == null) {
                        return 0;
                    }
                }
                return 0;
            }
        }
    }

    public final boolean close() {
        long state;
        do {
            state = this._state;
            // Returns true if the closed bit is set by this call or was already set, and false if
            // the segment is frozen.
            if ((state & 0x2000000000000000L) != 0) {
                return true;
            }
            if ((state & 0x1000000000000000L) != 0) {
                return false;
            }
        } while (!STATE_UPDATER.compareAndSet(this, state, state | 0x2000000000000000L));
        return true;
    }

    public final LockFreeQueueSegment replaceIfMatch(int index, Object obj) {
        AtomicReferenceArray items = this.array;
        int mask = this.mask;
        Object current = items.get(index & mask);
        // Only a SingleInt carrying this same logical index is replaced; null means the slot
        // already holds a real value or belongs to another index.
        if (!(current instanceof SingleInt) || ((SingleInt) current).value != index) {
            return null;
        }
        items.set(index & mask, obj);
        return this;
    }

    public final int size() {
        long state = this._state;
        // Masking to 30 bits keeps the count right after the counters wrap: head 1073741822 and
        // tail 2 give (2 - 1073741822) & 0x3fffffff = 4.
        return 0x3fffffff & (((int) ((state & 0xfffffffc0000000L) >> 30)) - ((int) (0x3fffffffL & state)));
    }

    public final boolean isEmpty() {
        long state = this._state;
        return ((int) (state & 0x3fffffffL)) == ((int) ((state & 0xfffffffc0000000L) >> 30));
    }

    public final LockFreeQueueSegment grow() {
        long state;
        while (true) {
            state = this._state;
            // The frozen bit is set once; later callers skip the CAS and go on to read _next.
            if ((state & 0x1000000000000000L) != 0) {
                break;
            } else if (STATE_UPDATER.compareAndSet(this, state, state | 0x1000000000000000L)) {
                state |= 0x1000000000000000L;
                break;
            }
        }
        while (true) {
            LockFreeQueueSegment next = (LockFreeQueueSegment) this._next;
            if (next != null) {
                return next;
            }
            AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = NEXT_UPDATER;
            // The copy keeps each item at the same logical index; a slot reserved but not yet
            // written is copied as a SingleInt holding its index, for the late producer to fill
            // through replaceIfMatch.
            LockFreeQueueSegment copy = new LockFreeQueueSegment(this.capacity * 2, this.singleProducer);
            int head = (int) (state & 0x3fffffffL);
            for (int tail = (int) ((0xfffffffc0000000L & state) >> 30); (this.mask & head) != (tail & this.mask); head++) {
                Object obj = this.array.get(this.mask & head);
                if (obj == null) {
                    obj = new SingleInt(head);
                }
                copy.array.set(copy.mask & head, obj);
            }
            // The copy takes over head, tail and the closed bit, but not the frozen bit.
            copy._state = state & 0xefffffffffffffffL;
            // Only the first copy to be installed is kept; the loop then returns whichever segment
            // _next holds.
            Internals.casSetIfNull(atomicReferenceFieldUpdater, this, copy);
        }
    }

    public final Object removeFirstOrNull() {
        while (true) {
            long state = this._state;
            if ((state & 0x1000000000000000L) != 0) {
                return REMOVED_MARKER;
            }
            int head = (int) (state & 0x3fffffffL);
            int mask = this.mask;
            int index = head & mask;
            if ((((int) ((state & 0xfffffffc0000000L) >> 30)) & mask) == index) {
                return null;
            }
            Object obj = this.array.get(index);
            // A null slot has been reserved by a producer but not yet written; with singleProducer
            // set this reports no item, otherwise the loop retries.
            if (obj == null) {
                if (this.singleProducer) {
                    return null;
                }
            } else if (obj instanceof SingleInt) {
                return null;
            } else {
                int newHead = (head + 1) & 1073741823;
                // Advancing the head claims the item before its slot is cleared.
                if (STATE_UPDATER.compareAndSet(this, state, (state & ~0x3fffffffL) | ((long) newHead))) {
                    this.array.set(this.mask & head, null);
                    return obj;
                } else if (this.singleProducer) {
                    LockFreeQueueSegment worker = this;
                    do {
                        worker = worker.freezeHead(newHead);
                    } while (worker != null);
                    return obj;
                }
            }
        }
    }

    public final LockFreeQueueSegment freezeHead(int newHead) {
        long state;
        int head;
        do {
            state = this._state;
            head = (int) (0x3fffffffL & state);
            // A frozen segment hands back its copy, so the caller repeats the head move there;
            // returning null ends the caller's loop.
            if ((state & 0x1000000000000000L) != 0) {
                return grow();
            }
        } while (!STATE_UPDATER.compareAndSet(this, state, (state & ~0x3fffffffL) | ((long) newHead)));
        this.array.set(head & this.mask, (Object) null);
        return null;
    }
}
