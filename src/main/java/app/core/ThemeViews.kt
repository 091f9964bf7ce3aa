package app.core

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.View

/** The colour that the theme attribute points at; 0 when there is no theme or attribute. */
fun Resources.Theme?.resolveThemeColor(attr: Int): Int = AppHelper2.resolveThemeColor(this, attr)

fun AttributeSet.getBackgroundAttr(): Int = AppHelper2.getBackgroundAttr(this)

fun AttributeSet.findAttrResourceId(name: String, attrOnly: Boolean): Int =
    AppHelper2.findAttrResourceId(this, name, attrOnly)

fun View.applyThemeBackground(theme: Resources.Theme?, attr: Int) {
    AppHelper2.applyThemeBackground(this, theme, attr)
}

fun Resources.Theme?.resolveColor(attr: Int): Int = AppHelper2.resolveThemeColor(this, attr)

fun Resources.Theme?.isDynamicTheme(): Boolean = ThemeHelper.isDynamicTheme(this)

/** The theme that the layout fixes for the view (light or dark), or null to follow the app. */
fun resolveThemeForMode(context: Context, attrs: AttributeSet): Resources.Theme? =
    ThemeHelper.resolveThemeForMode(context, attrs)

@JvmName("resolveContextThemeForMode")
fun Context.resolveThemeForMode(attrs: AttributeSet): Resources.Theme? = ThemeHelper.resolveThemeForMode(this, attrs)
