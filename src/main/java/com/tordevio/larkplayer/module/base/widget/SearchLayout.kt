/*
 * A search view that inflates search_layout and, after the parent's initViews, installs a search
 * listener and a click listener, both built on this view. handleOutsideTouch drops focus from the
 * search field and hides the keyboard when a touch lands outside this layout's bounds.
 */
package com.tordevio.larkplayer.module.base.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import app.core.ActionDispatcher
import app.core.ViewUtils
import app.core.ClickDispatcher4
import com.tordevio.larkplayer.module.search.ActionBarSearchView
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

open class SearchLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_VALUE,
) : ActionBarSearchView(context, attrs, defStyleAttr) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    var onSearchListener: ((Any?, Any?) -> Any?)? = null

    override fun getLayoutId() = R.layout.search_layout

    override fun initViews() {
        super.initViews()
        search_listener = ActionDispatcher(19, this)
        setOnClickListener(ClickDispatcher4(17, this))
    }

    /**
     * Acts only when view is searchTextView. getHitRect gives this layout's bounds in its parent's
     * coordinates, so ev must use that same coordinate space for the containment test to be
     * correct.
     */
    fun handleOutsideTouch(view: View?, ev: MotionEvent) {
        if (view == searchTextView) {
            val hitRect = Rect()
            getHitRect(hitRect)
            if (!hitRect.contains(ev.x.toInt(), ev.y.toInt())) {
                searchTextView.clearFocus()
                ViewUtils.hideKeyboard(searchTextView)
            }
        }
    }
}
