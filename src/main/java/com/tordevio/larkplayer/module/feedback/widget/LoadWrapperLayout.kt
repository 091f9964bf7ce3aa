/*
 * The three views are set from outside. Each show call makes the chosen view visible and sets the
 * other two to GONE.
 */
package com.tordevio.larkplayer.module.feedback.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/** Shows one of its content, error and loading views at a time. */
class LoadWrapperLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    var contentView: View? = null
    var errorView: View? = null
    var progressView: View? = null
    var loaderConfig: Any? = null

    fun showLoading() {
        show(progressView)
    }

    fun showContent() {
        show(contentView)
    }

    fun showError() {
        show(errorView)
    }

    /**
     * There is no separate no-network view, so this shows the error view.
     */
    fun showNoNetwork() {
        show(errorView)
    }

    private fun show(view: View?) {
        // Compares by identity. Null slots are skipped, and when the chosen view is null every set
        // view goes GONE.
        for (child in listOf(contentView, errorView, progressView)) {
            child?.visibility = if (child === view) View.VISIBLE else View.GONE
        }
    }
}
