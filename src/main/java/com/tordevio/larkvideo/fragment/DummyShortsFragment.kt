/*
 * Hosts a shorts page for the index passed as "key_position". On view creation it sets that index
 * on a lazily built PlaybackQueueViewModel and asks the model to play the next track. It then
 * observes the model's track and title LiveData for the lifetime of the view. onDestroyView
 * detaches the model's player-state listener from PlaybackManager2.
 */
package com.tordevio.larkvideo.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.core.ActionRunnable
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.core.LPImageProgressBinding
import app.core.PlaybackManager2
import app.core.ObserverAdapter
import app.core.PlaybackQueueViewModel
import app.core.ShortsUpdateCallback
import com.tordevio.v4.gui.base.BaseFragment
import com.tordevio.v4.gui.base.BaseMusicActivity
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class DummyShortsFragment : BaseFragment() {

    var binding: LPImageProgressBinding? = null

    var position = -1
    /**
     * Created on first access and kept for the fragment's lifetime, so it outlives view
     * recreation. Observing with viewLifecycleOwner below stops observers from piling up across
     * views.
     */
    val viewModel by lazy { PlaybackQueueViewModel() }

    override fun getPageName() = "shorts"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.fragment_dummy_shorts, container, false) as LPImageProgressBinding?
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        PlaybackManager2.removeListener(viewModel.onPlayerStateChanged)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments or a missing key both give -1.
        position = arguments?.getInt("key_position", -1) ?: -1
        val hostActivity = activity
        val currentIndex = position
        with(viewModel) {
            (hostActivity as? BaseMusicActivity)?.runWhenConnected(ActionRunnable(14, this))
            // Inside with, the local currentIndex shadows the model's property, so this@with is
            // needed to assign the property.
            this@with.currentIndex = currentIndex
            playNextTrack()
            trackLiveData.observe(
                viewLifecycleOwner,
                ObserverAdapter(16, ShortsUpdateCallback(this@DummyShortsFragment, 0))
            )

            titleLiveData.observe(
                viewLifecycleOwner,
                ObserverAdapter(16, ShortsUpdateCallback(this@DummyShortsFragment, 1))
            )
        }
    }

    override fun onBackPressed() = true
}
