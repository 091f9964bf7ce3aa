package app.core

import android.view.View
import android.view.ViewGroup

/**
 * Makes room under a list for the mini player bar while the bar shows, and gives it back when
 * the bar hides.
 */
object ViewExtensions {

    @JvmStatic
    fun addBottomPadding(view: View?) {
        setBottomPadding(view, BarHeights.getMiniBarHeight())
    }

    @JvmStatic
    fun removeBottomPadding(view: View?) {
        setBottomPadding(view, 0)
    }

    @JvmStatic
    fun addScrollBarBottomMargin(view: View?) {
        setBottomMargin(view, BarHeights.getMiniBarHeight())
    }

    @JvmStatic
    fun removeScrollBarBottomMargin(view: View?) {
        setBottomMargin(view, 0)
    }

    private fun setBottomPadding(view: View?, bottom: Int) {
        view ?: return
        view.setPaddingRelative(view.paddingStart, view.paddingTop, view.paddingEnd, bottom)
        // The last rows scroll into the padding instead of being cut off above it.
        (view as? ViewGroup)?.clipToPadding = false
    }

    private fun setBottomMargin(view: View?, bottom: Int) {
        val params = view?.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.bottomMargin = bottom
        view.layoutParams = params
    }
}
