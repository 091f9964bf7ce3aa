package com.tordevio.larkplayer.gui.browser

import android.os.Bundle
import com.tordevio.v4.gui.base.BaseLazyFragment

/**
 * A page of media in the main tabs. It is told when its view is ready (attached) and gone
 * (detached), and when the user starts and stops seeing it (shown, hidden).
 */
abstract class MediaBrowserFragment : BaseLazyFragment() {

    /** The source that opened this page, from its arguments; null when they name none. */
    fun getSourceTagOrNull(): String? = source

    /** Whether the page's view exists (between onCreateView and onDestroyView). */
    val isViewCreated: Boolean
        get() = view != null

    /** The position source that reports of this page carry. */
    open fun getPositionSource(): String = getSourceTagOrNull() ?: ""

    open fun onPageAttached() {}

    open fun onPageDetached() {}

    open fun onPageShown() {}

    open fun onPageHidden() {}

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        onPageAttached()
    }

    override fun onDestroyView() {
        onPageDetached()
        super.onDestroyView()
    }

    override fun startVisibleTracking() {
        super.startVisibleTracking()
        onPageShown()
    }

    override fun endVisibleTracking() {
        onPageHidden()
        super.endVisibleTracking()
    }
}
