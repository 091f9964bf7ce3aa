/*
 * Creates a Handler for a looper whose messages are asynchronous, picking the reflective route by
 * API level. The object's init tries this once for the main looper and wraps the result as a
 * coroutine dispatcher.
 */
package app.core

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor
import kotlinx.coroutines.android.asCoroutineDispatcher

/**
 * Creates asynchronous handlers for a looper, through reflection since the
 * needed factory and constructor are hidden.
 */
object MainHandlerFactory {

    @Volatile
    private var choreographer: Choreographer? = null

    init {
        // runCatching keeps a reflection failure from breaking the object's initialization, and
        // getOrNull yields null in that case.
        runCatching { createHandler(Looper.getMainLooper()).asCoroutineDispatcher() }.getOrNull()
    }

    fun createHandler(looper: Looper): Handler {
        return if (Build.VERSION.SDK_INT >= 28) {
            val m = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
            m.invoke(null, looper) as Handler
        } else {
            // Below API 28 this tries the hidden (Looper, Callback, boolean) constructor, where
            // true asks for asynchronous messages. Only a missing constructor falls back to a
            // plain Handler; other reflection errors propagate.
            try {
                val ctor: Constructor<Handler> = Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                )
                ctor.newInstance(looper, null, true)
            } catch (e: NoSuchMethodException) {
                Handler(looper)
            }
        }
    }
}
