package com.tordevio.larkplayer.module.base.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import com.google.android.material.shape.MaterialShapeDrawable
import app.core.TintColorFilter

class LPChipTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LPTextView(context, attrs, defStyleAttr) {
    /**
     * Only a LayerDrawable background is recolored. MaterialShapeDrawable layers get the whole state list;
     * other layers get only its default color, so they do not change with state.
     */
    fun setChipBackgroundColor(colorStates: ColorStateList) {
        val backgroundDrawable = background
        if (backgroundDrawable is LayerDrawable) {
            for (i in 0 until backgroundDrawable.numberOfLayers) {
                when (val layerDrawable: Drawable = backgroundDrawable.getDrawable(i)) {
                    is MaterialShapeDrawable -> layerDrawable.setFillColor(colorStates)
                    else -> layerDrawable.colorFilter = TintColorFilter(
                        colorStates.defaultColor
                    )
                }
            }
        }
    }
}
