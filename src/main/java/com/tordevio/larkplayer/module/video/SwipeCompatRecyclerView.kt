/*
 * RecyclerView that keeps its parent from intercepting mostly horizontal leftward drags and hands
 * control back on vertical drags or when the gesture ends.
 */
package com.tordevio.larkplayer.module.video

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class SwipeCompatRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RecyclerView(context, attrs, defStyleAttr) {
	var lastX = 0.0f
	var lastY = 0.0f
	val mTouchSlop: Int
	
	init {
		// Paging touch slop is the threshold for deciding a drag is vertical.
		mTouchSlop = ViewConfiguration.get(context).scaledPagingTouchSlop
	}
	
	override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
		val x = ev.x
		val y = ev.y
		when (ev.action) {
			// Actions 1, 2 and 3 are MotionEvent ACTION_UP, ACTION_MOVE and ACTION_CANCEL.
			1 -> parent.requestDisallowInterceptTouchEvent(false)
			2 -> {
				val f = 0.5f
				val f2 = x - lastX
				val f3 = y - lastY
				val abs = abs(f2)
				val abs2 = abs(f3)
				// Keep mostly horizontal leftward swipes from being intercepted by the parent
				if (abs > 0.0f && x - lastX < 0.0f && f * abs > abs2) {
					parent.requestDisallowInterceptTouchEvent(true)
				} else if (abs2 > mTouchSlop && abs < mTouchSlop) {
					parent.requestDisallowInterceptTouchEvent(false)
				}
			}
			3 -> parent.requestDisallowInterceptTouchEvent(false)
		}
		// Deltas are measured from the previous event, not from where the gesture began.
		lastX = x
		lastY = y
		return super.dispatchTouchEvent(ev)
	}
}
