/*
 * Reads and writes ring-buffer slots by a long offset narrowed to an int index; the locking
 * variants synchronize on the array itself.
 */
package app.core;

/** Element access of the ring-buffer queues by long offset. */
public final class ArrayElements {

    private ArrayElements() {
    }

    public static Object loadElement(Object[] buffer, long offset) {
        synchronized (buffer) {
            // The offset must already lie within the array, because the cast keeps only its low 32
            // bits.
            return buffer[(int) offset];
        }
    }

    public static Object loadElementPlain(Object[] buffer, long offset) {
        return buffer[(int) offset];
    }

    public static void storeElement(Object[] buffer, long offset, Object element) {
        synchronized (buffer) {
            buffer[(int) offset] = element;
        }
    }

    public static void clearElement(Object[] buffer, long offset, Object empty) {
        // Clearing is a locked store of the caller's empty marker, not of null.
        storeElement(buffer, offset, empty);
    }
}
