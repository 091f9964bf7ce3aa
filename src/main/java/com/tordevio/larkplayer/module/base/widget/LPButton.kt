/*
 * Material button whose fill, stroke, text, icon and ripple colors come from a packed state
 * integer and are resolved against a theme chosen per button. stateFlags holds three fields side
 * by side: a theme mode in the low nibble, a button state in bits 4–7 and a fill style in bits
 * 8–11. setState rewrites one field through its mask. Colors start as attribute-id pairs looked up
 * per state and are resolved through ThemeHelper against the mode theme or a fixed theme. The
 * refreshing setters, setFixedTheme and onApplyTheme call applyColors, then set text and icon tint
 * from getStateColors.
 */
package com.tordevio.larkplayer.module.base.widget

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import androidx.core.view.ViewCompat
import app.core.BannerResources
import app.core.ThemeHelper
import app.core.ThemeAware
import com.google.android.material.button.MaterialButton
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.RelativeCornerSize
import com.google.android.material.shape.ShapeAppearanceModel
import com.bratevia.base.R
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R.styleable

open class LPButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : MaterialButton(context, attrs, defStyleAttr), ThemeAware {

    val attrs: AttributeSet? = attrs

    /**
     * Three non-overlapping bit fields inside stateFlags: mode in bits 0–3, button state in bits
     * 4–7, fill style in bits 8–11. The getters below mask but do not shift, so results are
     * compared with the unshifted companion constants.
     */
    protected val modeMask = 0b00001111
    protected val stateMask = 0b11110000
    protected val fillStyleMask = 0b111100000000

    /**
     * Packed state. With mode 1, BUTTON_COMMON_MAIN_RIM and the default fill it holds 0x001 |
     * 0x010 | 0x100 = 0x111. Assigning it directly skips the enabled and color refresh that
     * setState performs.
     */
    var stateFlags: Int = 0

    @ButtonState
    fun getButtonState(): Int = stateFlags and stateMask

    @FillStyle
    fun getFillStyle(): Int = stateFlags and fillStyleMask

    fun getModeState(): Int = stateFlags and modeMask

    /**
     * Each corner is rounded at half of the shorter side, giving a pill outline; used when XML
     * names no shapeAppearance.
     */
    private val shapeAppearanceModel = ShapeAppearanceModel.builder()
        .setTopLeftCorner(CornerFamily.ROUNDED, RelativeCornerSize(0.5f))
        .setTopRightCorner(CornerFamily.ROUNDED, RelativeCornerSize(0.5f))
        .setBottomLeftCorner(CornerFamily.ROUNDED, RelativeCornerSize(0.5f))
        .setBottomRightCorner(CornerFamily.ROUNDED, RelativeCornerSize(0.5f))
        .build()

    /**
     * Attribute-id pairs of <fill, content> per button state. The ids are resolved to colors only
     * when colors are applied, so a theme switch needs no rebuild.
     */
    private val defaultFillColors = mapOf(
        // Invert color
        BUTTON_COMMON_MAIN_RIM to Pair(R.attr.content_main, R.attr.bg_main),
        BUTTON_COMMON_MAIN_MODAL to Pair(R.attr.bg_overlay, R.attr.content_main),
        BUTTON_WARNING to Pair(R.attr.warn_bg, R.attr.warn_content),
        BUTTON_DISABLED to Pair(R.attr.bg_overlay, R.attr.content_weak)
    )

    /**
     * Attribute-id pairs of <stroke, content> per state, used by getStrokeColors when no override
     * exists.
     */
    private val defaultStrokeColors = mapOf(
        BUTTON_COMMON_MAIN_RIM to Pair(R.attr.content_main, R.attr.content_main),
        BUTTON_COMMON_MAIN_MODAL to Pair(R.attr.bg_overlay_top, R.attr.bg_overlay_top),
        BUTTON_WARNING to Pair(R.attr.content_opacity_08, R.attr.content_opacity_08),
        BUTTON_DISABLED to Pair(R.attr.bg_overlay_top, R.attr.bg_overlay_top)
    )

    /**
     * Per-state <fill, content> attribute pairs from setFillColorForState; they take precedence
     * over defaultFillColors.
     */
    private val fillColors: MutableMap<Int, Pair<Int, Int>> = mutableMapOf()
    private val fillColorOverrides: MutableMap<Int, Pair<Int, Int>> = mutableMapOf()
    /**
     * Only setStrokeColorForOverride writes this map, and always under BUTTON_COMMON_MAIN_MODAL.
     */
    private val strokeColorOverrides: MutableMap<Int, Pair<Int, Int>> = mutableMapOf()

    /**
     * Style resource id from the XML shapeAppearance attribute; 0 means the built-in pill shape is
     * used.
     */
    private var shapeAppearanceResId: Int = 0

    private var fixedTheme: Resources.Theme? = null

    /**
     * Resolved on every read. Modes 2 and 3 select themes by id, and any other mode follows
     * BannerResources' current theme. A non-null fixedTheme replaces whichever theme was chosen.
     */
    private val theme: Resources.Theme
        get() {
            val modeState = getModeState()
            val bannerResources = BannerResources.getInstance(context)
            return when (modeState) {
                2 -> BannerResources.getThemeById(1000)
                3 -> BannerResources.getThemeById(2000)
                else -> bannerResources.getCurrentTheme()
            }.let { fixedTheme ?: it }
        }

    /**
     * Fields are read with notify set to false, so no colors are applied while stateFlags is half
     * filled. Without XML attributes stateFlags stays 0, which makes state, fill style and mode
     * all 0, and colors fall through to the fallback pairs.
     */
    init {
        attrs?.let {
            context.obtainStyledAttributes(attrs, styleable.LPButton).apply {
                setState(getInteger(styleable.LPButton_buttonState, BUTTON_COMMON_MAIN_RIM), stateMask, false)
                setState(getInteger(styleable.LPButton_buttonFillStyle, BUTTON_FILL_STYLE_DEFAULT), fillStyleMask, false)
                shapeAppearanceResId =
                    ThemeHelper.findAttrResourceId(attrs, "shapeAppearance", false)
                recycle()
            }
        }
        attrs?.let {
            context.theme.obtainStyledAttributes(attrs, styleable.LPThemeDef, 0, 0).apply {
                setState(getInteger(styleable.LPThemeDef_mode, 1), modeMask, false)
                recycle()
            }
        }
        isClickable = true
        if (getButtonState() == BUTTON_DISABLED) updateEnabled()
        // This must be set before the color calls below, because the theme getter reads
        // fixedTheme.
        fixedTheme = attrs?.let {
            ThemeHelper.resolveThemeForMode(context, attrs)
        }
        getStateColors().let {
            setTextColor(it.second)
            setIconTint(ColorStateList.valueOf(it.second))
        }
        applyColors(theme)
    }

    // Return <Fill, Content>
    private fun getFillColors(): Pair<Int, Int> {
        val colorOverride = fillColorOverrides[getButtonState()]
        if (colorOverride != null) {
            return colorOverride
        }
        val theme = theme
        // Lookup order is the per-state pair from setFillColorForState, then the default table,
        // then content_main on white_solid. For example, BUTTON_WARNING with no custom pair gives
        // warn_bg fill and warn_content text.
        return (fillColors.getOrElse(getButtonState()) {
            defaultFillColors.getOrElse(getButtonState()) {
                Pair(R.attr.content_main, R.attr.white_solid)
            }
        }.let {
            Pair(ThemeHelper.getAttrColor(theme, it.first), ThemeHelper.getAttrColor(theme, it.second))
        })
    }

    // Return <Stroke, Content>
    private fun getStrokeColors(): Pair<Int, Int> {
        val theme = theme
        val colorOverride = strokeColorOverrides[getButtonState()]
        if (colorOverride != null) {
            // Overrides are attribute ids too and are resolved here against the same theme.
            return Pair(
                ThemeHelper.getAttrColor(theme, colorOverride.first),
                ThemeHelper.getAttrColor(theme, colorOverride.second)
            )
        }
        return (defaultStrokeColors.getOrElse(getButtonState()) {
            Pair(R.attr.brand_main, R.attr.white_solid)
        }.let {
            Pair(
                if ((getButtonState() == BUTTON_COMMON_MAIN_RIM) && (getFillStyle() != BUTTON_FILL_STYLE_RIM)) {
                    Color.TRANSPARENT
                } else {
                    ThemeHelper.getAttrColor(theme, it.first)
                },
                ThemeHelper.getAttrColor(theme, it.second)
            )
        })
    }

    /**
     * Text and icon color comes from the content half of whichever pair actually draws the button:
     * the stroke pair for rim style (transparent fill), the fill pair otherwise. For example, RIM
     * state gives content_main text in rim style and bg_main text in default style.
     */
    private fun getStateColors(): Pair<Int, Int> {
        return if (getFillStyle() == BUTTON_FILL_STYLE_RIM) {
            getStrokeColors()
        } else {
            getFillColors()
        }
    }

    /**
     * Fill and stroke use the theme property, not the parameter; the parameter feeds only the
     * ripple color. Every caller here passes this.theme. Rim style clears the background tint so
     * only the stroke shows.
     */
    fun applyColors(theme: Resources.Theme) {
        // Set fill color
        val fill = if (getFillStyle() == BUTTON_FILL_STYLE_RIM) {
            Color.TRANSPARENT
        } else {
            getFillColors().first
        }
        ViewCompat.setBackgroundTintList(this, ColorStateList.valueOf(fill))

        // Set stroke color
        setStrokeColor(ColorStateList.valueOf(getStrokeColors().first))

        // Set ripple color
        setRippleColor(ColorStateList.valueOf(ThemeHelper.getAttrColor(theme, R.attr.lp_ripple_color)))

        // Set shape appearance
        if (shapeAppearanceResId != 0) {
            setShapeAppearanceModel(
                ShapeAppearanceModel.builder(
                    context, shapeAppearanceResId, 0
                )
                    .build()
            )
        } else {
            setShapeAppearanceModel(shapeAppearanceModel)
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class ButtonState

    @Retention(AnnotationRetention.SOURCE)
    annotation class FillStyle

    fun setButtonState(@ButtonState state: Int) {
        setState(state, stateMask, true)
    }

    /**
     * Only BUTTON_DISABLED disables the view; any other state re-enables it.
     */
    fun updateEnabled() {
        isEnabled = getButtonState() != BUTTON_DISABLED
    }

    // Replaces the bits selected by mask; colors are refreshed only when notify is set
    fun setState(state: Int, mask: Int, notify: Boolean) {
        val prevState = stateFlags
        // Example: stateFlags 0x111 with setState(BUTTON_WARNING, stateMask, true) keeps 0x101
        // outside the mask and adds 0x30, giving 0x131.
        stateFlags = (state and mask) or (stateFlags and mask.inv())
        if (!notify) {
            return
        }
        // No bit changed, so the refresh is skipped.
        if ((prevState xor stateFlags) == 0) {
            return
        }
        // Update isEnabled
        if ((stateFlags xor prevState) and stateMask != 0) {
            updateEnabled()
        }
        applyColors(theme) // Update fill and stroke colors
        getStateColors().let {
            setTextColor(it.second) // Set text color
            setIconTint(ColorStateList.valueOf(it.second)) // Set icon color
        }
    }

    /**
     * colors holds attribute ids, not color ints. The view refreshes only if state is the current
     * button state; otherwise the pair is used once setButtonState switches to it.
     */
    fun setFillColorForState(@ButtonState state: Int, colors: Pair<Int, Int>) {
        fillColors[state] = colors
        if (getButtonState() == state) {
            applyColors(theme) // Update fill and stroke colors
            getStateColors().let {
                setTextColor(it.second) // Set text color
                setIconTint(ColorStateList.valueOf(it.second)) // Set icon color
            }
        }
    }

    /**
     * The pair is always stored under BUTTON_COMMON_MAIN_MODAL, so it affects buttons only in that
     * state.
     */
    fun setStrokeColorForOverride(colors: Pair<Int, Int>) {
        strokeColorOverrides[BUTTON_COMMON_MAIN_MODAL] = colors
        if (getButtonState() == BUTTON_COMMON_MAIN_MODAL) {
            applyColors(theme) // Update fill and stroke colors
            getStateColors().let {
                setTextColor(it.second) // Set text color
                setIconTint(ColorStateList.valueOf(it.second)) // Set icon color
            }
        }
    }

    override fun getView(): View {
        return this
    }

    /**
     * The incoming theme is ignored; colors follow this button's own mode or fixed theme.
     */
    override fun onApplyTheme(theme: Resources.Theme) {
        applyColors(this.theme) // Update fill and stroke colors
        getStateColors().let {
            setTextColor(it.second) // Set text color
            setIconTint(ColorStateList.valueOf(it.second)) // Set icon color
        }
    }

    /**
     * Passing null returns to the mode-selected theme; colors are refreshed at once.
     */
    fun setFixedTheme(theme: Resources.Theme?) {
        fixedTheme = theme
        applyColors(this.theme) // Update fill and stroke colors
        getStateColors().let {
            setTextColor(it.second) // Set text color
            setIconTint(ColorStateList.valueOf(it.second)) // Set icon color
        }
    }

    companion object {
        /**
         * Button states occupy bits 4–7 and are compared as whole values. BUTTON_WARNING (0x30)
         * shares the bits of RIM (0x10) and MODAL (0x20), so states cannot be combined as flags.
         */
        const val BUTTON_COMMON_MAIN_RIM = 1 shl 4

        const val BUTTON_COMMON_MAIN_MODAL = 1 shl 5

        const val BUTTON_WARNING = 3 shl 4

        const val BUTTON_DISABLED = 1 shl 6

        /**
         * Fill styles occupy bits 8–11; any value other than BUTTON_FILL_STYLE_RIM draws a filled
         * background.
         */
        const val BUTTON_FILL_STYLE_DEFAULT = 1 shl 8

        const val BUTTON_FILL_STYLE_RIM = 1 shl 9
    }
}
