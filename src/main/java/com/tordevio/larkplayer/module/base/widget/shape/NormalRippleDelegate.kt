/*
 * Reads the RippleView color and radius attributes once, defaulting to transparency_white_tertiary
 * and a radius of -1; RippleImageView gives the ripple hotspot bounds only when the radius is
 * above zero.
 */
package com.tordevio.larkplayer.module.base.widget.shape

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class NormalRippleDelegate(context: Context, attrs: AttributeSet?) {
    @ColorInt
    val rippleColor: Int

    val rippleRadius: Float

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.RippleView)
        rippleColor = ta.getColor(
            R.styleable.RippleView_rippleColor,
            ContextCompat.getColor(context, com.bratevia.base.R.color.transparency_white_tertiary)
        )
        rippleRadius =
            ta.getDimension(R.styleable.RippleView_rippleRadius, -1.0F)
        ta.recycle()
    }
}
