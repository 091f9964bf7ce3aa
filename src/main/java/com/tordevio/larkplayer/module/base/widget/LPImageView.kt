/*
 * Image view that picks its picture or tint from the theme, in one of several modes chosen by
 * filterType. The modes are: tint a vector with a theme color, swap day and night drawables, blend
 * two bitmaps, tint by activated state from a two-color list, or look up a drawable per theme id.
 * Construction reads the mode and resource ids from XML. onApplyTheme is the single dispatch
 * point: it runs the mode's image work, then applies the themed background and the shared
 * ViewThemeHelper. Several setters change the stored ids or mode and reapply at once. A non-null
 * fixedTheme replaces any theme passed in.
 */
package com.tordevio.larkplayer.module.base.widget

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorRes
import app.core.BannerResources
import app.core.ThemeHelper
import app.core.Pair2
import app.core.SystemUtils
import app.core.ViewThemeHelper
import app.core.ThemeAware
import app.core.applyThemeBackground
import app.core.findAttrResourceId
import app.core.getBackgroundAttr
import app.core.isDynamicTheme
import app.core.resolveColor
import app.core.resolveThemeForMode
import com.google.android.material.imageview.ShapeableImageView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

/**
 * [ShapeableImageView] 封装内支持根据不同的mode显示不同的src
 */
open class LPImageView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ShapeableImageView(context, attrs, defStyleAttr), ThemeAware {

  val attrs: AttributeSet? = attrs;

  private var daySrc: Int = -1

  private var nightSrc: Int = -1

  /**
   * Drawable ids of the two blend inputs; -1 means unset, and blending runs only when both are
   * set.
   */
  private var blendSrc: Int = -1
  private var blendDst: Int = -1

  private val themeDelegate = ViewThemeHelper(context, this)

  /**
   * Mode read by onApplyTheme; any value other than 0, 1, 2, 20 or 31 gets only the background and
   * ViewThemeHelper steps.
   */
  var filterType: Int = 0

  /**
   * Color resource or attribute id resolved against the theme; 0 turns the mode-0 tint off.
   */
  var vectorFillColor = 0

  private var themeAttr = 0

  /**
   * Mode 20 colors: index 0 when activated, index 1 otherwise; a list of any other length is
   * ignored.
   */
  private var vectorFillColorList: IntArray? = null

  /**
   * Mode 31 table from theme id to drawable id.
   */
  private var themeSrcMap: Map<Int, Int>? = null;

  /**
   * 不随主题变化的 Theme，解决夜间模式下仍保持日间模式样式的 UI 需求
   */
  private var fixedTheme: Resources.Theme? = null;

  override fun getView(): View = this

  init {
    // Without XML attributes nothing is read and no theme is applied here, so every id keeps its
    // default.
    attrs?.let { attributeSet ->
      val ta = context.theme.obtainStyledAttributes(attributeSet, R.styleable.LPImageView, 0, 0)
      daySrc = ta.getResourceId(R.styleable.LPImageView_day_src, 0)
      nightSrc = ta.getResourceId(R.styleable.LPImageView_night_src, 0)
      blendSrc = ta.getResourceId(R.styleable.LPImageView_blend_src, -1)
      blendDst = ta.getResourceId(R.styleable.LPImageView_blend_dst, -1)
      filterType =
        ta.getInt(R.styleable.LPImageView_filter_type, 0)
      vectorFillColor = attributeSet.findAttrResourceId("vector_fill_color", true)
      themeAttr = attributeSet.getBackgroundAttr()
      ta.recycle()
      themeDelegate.readAttributes(attributeSet)

      // Mode 1 always sets its drawable now; other modes do so only when need_init is set or the
      // theme is dynamic.
      if (filterType != 1) {
        val localTA =
          context.theme.obtainStyledAttributes(attributeSet, R.styleable.LPThemeDef, 0, 0)
        val needInit: Boolean =
          localTA.getBoolean(R.styleable.LPThemeDef_need_init, false)
        localTA.recycle()

        if (needInit || context.theme.isDynamicTheme()) {
          onApplyTheme(context.theme)
        }
      } else {
        onApplyTheme(context.theme)
      }
    }

    // This is set after the init-time onApplyTheme, so that first pass uses context.theme rather
    // than the fixed theme.
    fixedTheme = attrs?.let { context.resolveThemeForMode(it) }
  }

  private fun setImageResWithBlend(theme: Resources.Theme) {
    if (blendSrc != -1 && blendDst != -1) {
      // The color is resolved on the calling thread. Only bitmap loading and blending run on
      // Dispatchers.Default, and the result is set back on the main thread.
      val fillColor = theme.resolveColor(vectorFillColor)
      GlobalScope.launch(Dispatchers.Default) {
        // If either bitmap fails to load, the coroutine ends and the current image stays.
        val blendSrcOp = SrcOverImageBlender.getBitmap(context, blendSrc) ?: return@launch
        val blendDstOp = SrcOverImageBlender.getBitmap(context, blendDst) ?: return@launch
        val resultBitmap = SrcOverImageBlender.blend(blendSrcOp, blendDstOp, fillColor)
        withContext(Dispatchers.Main) {
          setImageBitmap(resultBitmap)
        }
      }
    }
  }

  private fun applyFillColorList(theme: Resources.Theme) {
    if (vectorFillColorList == null || vectorFillColorList?.size != 2) {
      return
    }

    // The SRC_IN filter keeps the drawable's shape and replaces its colors with the chosen one.
    val fillColor = if (isActivated) {
      theme.resolveColor(vectorFillColorList!![0])
    } else {
      theme.resolveColor(vectorFillColorList!![1])
    }

    clearColorFilter()
    setColorFilter(
      fillColor,
      PorterDuff.Mode.SRC_IN
    )
  }

  private fun applyDayNightSrc() {
    // With a fixed theme, the id is 1000 when that theme equals BannerResources' theme 1000, and
    // 2000 otherwise. Without one, ThemeHelper gives the id for the context.
    val curTheme = fixedTheme?.let { if (it == BannerResources.getThemeById(1000)) 1000 else 2000 }
      ?: ThemeHelper.getThemeId(context)
    // 2000 selects daySrc and 1000 selects nightSrc; any other id leaves the image unchanged.
    when (curTheme) {
      2000 -> setImageResource(daySrc)
      1000 -> setImageResource(nightSrc)
    }
  }

  private fun applyThemeSrc() {
    val curTheme = fixedTheme?.let { if (it == BannerResources.getThemeById(1000)) 1000 else 2000 }
      ?: ThemeHelper.getThemeId(context)
    // A theme id with no entry in the map leaves the image unchanged.
    themeSrcMap?.get(curTheme)?.also {
      setImageResource(it)
    }
  }

  final override fun onApplyTheme(theme: Resources.Theme) {
    val curTheme = fixedTheme ?: theme
    // filterType: 0 矢量图着色, 1 日/夜间 src, 2 混合图, 20 颜色选择器, 31 按主题 src
    when (filterType) {
      0 -> {
        if (vectorFillColor != 0) {
          val fillColor = curTheme.resolveColor(vectorFillColor)
          clearColorFilter()
          setColorFilter(fillColor, PorterDuff.Mode.SRC_IN)
        }
      }
      1 -> applyDayNightSrc()
      2 -> setImageResWithBlend(curTheme)
      20 -> applyFillColorList(curTheme)
      31 -> applyThemeSrc()
    }
    // The background and ViewThemeHelper are applied in every mode, after the mode's image work.
    applyThemeBackground(curTheme, themeAttr)
    themeDelegate.applyTheme(curTheme)
  }

  final override fun onDraw(canvas: Canvas) {
    val d = drawable
    if (d is BitmapDrawable) {
      d.bitmap?.apply {
        // Canvas throws when drawing a recycled bitmap, so the image is reported and cleared
        // before super.onDraw. runCatching covers getResourceName throwing, for example when the
        // view's id has no resource name.
        if (isRecycled) {
          runCatching {
            SystemUtils.reportCaughtException(
              Throwable("LPImageView 2 bitmap isRecycled id is=" +
                      context.resources.getResourceName(id))
            )
          }
          setImageDrawable(null)
        }
      }
    }
    super.onDraw(canvas)
  }

  override fun setActivated(activated: Boolean) {
    super.setActivated(activated)
    // Keeps the mode-20 tint in step with the activated state, using BannerResources' current
    // theme rather than fixedTheme.
    if (filterType == 20) {
      applyFillColorList(BannerResources.getInstance(context).getCurrentTheme())
    }
  }

  /**
   * 在提供了image view提供了两种图样式的情形下，根据主题类型动态设置src
   *
   * @param dayRes 日间模式用到的drawable资源
   * @param nightRes 夜间模式用到的drawable资源
   */
  fun setImageResource(dayRes: Int, nightRes: Int) {
    // Applies the day/night pick at once, whatever filterType is, but does not switch filterType
    // to 1.
    daySrc = dayRes
    nightSrc = nightRes
    applyDayNightSrc()
  }

  /**
   * Pair2 must hold Ints, first the drawable id and then the fill color resource; any other type
   * makes the cast throw ClassCastException.
   */
  fun setVectorSrc(vectorRes: Pair2) {
    filterType = 0
    vectorFillColor = vectorRes.second as Int
    setImageResource(vectorRes.first as Int)
    onApplyTheme(context.theme)
  }

  /**
   * @param resource map的key为theme类型,value为对应的drawable资源id
   */
  fun setThemeSrc(resource: Map<Int, Int>) {
    themeSrcMap = resource
    filterType = 31
    onApplyTheme(context.theme)
  }

  /**
   * 给矢量图底添加固定颜色
   */
  fun setVectorFillColor(theme: Resources.Theme, @ColorRes res: Int) {
    // filterType is not changed, so the new color shows only while filterType is 0.
    val curTheme = fixedTheme ?: theme
    this.vectorFillColor = res
    onApplyTheme(curTheme)
  }

  /**
   * 设置状态color选择器，Arrays的第一个为激活态颜色资源，第二个为未激活状态颜色资源
   */
  fun setVectorFillColorList(vectorFillColorList: IntArray) {
    // The list is stored without being applied; the tint appears on the next onApplyTheme or
    // setActivated call.
    this.filterType = 20
    this.vectorFillColorList = vectorFillColorList
  }

  /**
   * Only stores the theme; it takes effect on the next onApplyTheme.
   */
  open fun setFixedTheme(theme: Resources.Theme?) {
    fixedTheme = theme
  }

  companion object {
    const val DEFAULT_STYLE = 0
  }
}
