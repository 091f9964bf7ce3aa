package app.core

import android.os.SystemClock
import android.view.View

/**
 * Sets a click listener that ignores a click coming within 500 ms of the last one it let
 * through, so a double tap opens a page only once.
 */
fun View.setOnClickSafeListener(onClick: (View) -> Unit) {
    var lastClickTime = 0L
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime >= 500L) {
            lastClickTime = now
            onClick(view)
        }
    }
}
