package app.core

import android.view.View
import androidx.constraintlayout.motion.widget.MotionLayout

/**
 * Gesture state of a view that drives the MotionLayout above it: where the gesture started, the
 * layout once found, and whether the gesture has moved.
 */
class MotionLayoutOwner(val view: View) {
    val location = IntArray(2)
    var layout: MotionLayout? = null
    var layoutFetched = false
    var startX = 0f
    var startY = 0f
    var moved = false

    companion object {
        /**
         * The nearest MotionLayout among the view's ancestors, or null.
         */
        @JvmStatic
        fun findLayout(view: View): MotionLayout? {
            var parent = view.parent
            while (parent != null) {
                if (parent is MotionLayout) {
                    return parent
                }
                parent = parent.parent
            }
            return null
        }
    }
}
