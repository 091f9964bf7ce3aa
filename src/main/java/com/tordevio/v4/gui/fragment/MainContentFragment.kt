/*
 * Shows one child screen, picked by the "key_tab" argument, inside a full-size FrameLayout. The
 * lazy-loading base calls loadData to create the child, and for the "Video" tab that happens
 * without lazy loading. Once the child exists, page changes, visibility changes and received
 * results are passed on to it. Before that, these calls do nothing.
 */
package com.tordevio.v4.gui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.core.PageChangeListener2
import app.core.PlaybackChangeListener
import com.tordevio.larkplayer.gui.audio.SongsFragment
import com.tordevio.larkplayer.module.video.VideoFolderFragment
import com.tordevio.larkvideo.fragment.main.MainShortsFragment
import com.tordevio.v4.gui.base.BaseFragment
import com.tordevio.v4.gui.base.BaseLazyFragment
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class MainContentFragment : BaseLazyFragment(), PageChangeListener2 {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    protected var currentFragment: BaseFragment? = null

    /**
     * Only "Video" turns lazy loading off. A missing argument, or any other tab, keeps it on.
     */
    override fun isLazyLoadEnabled(): Boolean {
        val tab = arguments?.getString("key_tab")
        return when (tab) {
            "Video" -> false
            else -> true
        }
    }

    override fun loadData() {
        // A missing argument becomes "" through orEmpty and, like any unknown tab, maps to null,
        // so no child is ever shown.
        fun newInstance(): BaseFragment? = when (arguments?.getString("key_tab").orEmpty()) {
            "AudioPlaylists" -> MainAudioPlaylistFragment()
            "VideoPlaylists" -> MainVideoPlaylistFragment()
            "Music" -> SongsFragment()
            "Video" -> SearchBarVideoGridFragment()
            "MV" -> MVFragment()
            "Folder" -> VideoFolderFragment()
			"Gallery" -> GalleryVideoFragment()
            "Shorts" -> MainShortsFragment()
            else -> null
        }

        // This is set before the child is created, so the load counts as done even when the tab is
        // unknown or the fragment is not attached.
        dataLoaded = true

        val fragment = newInstance()

        // The replace needs the fragment to be attached so its childFragmentManager can be used.
        // commitAllowingStateLoss lets the swap run even after the instance state has been saved.
        if (isAdded && fragment != null) {
            currentFragment = fragment
            childFragmentManager.beginTransaction()
                .replace(R.id.content, fragment)
                .commitAllowingStateLoss()
        }
    }

    override fun onPageChanged(item: Int) {
        (currentFragment as? PageChangeListener2)?.onPageChanged(item)
    }

    override fun startVisibleTracking() {
        super.startVisibleTracking()
        // Only a child that implements PlaybackChangeListener is told to refresh when this
        // container becomes visible.
        if (currentFragment != null && isAdded) {
            (currentFragment as? PlaybackChangeListener)?.notifyChanged()
        }
        // The child's visibility hint follows this container, turning true here and false in
        // endVisibleTracking.
        currentFragment?.userVisibleHint = true
    }

    override fun endVisibleTracking() {
        super.endVisibleTracking()
        currentFragment?.userVisibleHint = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val frameView = FrameLayout(inflater.context)
        // This id must match R.id.content, the container that loadData replaces into.
        frameView.id = R.id.content
        frameView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return frameView
    }

    override fun onResultReceived(requestCode: Int, data: Intent?) {
        // Results that arrive before a child exists, or while detached, are dropped.
        if (currentFragment != null && isAdded) {
            currentFragment?.onResultReceived(requestCode, data)
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
    }
}
