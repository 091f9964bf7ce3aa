package app.core

import java.util.concurrent.locks.LockSupport
import kotlin.coroutines.CoroutineContext

/**
 * The event loop of one thread: dispatched tasks are queued and run by that thread when it
 * processes its events; queuing wakes the thread if it is parked.
 */
class ThreadEventLoop(override val thread: Thread) : EventLoopBase() {
    @Volatile
    private var isShutdown = false

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        synchronized(this) {
            enqueue(block)
        }
        if (Thread.currentThread() !== thread) {
            LockSupport.unpark(thread)
        }
    }

    /** Runs one queued task; 0 when another may be waiting, Long.MAX_VALUE when the queue is empty. */
    override fun processNextEvent(): Long {
        val processed = synchronized(this) { processNextTask() }
        return if (processed && !isShutdown) 0L else Long.MAX_VALUE
    }

    override fun shutdown() {
        isShutdown = true
        // Tasks still queued run now, so none is lost.
        while (synchronized(this) { processNextTask() }) {
        }
    }
}
