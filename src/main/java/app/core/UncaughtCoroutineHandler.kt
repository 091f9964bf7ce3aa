package app.core

import kotlin.coroutines.CoroutineContext

/**
 * Last stop for a coroutine exception that no handler in the context took: the current thread's
 * uncaught-exception handler gets it, as for any other thread.
 */
object UncaughtCoroutineHandler {
    fun handle(context: CoroutineContext, exception: Throwable) {
        val thread = Thread.currentThread()
        thread.uncaughtExceptionHandler?.uncaughtException(thread, exception)
    }
}
