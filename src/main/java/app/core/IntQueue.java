/*
 * An int ring buffer: add writes at head and advances head modulo the capacity using mask. The
 * size field is used as the index of the oldest slot, and when head catches up with it, the array
 * doubles and is unrolled in order. The capacity stays a power of two, so mask = capacity − 1
 * wraps the indices.
 */
package app.core;

public final class IntQueue {

    public int head;

    public int size;

    public Cloneable elements;

    public int mask;

    public IntQueue() {
        // The starting capacity is 8; the bitCount check keeps it a power of two so that masking
        // wraps correctly.
        int n = 8;
        if (Integer.bitCount(8) != 1) {
            n = Integer.highestOneBit(7) << 1;
        }
        this.mask = n - 1;
        this.elements = new int[n];
    }

    public final void add(int n) {
        int[] array = (int[]) this.elements;
        int head = this.head;
        array[head] = n;
        // With capacity 8, writing slot 7 moves head to (7 + 1) & 7 = 0.
        head = (this.head = this.mask & head + 1);
        final int size = this.size;
        // The ring buffer is full: double it and unroll the contents.
        if (head == size) {
            final int length = array.length;
            // For example, capacity 8 with size 3 copies slots 3–7 (5 items) to the front and then
            // slots 0–2 after them, giving 8 items in order, head 8 and mask 15.
            final int n2 = length - size;
            final int n3 = length << 1;
            // Doubling past Integer.MAX_VALUE wraps the length negative, which is caught here.
            if (n3 < 0) {
                throw new RuntimeException("Max array capacity exceeded");
            }
            final int[] elements = new int[n3];
            System.arraycopy(array, size, elements, 0, n2);
            System.arraycopy((int[]) this.elements, 0, elements, n2, this.size);
            this.elements = elements;
            this.size = 0;
            this.head = length;
            this.mask = n3 - 1;
        }
    }

    public IntQueue(int unused) {}
}
