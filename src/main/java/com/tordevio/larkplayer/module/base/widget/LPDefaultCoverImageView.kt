/*
 * Image view that keeps a fade level for the second layer of a LayerDrawable and reapplies it to
 * every drawable set, leaving the first layer fully opaque.
 */
package com.tordevio.larkplayer.module.base.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet

class LPDefaultCoverImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LPImageView(context, attrs, defStyleAttr) {

    private var secondLayerAlpha = 0f

    override fun setImageDrawable(drawable: Drawable?) {
        setLayerDrawableSecondAlpha(secondLayerAlpha, drawable, true)
        super.setImageDrawable(drawable)
    }

    fun setLayerDrawableSecondAlpha(
        secondAlpha: Float,
        drawable: Drawable? = this.drawable,
        force: Boolean = false
    ) {
        if (secondLayerAlpha == secondAlpha && !force) return
        secondLayerAlpha = secondAlpha
        // The level is stored before these checks, so a drawable that is not a LayerDrawable, or
        // has only one layer, just keeps the level for the next setImageDrawable; a level of 0.5
        // gives alpha 127.
        val layerDrawable = drawable as? LayerDrawable ?: return
        if (layerDrawable.numberOfLayers <= 1) return
        layerDrawable.getDrawable(0).alpha = 255
        layerDrawable.getDrawable(1).alpha = (255 * secondLayerAlpha).toInt()
    }
}
