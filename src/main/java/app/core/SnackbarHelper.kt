package app.core

import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import com.google.android.material.snackbar.Snackbar

/**
 * Styling and showing of the app's snackbars.
 */
object SnackbarHelper {

    /**
     * Sets the side and bottom margins from the two dimen resources and rounds the corners by
     * cornerRadius dp.
     */
    @JvmStatic
    fun applyStyle(snackbar: Snackbar, horizontalMarginRes: Int, bottomMarginRes: Int, cornerRadius: Float) {
        val view = snackbar.view
        val res = view.resources
        (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            val horizontal = res.getDimensionPixelSize(horizontalMarginRes)
            it.setMargins(horizontal, it.topMargin, horizontal, res.getDimensionPixelSize(bottomMarginRes))
            view.layoutParams = it
        }
        view.background = GradientDrawable().apply {
            this.cornerRadius = cornerRadius * res.displayMetrics.density
        }
    }

    @JvmStatic
    fun setBackgroundTint(snackbar: Snackbar, color: Int) {
        snackbar.setBackgroundTint(color)
    }
}
