package app.core

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator

class AnimatorValuesHolder {

    // Generic slots; what each one holds depends on the constructor used.
    @JvmField
    var primary: Any? = null
    @JvmField
    var secondary: Any? = null
    @JvmField
    var tertiary: Any? = null
    @JvmField
    var quaternary: Any? = null

    constructor() {
        tertiary = ArrayList<Any?>()
        primary = null
        secondary = null
        // Clears the running animator once it ends.
        quaternary = object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animator: Animator) {
                if (secondary === animator) {
                    secondary = null
                }
            }
        }
    }

    // Animator logic
    fun attachAnimator(values: IntArray, animator: ValueAnimator) {
        val factory = MediaFactory(values, animator)
        // The quaternary listener is attached to every animator passed in.
        animator.addListener(quaternary as Animator.AnimatorListener?)
        (tertiary as ArrayList<Any?>).add(factory)
    }
}
