/*
 * Themes a ConstraintLayout's background in one of two ways, fixed at construction by
 * need_delegate. One way is the ShapeDrawableHelper in delegate. The other is applyThemeBackground
 * on the background attribute, together with ViewThemeHelper. onApplyTheme is the single entry
 * point for theme changes and prefers fixedTheme over the theme passed in. In delegate mode,
 * onLayout keeps the corners in step with the laid-out size, and the public color and radius
 * setters write into delegate.
 */
package com.tordevio.larkplayer.module.base.widget

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.core.AnimationUtils2
import app.core.ShapeDrawableHelper
import app.core.ThemeAware
import app.core.ViewThemeHelper
import app.core.applyThemeBackground
import app.core.getBackgroundAttr
import app.core.isDynamicTheme
import app.core.resolveThemeForMode
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

/**
 * Themed ConstraintLayout. With need_delegate set, the background is drawn by ShapeDrawableHelper.
 * Otherwise it comes from the XML background theme attribute plus ViewThemeHelper.
 */
class LPConstraintLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr), ThemeAware {

    /**
     * Built from attrs whatever need_delegate says, so the setters below act on it in either mode.
     * Only delegate mode refreshes it on layout.
     */
    val delegate = ShapeDrawableHelper(context, this, attrs)
    private var themeEnabled = true
    private val themeHelper = ViewThemeHelper(context, this)
    private var needDelegate = false
    private var themeAttrId = 0
    private var fixedTheme: Resources.Theme? = null

    init {
        attrs?.also {
            val ta = context.theme.obtainStyledAttributes(it, R.styleable.LPThemeDef, 0, 0)
            needDelegate = ta.getBoolean(R.styleable.LPThemeDef_need_delegate, false)
            themeEnabled = ta.getBoolean(R.styleable.LPThemeDef_enable_theme, true)
            themeAttrId = it.getBackgroundAttr()
            ta.recycle()
            if (!needDelegate) {
                // ViewThemeHelper only gets attrs when not delegating, which matches onApplyTheme
                // using it only in that branch.
                themeHelper.readAttributes(attrs)
            }
            // 需要通过主题色来初始化
            context.theme.obtainStyledAttributes(it, R.styleable.LPThemeDef, 0, 0).also { ta1 ->
                val needInit = ta1.getBoolean(R.styleable.LPThemeDef_need_init, false)
                ta1.recycle()
                val dynamic = context.theme.isDynamicTheme()
                // Applies the theme once during construction when need_init is set or the context
                // theme is dynamic. This runs before fixedTheme is assigned below, so it always
                // uses context.theme.
                if (needInit || dynamic) {
                    onApplyTheme(context.theme)
                }
            }
        }
        // Assigned last, so only later onApplyTheme calls see it; it stays null when attrs is
        // null, and setFixedTheme can replace it.
        fixedTheme = attrs?.let { context.resolveThemeForMode(it) }
    }

    override fun onApplyTheme(theme: Resources.Theme) {
        val activeTheme = fixedTheme ?: theme
        if (needDelegate) {
            delegate.applyTheme(activeTheme)
        } else {
            if (themeEnabled) {
                applyThemeBackground(activeTheme, themeAttrId)
            }
            themeHelper.applyTheme(activeTheme)
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        if (needDelegate) {
            delegate.let {
                // The radius is recomputed from the laid-out height on every layout using integer
                // division, so a height of 49 gives a radius of 24. Otherwise updateBackground
                // runs on each layout.
                if (it.isRadiusHalfHeight()) {
                    it.setCornerRadius(height / 2)
                } else {
                    it.updateBackground()
                }
            }
        }
    }

    override fun getView(): View = this

    fun setFixedTheme(theme: Resources.Theme?) {
        fixedTheme = theme
    }

    fun setBgSelector() {
        delegate.updateBackground()
    }

    /**
     * Truncates with toInt, so 7.9 gives 7; like the other corner setters, it does not call
     * updateBackground itself.
     */
    fun setCornerRadiusBl(radis: Float) {
        delegate.cornerRadiusBL = radis.toInt()
    }

    fun setCornerRadiusBr(radis: Float) {
        delegate.cornerRadiusBR = radis.toInt()
    }

    fun setCornerRadiusTl(radis: Float) {
        delegate.cornerRadiusTL = radis.toInt()
    }

    fun setCornerRadiusTr(radis: Float) {
        delegate.cornerRadiusTR = radis.toInt()
    }

    fun getRVBackgroundColor(): Int = delegate.backgroundColor

    fun setRVBackgroundColor(color: Int) {
        delegate.setBackgroundColor(color)
    }

    fun setRVBackgroundColorWithAnim(color: Int) {
        // With a current color of 0 the fade is skipped, and the color is set and the background
        // refreshed at once.
        if (getRVBackgroundColor() == 0) {
            setRVBackgroundColor(color)
            setBgSelector()
            return
        }
        // Each animation step writes the interpolated color into delegate; setBgSelector runs only
        // on a step whose value equals the target exactly.
        AnimationUtils2.animateColor(animate(), getRVBackgroundColor(), color) { animatedColor ->
            setRVBackgroundColor(animatedColor as Int)
            if (animatedColor == color) {
                setBgSelector()
            }
        }
    }

    /**
     * Sets the normal and pressed colors before a single updateBackground call.
     */
    fun setRVBackgroundColor(color: Int, pressColor: Int) {
        delegate.backgroundColor = color
        delegate.backgroundPressColor = pressColor
        delegate.updateBackground()
    }
}
