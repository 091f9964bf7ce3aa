/*
 * Lazily hosts one child fragment picked by the "key_tab" argument: "videos" gives a video grid
 * and "folders" gives VideoFolderFragment. The root view is a full-size FrameLayout whose id is
 * the container that loadData replaces. notifyChanged forwards to the child when this fragment is
 * added; otherwise it sets pendingRefresh, which loadData replays after committing the child.
 */
package com.tordevio.larkplayer.module.video

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.commit
import app.core.PlaybackChangeListener
import com.tordevio.v4.gui.base.BaseFragment
import com.tordevio.v4.gui.base.BaseLazyFragment
import com.tordevio.v4.gui.fragment.SearchBarVideoGridFragment
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class MainVideoContentFragment : BaseLazyFragment(), PlaybackChangeListener {
    
    var currentFragment: BaseFragment? = null
    var pendingRefresh = false
    /**
     * Forwarding happens only if a child exists, this fragment is added, and the child implements
     * PlaybackChangeListener.
     */
    override fun notifyChanged() {
        currentFragment?.let {
            if (isAdded) {
                (it as? PlaybackChangeListener)?.notifyChanged()
                return
            }
        }
        // Forwarded once the child fragment has been created
        pendingRefresh = true
    }
    
    override fun loadData() {
        dataLoaded = true
        val tab = arguments?.getString("key_tab") ?: ""
        // Any other or missing tab yields null, so no child is committed and currentFragment stays
        // unset.
        val fragment = when {
            tab == "videos" -> {
                SearchBarVideoGridFragment()
            }
            tab == "folders" -> {
                VideoFolderFragment()
            }
            else -> {
                null
            }
        }
        if (isAdded && fragment != null) {
            currentFragment = fragment
            // allowStateLoss lets the replace run even after state is saved, though such a
            // transaction is not kept across state restore.
            childFragmentManager.commit(allowStateLoss = true) {
                replace(R.id.content, fragment)
            }
            // currentFragment is already set and isAdded is true, so this call forwards to the
            // child instead of setting the flag again.
            if (pendingRefresh) {
                notifyChanged()
                pendingRefresh = false
            }
        }
    }
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FrameLayout(inflater.context).apply {
            id = R.id.content
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }
}
