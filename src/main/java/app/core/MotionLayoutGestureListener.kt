/*
 * Feeds drag gestures on a view into its enclosing motion layout as nested pre-scrolls, and
 * forwards single taps to a callback.
 */
package app.core

import android.view.GestureDetector
import android.view.MotionEvent

class MotionLayoutGestureListener(
    private val owner: MotionLayoutOwner,
    private val onSingleTap: () -> Unit
) : GestureDetector.SimpleOnGestureListener() {

    override fun onDown(e: MotionEvent): Boolean {
        // Returning true claims the gesture so later scroll and tap events are delivered.
        return true
    }

    override fun onScroll(
        e1: MotionEvent?, e2: MotionEvent, distanceX: Float,
        distanceY: Float
    ): Boolean {
        this.owner.location[0] = 0
        this.owner.location[1] = 0
        // The layout is looked up only once.
        if (this.owner.layout == null && !this.owner.layoutFetched) {
            this.owner.layout = MotionLayoutOwner.findLayout(this.owner.view)
            this.owner.layoutFetched = true
        }
        // Offsets are measured from the stored start point. For example, startX 100 and rawX 60
        // give dx 40.
        this.owner.layout?.onNestedPreScroll(
            this.owner.view,
            (this.owner.startX - e2.rawX).toInt(), (this.owner.startY - e2.rawY).toInt(),
            this.owner.location, 0
        )
        this.owner.moved = true
        return true
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        onSingleTap()
        return true
    }
}
