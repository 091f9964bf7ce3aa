/*
 * Text view that recolours itself on each theme pass and can wrap its text in a line-height span
 * with an image at the end. init reads the flags and attribute ids from XML. onApplyTheme resolves
 * them against fixedTheme when present, else the passed theme, and recolours the text, the
 * compound drawables and the ripple background. setText sends non-empty text through one shared
 * ExtraLineHeightSpan. setTextWithDrawableEnd appends placeholder text that setText covers with
 * the stored ImageSpan. setAttrColorList and setShapeAppearanceModel store their inputs, apply
 * them at once, and are applied again on every later onApplyTheme.
 */
package com.tordevio.larkplayer.module.base.widget

import app.core.ThemeHelper
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.PorterDuff
import android.graphics.drawable.RippleDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.view.View
import androidx.annotation.AttrRes
import androidx.appcompat.widget.AppCompatTextView
import app.core.AppHelper2
import app.core.ExtraLineHeightSpan
import app.core.ThemeAware
import app.core.UiUtils
import app.core.ViewThemeHelper
import com.bratevia.base.R.attr
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R.styleable

open class LPTextView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attributeSet, defStyleAttr), ThemeAware {
    /**
     * Reads its own attributes in init and is applied with the resolved theme at the end of each
     * onApplyTheme.
     */
    private val themeHelper: ViewThemeHelper = ViewThemeHelper(context, this)
    private val lineSpacingSpan: ExtraLineHeightSpan
    /**
     * Two states: index 0 matches state_activated and index 1 matches everything else. Every
     * colour array handed to ColorStateList follows this order. It is assigned only at the end of
     * init.
     */
    private val stateList: Array<IntArray>
    /**
     * Set by setAttrColorList. It is used only when it holds exactly two attribute ids, with the
     * activated colour first.
     */
    private var textColorAttrs: IntArray? = null
    /**
     * Set by setShapeAppearanceModel. It must hold at least two entries: the fill when activated,
     * then the fill when not activated.
     */
    private var rippleColorAttrs: IntArray? = null
    /**
     * Turned on by setAttrColorList and never turned off in this class. While it is true,
     * onApplyTheme uses textColorAttrs instead of themeAttr.
     */
    private var useColorList = false
    /**
     * When non-null, it wins over the theme passed to onApplyTheme, setAttrColor and
     * setAttrColorList.
     */
    private var fixedTheme: Resources.Theme? = null
    private var shapeModel: ShapeAppearanceModel? = null
    /**
     * Stored by setTextWithDrawableEnd and never cleared, so any later text that ends with endText
     * also gets this image.
     */
    private var drawableEndSpan: ImageSpan? = null
    /**
     * Theme from the last onApplyTheme, used by updateRippleBackground when it runs outside a
     * theme pass.
     */
    private var appliedTheme: Resources.Theme? = null
    // Placeholder text appended to the content; the end image span replaces it
    private val endText = "end"

    /**
     * Square size in pixels for the compound drawables; 0 leaves their bounds as they are.
     */
    private var drawableSize = 0
    /**
     * Colour attribute found under the name drawable_vector_color; 0 means the compound drawables
     * are not tinted.
     */
    private var drawableColorAttr = 0
    /**
     * Text colour attribute taken from XML and replaced by setAttrColor.
     */
    private var themeAttr = 0

    /**
     * Property initializers run after the AppCompatTextView constructor. A setText issued by that
     * constructor therefore sees this flag as false and skips the span path.
     */
    var useExtraLineSpacing = true

    init {
        val lineSpacingExtra = UiUtils.dpToPx(0)
        if (attributeSet != null) {
            fixedTheme = ThemeHelper.resolveThemeForMode(context, attributeSet)
        }
        val attrsArray: TypedArray = context.theme.obtainStyledAttributes(
            attributeSet, styleable.LPTextView, 0, 0
        )
        // The XML value of lp_lineSpacingExtra wins; lineSpacingExtra is only the fallback when
        // the attribute is absent.
        val lineSpacingSize = lineSpacingExtra.run {
            attrsArray.getDimensionPixelSize(
                styleable.LPTextView_lp_lineSpacingExtra,
                this
            )
        }
        useExtraLineSpacing =
            attrsArray.getBoolean(styleable.LPTextView_lp_useLineSpacingExtra, true)
        drawableSize =
            attrsArray.getDimensionPixelSize(styleable.LPTextView_drawableSize, 0)
        attributeSet?.let {
            drawableColorAttr = AppHelper2.findAttrResourceId(it, "drawable_vector_color", true)
        }

        attrsArray.recycle()

        // All theme setup here needs XML attributes. A view built in code keeps themeAttr at 0 and
        // is not themed during construction.
        attributeSet?.let {
            themeAttr = AppHelper2.getTextColorAttr(it)
            themeHelper.readAttributes(it)
            val themeAttr = context.theme.obtainStyledAttributes(
                it, styleable.LPThemeDef, 0, 0
            )
            val isDynamicTheme = themeAttr.getBoolean(styleable.LPThemeDef_need_init, false)
            themeAttr.recycle()
            val dynamicTheme = ThemeHelper.isDynamicTheme(context.theme)
            // Themes at once when the XML sets need_init or the context theme is dynamic. This
            // runs before stateList and lineSpacingSpan are assigned. At this point useColorList
            // is still false and shapeModel is null, so neither path that reads stateList is
            // reached.
            if (isDynamicTheme || dynamicTheme) {
                onApplyTheme(context.theme)
            }
        }

        lineSpacingSpan = ExtraLineHeightSpan(lineSpacingSize)
        stateList = arrayOf(
            intArrayOf(android.R.attr.state_activated),
            intArrayOf(-android.R.attr.state_activated)
        )
    }

    /**
     * Does nothing until both setShapeAppearanceModel inputs are present. The colours come from
     * fixedTheme, else the last applied theme, else the context theme.
     */
    private fun updateRippleBackground() {
        val shapeModel = shapeModel ?: return
        val rippleColorAttrs = rippleColorAttrs ?: return
        val theme = fixedTheme ?: appliedTheme ?: context.theme
        val shapeDrawable = MaterialShapeDrawable(shapeModel)
        // The fill is rippleColorAttrs[0] when activated and rippleColorAttrs[1] otherwise,
        // matching the order of stateList.
        val colorList = ColorStateList(
            stateList, intArrayOf(
                AppHelper2.resolveThemeColor(theme, rippleColorAttrs[0]),
                AppHelper2.resolveThemeColor(theme, rippleColorAttrs[1])
            )
        )
        shapeDrawable.fillColor = colorList
        val rippleColor =
            AppHelper2.resolveThemeColor(theme, attr.lp_ripple_color)
        // With a null mask, the ripple is bounded by its content layer, the shape drawable.
        val rippleDrawable =
            RippleDrawable(ColorStateList.valueOf(rippleColor), shapeDrawable, null)
        background = rippleDrawable
    }

    /**
     * Returns the live stateList array, not a copy. Changing its contents changes the states used
     * by later colour lists.
     */
    fun getState(): Array<IntArray> {
        return stateList
    }

    private fun updateTextColors(theme: Resources.Theme) {
        // Returns unless textColorAttrs is non-null and holds exactly two ids. Null and empty
        // arrays both return here.
        if (textColorAttrs?.isEmpty() != false || textColorAttrs?.size != 2) {
            return
        }
        val textColor = ColorStateList(
            getState(), intArrayOf(
                AppHelper2.resolveThemeColor(theme, textColorAttrs!![0]),
                AppHelper2.resolveThemeColor(theme, textColorAttrs!![1])
            )
        )
        setTextColor(textColor)
    }

    /**
     * Declared final. The constructor calls it, so an override would run before the subclass had
     * been initialised.
     */
    final override fun onApplyTheme(theme: Resources.Theme) {
        val realTheme = fixedTheme ?: theme
        appliedTheme = realTheme
        if (useColorList) {
            updateTextColors(realTheme)
        } else {
            // Without a colour list, the single themeAttr is applied.
            AppHelper2.applyThemeTextColor(this, realTheme, themeAttr)
        }
        val ds = drawableSize
        val dc = drawableColorAttr
        // The loop is skipped when neither size nor tint is set. Null slots in
        // compoundDrawablesRelative (start, top, end, bottom) are passed over by the safe calls.
        if (dc != 0 || ds != 0) {
            val drawableColor = AppHelper2.resolveThemeColor(realTheme, dc)
            for (drawable in compoundDrawablesRelative) {
                if (ds != 0) {
                    drawable?.setBounds(0, 0, ds, ds)
                }
                if (dc != 0) {
                    drawable?.clearColorFilter()
                    // SRC_IN keeps each drawable's shape and paints it entirely in drawableColor.
                    drawable?.setColorFilter(drawableColor, PorterDuff.Mode.SRC_IN)
                }
            }
        }

        themeHelper.applyTheme(realTheme)
        updateRippleBackground()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // layout is null before the first layout pass, so the first measure keeps the XML
        // font-padding setting. Once font padding is switched on here, it is not switched off
        // again, even if the text later grows to several lines.
        val l = layout
        val oldValue = includeFontPadding
        // Single-line text needs font padding when the extra line spacing span is used
        if (l != null && useExtraLineSpacing && l.lineCount == 1 && !oldValue) {
            includeFontPadding = true
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun getView(): View {
        return this
    }

    /**
     * Only stored; it takes effect at the next onApplyTheme or colour setter.
     */
    open fun setFixedTheme(theme: Resources.Theme?) {
        fixedTheme = theme
    }

    /**
     * Applies at once but leaves useColorList unchanged. After setAttrColorList, the next
     * onApplyTheme still uses the colour list.
     */
    fun setAttrColor(theme: Resources.Theme, @AttrRes attrId: Int) {
        val realTheme = fixedTheme ?: theme
        themeAttr = attrId
        AppHelper2.applyThemeTextColor(this, realTheme, attrId)
    }

    /**
     * Switches onApplyTheme to the two-colour list for good. An array without exactly two ids is
     * still stored but changes no colour.
     */
    fun setAttrColorList(theme: Resources.Theme, attrIds: IntArray) {
        val realTheme = fixedTheme ?: theme
        useColorList = true
        textColorAttrs = attrIds
        updateTextColors(realTheme)
    }

    /**
     * Replaces the view background with a ripple over a shape filled per activated state. The
     * background is rebuilt on each onApplyTheme.
     */
    open fun setShapeAppearanceModel(shapeModel: ShapeAppearanceModel, rippleColors: IntArray) {
        rippleColorAttrs = rippleColors
        this.shapeModel = shapeModel
        updateRippleBackground()
    }

    /**
     * Non-empty text with useExtraLineSpacing on is rebuilt as a spannable with the line-height
     * span and set as NORMAL, ignoring the requested type. Null text, empty text or the flag
     * turned off go straight to super with the original type.
     */
    override fun setText(text: CharSequence?, type: BufferType?) {
        text?.let { t ->
            if (t.isNotEmpty() && useExtraLineSpacing) {
                // A SpannableStringBuilder passed in is reused, so the caller's own builder
                // receives the spans.
                var sb: SpannableStringBuilder = if (text is SpannableStringBuilder) {
                    text
                } else {
                    SpannableStringBuilder(text)
                }
                val lineSpacingSpan = lineSpacingSpan
                // One span instance is shared by every call. Its lineHeight is reset to 0 before
                // it is attached to the new text.
                lineSpacingSpan.lineHeight = 0
                sb.setSpan(lineSpacingSpan, 0, t.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                // The end image covers the trailing placeholder text
                drawableEndSpan?.takeIf { sb.endsWith(endText) }?.let {
                    // Applied only when the text ends with endText. For example, "Song" plus "end" is
                    // "Songend", and the image covers indices 4 to 7.
                    sb.setSpan(
                        it, sb.length - endText.length, sb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                // Exceptions from super.setText are dropped. The method returns either way, so the
                // plain super call below never runs for this text.
                try {
                    super.setText(sb, BufferType.NORMAL)
                } catch (ignore: Exception) {
                }
                return
            }
        }
        super.setText(text, type)
    }

    /**
     * drawableEndSpan is stored before setText so that setText can find it. With
     * useExtraLineSpacing off, setText skips the span step and endText shows as plain text.
     */
    fun setTextWithDrawableEnd(text: String, drawableEnd: ImageSpan) {
        val sb = StringBuilder(text)
        sb.append(endText)

        drawableEndSpan = drawableEnd
        setText(sb.toString())
    }
}
