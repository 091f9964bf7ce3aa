package app.core

import android.os.SystemClock
import android.view.View

/**
 * Runs the action for a click unless the previous one on this view came less than 500 ms before,
 * so a quick double tap acts once.
 */
fun View.setSingleClickListener(action: (View) -> Any?) {
    var lastClickTime = 0L
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime >= 500L) {
            lastClickTime = now
            action(view)
        }
    }
}
