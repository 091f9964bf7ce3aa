/*
 * Progress bar whose setProgress animates from the current value to the target instead of jumping.
 * At most one animator is kept: each new target cancels the running one before starting another,
 * and detaching from the window cancels it too.
 */
package com.tordevio.larkplayer.feature.web.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ProgressBar
import app.core.AnimatorEndListener

class WebViewProgressBar : ProgressBar {

    private var animator: ValueAnimator? = null

    constructor(context: Context) : super(context, null)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun cancelAnimation() {
        // Only a running animator is torn down; one that has already finished stays referenced
        // until it is replaced.
        if (animator?.isRunning == true) {
            animator?.cancel()
            animator?.removeAllUpdateListeners()
            animator?.removeAllListeners()
            animator = null
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelAnimation()
    }

    override fun setProgress(progress: Int) {
        // Repeating the current value leaves any running animation untouched.
        if (this.progress == progress) return
        cancelAnimation()
        // Restarts from zero when the bar is full or the target goes backwards; for example, at
        // 100 of max 100, a new target of 30 animates from 0 to 30.
        if (this.progress == max || progress < this.progress) {
            super.setProgress(0)
        }
        if (this.progress != max && visibility != View.VISIBLE) {
            visibility = View.VISIBLE
        }
        animator = ValueAnimator.ofInt(this.progress, progress).apply {
            // The final stretch to max runs in 500 ms, half the 1000 ms used for other steps.
            duration = if (progress == max) 500L else 1000L
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener { applyAnimatedProgress(it) }
            addListener(AnimatorEndListener(0, this@WebViewProgressBar))
        }
        animator?.start()
    }

    private fun applyAnimatedProgress(value: ValueAnimator) {
        // This calls the superclass setter, so animated frames bypass the override's cancel and
        // restart logic.
        super.setProgress(value.animatedValue as Int)
    }
}
