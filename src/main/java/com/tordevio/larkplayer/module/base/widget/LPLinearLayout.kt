/*
 * LinearLayout that themes its background in one of two ways, chosen by the need_delegate XML
 * flag. With the flag, ShapeDrawableHelper draws a shaped, colored background and is also
 * refreshed after each layout. Without it, the theme background attribute and ViewThemeHelper are
 * applied, and enable_theme gates only the background step. A non-null fixedTheme replaces the
 * theme passed to onApplyTheme.
 */
package com.tordevio.larkplayer.module.base.widget

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import app.core.ShapeDrawableHelper
import app.core.ViewThemeHelper
import app.core.ThemeAware
import app.core.applyThemeBackground
import app.core.getBackgroundAttr
import app.core.isDynamicTheme
import app.core.resolveThemeForMode
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class LPLinearLayout @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ThemeAware {

  private var themeEnabled: Boolean = true

  private val themeDelegate = ViewThemeHelper(context, this)

  /**
   * Created in every case. The corner and color setters write to it even when need_delegate is
   * off, and in that case onApplyTheme and onLayout never use it.
   */
  val delegate: ShapeDrawableHelper

  private var needDelegate = false

  private var themeAttr = 0

  /**
   * 不随主题变化的 Theme，解决夜间模式下仍保持日间模式样式的 UI 需求
   * 同: [LPImageView] -> fixedTheme
   */
  private var fixedTheme: Resources.Theme? = null;

  override fun getView(): View = this

  init {
    delegate = ShapeDrawableHelper(context, this, attrs)

    if (attrs != null) {
      val ta = context.theme.obtainStyledAttributes(
        attrs, R.styleable.LPThemeDef, 0, 0
      )
      themeEnabled = ta.getBoolean(R.styleable.LPThemeDef_enable_theme, true)
      needDelegate = ta.getBoolean(R.styleable.LPThemeDef_need_delegate, false)
      themeAttr = attrs.getBackgroundAttr()
      ta.recycle()

      // ViewThemeHelper reads its attributes only in the non-delegate case, which is the only case
      // that applies it.
      if (!needDelegate) {
        themeDelegate.readAttributes(attrs)
      }

      val localTA = context.theme.obtainStyledAttributes(
        attrs, R.styleable.LPThemeDef, 0, 0
      )
      val needInit = localTA.getBoolean(R.styleable.LPThemeDef_need_init, false)
      localTA.recycle()
      val needDynamic = context.theme.isDynamicTheme()
      // As in LPImageView, the theme is applied here only for need_init or a dynamic theme, and
      // before fixedTheme is resolved.
      if (needInit || needDynamic) {
        onApplyTheme(context.theme)
      }
    }

    fixedTheme = attrs?.let { context.resolveThemeForMode(it) }
  }

  fun getCornerRadiusTl(): Float {
    return delegate.cornerRadiusTL.toFloat()
  }

  fun getCornerRadiusTr(): Float {
    return delegate.cornerRadiusTR.toFloat()
  }

  fun getRVBackgroundColor(): Int {
    return delegate.backgroundColor
  }

  override fun onApplyTheme(theme: Resources.Theme) {
    val curTheme = fixedTheme ?: theme
    if (needDelegate) {
      delegate.applyTheme(curTheme)
    } else {
      if (themeEnabled) {
        applyThemeBackground(curTheme, themeAttr)
      }
      themeDelegate.applyTheme(curTheme)
    }

  }

  override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
    super.onLayout(changed, left, top, right, bottom)
    if (!needDelegate) {
      return
    }
    delegate.apply {
      // The radius is recomputed after every layout, so a pill shape follows the current height:
      // 48 px high gives 24 px corners.
      if (isRadiusHalfHeight()) {
        setCornerRadius(this@LPLinearLayout.height / 2)
      } else {
        updateBackground()
      }
    }
  }

  fun setBgSelector() {
    delegate.updateBackground()
  }


  /**
   * Float radii are truncated to Int, so 12.7 becomes 12.
   */
  fun setCornerRadiusBl(cornerRadiusBl: Float) {
    delegate.cornerRadiusBL = cornerRadiusBl.toInt()
  }

  fun setCornerRadiusBr(cornerRadiusBr: Float) {
    delegate.cornerRadiusBR = cornerRadiusBr.toInt()
  }

  fun setCornerRadiusTl(cornerRadiusTl: Float) {
    delegate.cornerRadiusTL = cornerRadiusTl.toInt()
  }

  fun setCornerRadiusTr(cornerRadiusTr: Float) {
    delegate.cornerRadiusTR = cornerRadiusTr.toInt()
  }

  fun setRVBackgroundColor(@ColorInt fillColor: Int) {
    delegate.setBackgroundColor(fillColor)
  }

  /**
   * Sets the normal and pressed colors, then rebuilds the background at once.
   */
  fun setRVBackgroundColor(@ColorInt normalColor: Int, @ColorInt clickColor: Int) {
    delegate.apply {
      backgroundColor = normalColor
      backgroundPressColor = clickColor
      updateBackground()
    }
  }

  /**
   * Only stores the theme; it takes effect on the next onApplyTheme.
   */
  fun setFixedTheme(theme: Resources.Theme?) {
    fixedTheme = theme
  }
}
