package com.tordevio.larkplayer.module.base.widget.shape

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.sqrt

@SuppressLint("AppCompatCustomView")
class RippleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val rippleDelegate = NormalRippleDelegate(context, attrs)

    /**
     * The ripple background is rebuilt only when the bounds actually change.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (!changed) {
            return
        }
        if (rippleDelegate.rippleRadius > 0.0f) {
            val rippleDrawable = RippleDrawable(
                ColorStateList.valueOf(rippleDelegate.rippleColor),
                null,
                null
            )
            // Calculate the radius of the ripple area, Assuming that the rectangular View as two sides to the right angle, after the half and largest
            val radius = rippleDelegate.rippleRadius
            // h is half the side of a square inscribed in a circle of the given radius. Radius 20
            // gives h ≈ 14.14, or 14. On a 48×40 view, p = 24 and the bounds are 10..38 across
            // and 6..34 down.
            val h: Double = sqrt(radius * radius / 2.0)
            val p = this.width / 2
            val left = p - h.toInt()
            val right = p + h.toInt()
            rippleDrawable.setHotspotBounds(left, this.height / 2 - h.toInt(), right, this.height / 2 + h.toInt())
            background = rippleDrawable
        } else {
            // With no radius set, the ripple keeps its default bounds.
            background =
                RippleDrawable(ColorStateList.valueOf(rippleDelegate.rippleColor), null, null)
        }
    }


}
