/*
 * An ImageView that, once given a name, draws a translucent filled circle over the image, with the
 * name's first letter uppercased and centered. The color comes from the avatarColor attribute,
 * falling back to the theme's brand_main. setColor later resolves a theme attribute against
 * fixedTheme, or the context theme when that is null. onApplyTheme replays the stored themeColor
 * through setColor, so the colors follow theme changes. When needClear is set, the image drawable
 * is dropped as soon as a letter is drawn.
 */
package com.tordevio.larkplayer.module.base.widget

import app.core.ThemeHelper
import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.core.AppHelper2
import app.core.ThemeAware
import com.bratevia.base.R
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R.styleable

class RoundAvatarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr), ThemeAware {

    private var textPaint = Paint()
    private var strokePaint = Paint()
    private var fillPaint = Paint()
    private var avatarText: String? = null
    /**
     * Full-opacity color used for the letter. The circle uses the same RGB with a fixed alpha.
     */
    private var scrollStrokeFillColor = 0

    private val needClear: Boolean
    /**
     * Attribute value passed to resolveThemeColor when the theme changes. 0 means onApplyTheme
     * does nothing.
     */
    private var themeColor = 0

    /**
     * Preferred over the context theme when resolving colors. It is set from attrs at construction
     * or through setFixedTheme.
     */
    private var fixedTheme: Resources.Theme? = null

    init {
      fixedTheme = if (attrs != null) {
        ThemeHelper.resolveThemeForMode(
          context,
          attrs
        )
      } else null
        val theme = fixedTheme ?: context.theme
        val typedArray = context.obtainStyledAttributes(attrs, styleable.RoundAvatarView)
        val defaultColor = AppHelper2.resolveThemeColor(theme, R.attr.brand_main)
        if (null != attrs) {
            themeColor = AppHelper2.findAttrResourceId(attrs, "avatarColor", true)
        }
        scrollStrokeFillColor = typedArray.getColor(styleable.RoundAvatarView_avatarColor, defaultColor)
        val avatarTextSize = typedArray.getDimension(styleable.RoundAvatarView_avatarTextSize, -1f)
        needClear = typedArray.getBoolean(styleable.RoundAvatarView_needClear, false)
        typedArray.recycle()

        textPaint.isAntiAlias = true
        textPaint.isDither = true
        textPaint.color = scrollStrokeFillColor
        textPaint.textSize = avatarTextSize
        textPaint.textAlign = Paint.Align.CENTER

        fillPaint.isAntiAlias = true
        // Until setColor runs, the circle uses the same translucent fill that setColor gives.
        fillPaint.color = scrollStrokeFillColor and 0xffffff or ((0.2f * 255).toInt() shl 24)
    }

    /**
     * The theme parameter is ignored. The color is re-resolved with fixedTheme or the context
     * theme.
     */
    final override fun onApplyTheme(theme: Resources.Theme?) {
        if (themeColor != 0) {
            setColor(themeColor )
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A null or empty avatarText draws nothing extra, leaving only the image.
        if (!avatarText.isNullOrEmpty()) {
            if (needClear) {
                setImageDrawable(null)
            }
            val textRect = textPaint.fontMetrics
            val contentCenterX = (width / 2).toFloat()
            val contentCenterY = (height / 2).toFloat()
            // The radius is half the width, so the circle touches the left and right edges. A view
            // taller than it is wide leaves space above and below.
            canvas.drawCircle(contentCenterX, contentCenterY, (width / 2).toFloat(), fillPaint)
            // fontMetrics top is negative and bottom positive, so subtracting their half-sum
            // centers the glyph box. For top=-30 and bottom=8 the baseline is height/2 + 15 - 4 =
            // height/2 + 11.
            canvas.drawText(
                avatarText!!, contentCenterX,
                (height / 2).toFloat() - textRect.top / 2 - textRect.bottom / 2, textPaint
            )
        }
    }

    fun setColor(color: Int) {
        val theme = fixedTheme ?: context.theme

        themeColor = color
        this.scrollStrokeFillColor = AppHelper2.resolveThemeColor(theme, color)
        textPaint.color = this.scrollStrokeFillColor
        // (0.2f * 255).toInt() is 51 (0x33), already inside 0..255. So a resolved 0xFF2196F3 gives
        // a fill of 0x332196F3.
        val alpha = (0.2f * 255).toInt().coerceAtLeast(0).coerceAtMost(255)
        fillPaint.color = scrollStrokeFillColor and 0xffffff or (alpha shl 24)
        invalidate()
    }

    fun setText(name: String?) {
        // Only the first character is kept, uppercased, so "alice" becomes "A". A null or empty
        // name gives null, which stops onDraw from drawing the circle and letter.
        avatarText = name?.getOrNull(0)?.uppercaseChar()?.toString()
        invalidate()
    }

    override fun getView(): View {
        return this
    }

    /**
     * Takes effect at the next setColor or onApplyTheme. Colors already resolved stay as they are.
     */
    fun setFixedTheme(theme: Resources.Theme?) {
        fixedTheme = theme
    }
}
