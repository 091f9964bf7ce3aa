package app.core

/**
 * A growable ring buffer. Its size stays a power of two, so indexes wrap with a mask; the owner
 * adds at tail and takes at head, and calls ensureCapacity once tail meets head.
 */
open class ArrayQueue<T : Any> {
    @JvmField
    var elements: Array<Any?> = arrayOfNulls(16)

    @JvmField
    var head = 0

    @JvmField
    var tail = 0

    /** Doubles the buffer when it is full, keeping the queued elements in order. */
    fun ensureCapacity() {
        val size = elements.size
        val newElements = arrayOfNulls<Any?>(size shl 1)
        elements.copyInto(newElements, 0, head, size)
        elements.copyInto(newElements, size - head, 0, head)
        elements = newElements
        head = 0
        tail = size
    }
}
