/*
 * Shows a press ripple confined to a curved edge shape taken from the view's ripple background;
 * construction locates the shape once and every layout resizes and offsets it to the view's size.
 */
package com.tordevio.larkplayer.module.video.player

import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import android.view.View

import app.core.resolveThemeColor

import kotlin.math.sqrt

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class ArcEdgeView constructor(
    context: Context, attrs: AttributeSet,
) : View(context, attrs) {

    private val edgeGradient: GradientDrawable?
    private val fastSeekLayer: LayerDrawable?
    private var edgeAtEnd = true

    init {
        val paint = Paint().apply {
            style = Paint.Style.FILL
            isAntiAlias = true
            color = context.theme.resolveThemeColor(com.bratevia.base.R.attr.white_opacity_20)
        }
        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.ArcEdgeView)
        // True makes onLayout extend the shape past the left edge; false mirrors it past the right
        // edge.
        edgeAtEnd = typeArray.getBoolean(R.styleable.ArcEdgeView_edgeAtEnd, true)
        typeArray.recycle()

        val rippleDrawable = (background as? RippleDrawable)
        // Stays null unless the background is a ripple holding this layer, and onLayout then
        // changes nothing.
        fastSeekLayer =
            rippleDrawable?.findDrawableByLayerId(R.id.fast_seek_layer) as? LayerDrawable
        edgeGradient = fastSeekLayer?.getDrawable(0) as? GradientDrawable
        // The same layer also serves as the ripple mask.
        rippleDrawable?.setDrawableByLayerId(android.R.id.mask, fastSeekLayer)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val arcHeight = right - left
        val arcWidth = bottom - top
        // Negative, so the shape overhangs top and bottom: a 200 px wide view gives (0.707 - 1) *
        // 200 = -58.
        val insetY = ((sqrt(0.5f) - 1) * arcHeight).toInt()
        edgeGradient?.setSize(arcHeight * 2, arcWidth)

        if (edgeAtEnd) {
            fastSeekLayer?.setLayerInset(0, -arcHeight, insetY, 0, insetY)
        } else {
            fastSeekLayer?.setLayerInset(0, 0, insetY, -arcHeight, insetY)
        }
        fastSeekLayer?.invalidateSelf()// force refresh colors and paths
    }
}
