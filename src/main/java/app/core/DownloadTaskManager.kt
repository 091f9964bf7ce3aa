package app.core

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Holds the listeners of the download tasks; a listener is held once, until it is unregistered.
 */
class DownloadTaskManager private constructor() {
    private val listeners = CopyOnWriteArrayList<DownloadTaskListener>()

    fun registerListener(listener: DownloadTaskListener) {
        listeners.addIfAbsent(listener)
    }

    fun unregisterListener(listener: DownloadTaskListener) {
        listeners.remove(listener)
    }

    companion object {
        @JvmStatic
        val instance: DownloadTaskManager by lazy { DownloadTaskManager() }
    }
}
