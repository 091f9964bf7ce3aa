/*
 * Unregisters the manager's tracker from the application's activity lifecycle callbacks, then
 * clears the tracker's listener.
 */
package app.core

import android.app.Application

suspend fun ActivityCallbackRemover(fragment: SafeModeManager) {
    val callbacks = fragment.lazySecond.value as SafeModeTracker
    val app = fragment.mContext.applicationContext as Application
    app.unregisterActivityLifecycleCallbacks(callbacks)
    callbacks.listener = null
}
