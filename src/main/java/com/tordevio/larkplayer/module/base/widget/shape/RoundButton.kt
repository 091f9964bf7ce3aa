/*
 * Button whose rounded background is kept by a ShapeDrawableHelper built from the XML attributes.
 * A fixed theme from the attributes or setFixedTheme wins over the theme passed to onApplyTheme.
 * Each layout sets the corner radius to half the height or refreshes the background.
 */
package com.tordevio.larkplayer.module.base.widget.shape

import app.core.ThemeHelper
import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import app.core.ShapeDrawableHelper
import app.core.ThemeAware
import kotlin.math.max

class RoundButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatButton(context, attrs, defStyleAttr), ThemeAware {

    private val delegate = ShapeDrawableHelper(context, this, attrs)

    private var fixedTheme: Resources.Theme? = null
    override fun getView(): View = this

    init {
        fixedTheme = attrs?.let { ThemeHelper.resolveThemeForMode(context, it) }
    }

    fun setFixedTheme(theme: Resources.Theme?) {
        fixedTheme = theme
    }

    override fun onApplyTheme(theme: Resources.Theme?) {
        delegate.applyTheme(fixedTheme ?: theme)
    }

    fun setRVBackgroundColor(color: Int) {
        delegate.setBackgroundColor(color)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        delegate.apply {
            if (radiusHalfHeight) {
                // Half the height gives fully round ends: a height of 40 gives radius 20, and a
                // height of 41 also gives 20 because the division rounds down.
                setCornerRadius(this@RoundButton.height / 2)
            } else {
                updateBackground()
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Uses the size from the last layout, so the first measure, while width and height are 0,
        // is never forced square; after that, a 60 by 40 button measures as 60 by 60.
        if (!delegate.widthHeightEqual || width <= 0 || height <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } else {
            // force a square size using the larger side
            val size = View.MeasureSpec.makeMeasureSpec(max(width, height), View.MeasureSpec.EXACTLY)
            super.onMeasure(size, size)
        }
    }

}
