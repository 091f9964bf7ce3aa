package app.core

import android.os.SystemClock
import android.view.View

object ClickUtils {
    /** Clicks that follow the last handled one within this time are dropped. */
    private const val MIN_CLICK_INTERVAL_MS = 500L

    /** Sets the listener; a second click within half a second of the last one is ignored. */
    @JvmStatic
    fun setSafeClickListener(listener: View.OnClickListener, view: View?) {
        view ?: return
        var lastClickTime = 0L
        view.setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            if (now - lastClickTime >= MIN_CLICK_INTERVAL_MS) {
                lastClickTime = now
                listener.onClick(it)
            }
        }
    }

    @JvmStatic
    fun setClickListener(view: View?, action: (View) -> Unit) {
        view?.setOnClickListener { action(it) }
    }
}
