package app.core

import kotlinx.coroutines.CoroutineDispatcher

abstract class EventLoopBase : CoroutineDispatcher() {
    /**
     * Use count: each unconfined use adds 1 shl 32, every other use adds 1.
     */
    private var useCount = 0L
    private var shutdownRequested = false

    private var taskQueue: ArrayQueue<Runnable>? = null

    abstract val thread: Thread

    abstract fun processNextEvent(): Long

    abstract fun shutdown()

    fun incrementUseCount(unconfined: Boolean) {
        // 4294967296 is 1 shl 32, so unconfined uses count in the high 32 bits and other uses in
        // the low bits. Two unconfined uses and three others give 8589934595.
        useCount += if (unconfined) 4294967296L else 1L
        // Any use that is not unconfined arms shutdown for when the count drops back to zero.
        if (!unconfined) shutdownRequested = true
    }

    fun decrementUseCount(unconfined: Boolean) {
        useCount -= if (unconfined) 4294967296L else 1L
        // Shutdown happens only once the count is zero or below and shutdown was armed.
        if (useCount <= 0 && shutdownRequested) shutdown()
    }

    fun enqueue(task: Runnable) {
        val queue = taskQueue ?: ArrayQueue<Runnable>().also {
            // The queue starts with 16 slots. Sizes must stay powers of two for the mask indexing.
            it.elements = arrayOfNulls(16)
            taskQueue = it
        }
        val elements = queue.elements
        val tail = queue.tail
        elements[tail] = task
        // Masking with size - 1 wraps the index: with 16 slots, tail 15 becomes 0.
        queue.tail = (elements.size - 1) and (tail + 1)
        // The queue is full once tail catches up with head.
        if (queue.tail == queue.head) queue.ensureCapacity()
    }

    /**
     * Processes next task in the queue.
     * @return true if task was processed, false if queue is empty.
     */
    fun processNextTask(): Boolean {
        val queue = taskQueue ?: return false
        val head = queue.head
        var task: Runnable? = null
        // Head equal to tail means the queue is empty.
        if (head != queue.tail) {
            val elements = queue.elements
            task = elements[head] as Runnable
            elements[head] = null
            // The head wraps with the same mask as the tail.
            queue.head = (head + 1) and (elements.size - 1)
        }
        if (task == null) return false
        task.run()
        return true
    }

    open fun scheduleResumeAfter(delayMillis: Long, task: Runnable) {
        FallbackExecutor.schedule(delayMillis, task)
    }

    companion object {
        @JvmField
        val baseCount = 0
    }
}
