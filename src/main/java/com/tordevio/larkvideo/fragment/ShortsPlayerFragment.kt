/*
 * Runs the full-screen shorts video player and keeps its state in the activity-scoped
 * PlayerViewModel, which holds the player manager, position and state live data, a listener list,
 * the start time and the played-video count. onViewCreated wires the binding's player view,
 * gesture view, buttons and seek bar to listeners and registers this fragment in the view model's
 * listener list, and onDestroyView removes it again. onResume switches to play mode 2, and onPause
 * puts back prePlayMode, which is kept across recreation through the saved state. onStart and
 * onStop register with the event bus, and onStop also pauses playback. onDestroy leaves shorts
 * mode in PlayerManager and reports how long the user played and how many videos.
 */
package com.tordevio.larkvideo.fragment

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.tordevio.larkplayer.eventbus.PlayFileNotExistEvent
import com.tordevio.larkplayer.media.MediaWrapper
import com.tordevio.v4.gui.base.BaseFragment
import com.tordevio.v4.gui.base.BaseMusicActivity
import androidx.databinding.DataBindingUtil as BindingInflater
import app.core.ActionRunnable
import app.core.SystemUtils
import app.core.EventBusUtils
import app.core.FragmentShortsPlayerBinding
import app.core.Marker19
import app.core.ShortsProgressUpdater
import app.core.ObserverAdapter
import app.core.PlayerClickListener
import app.core.PlayerManager
import app.core.PlaybackManager2
import app.core.DebugLog
import app.core.RendererListener
import app.core.SeekBarChangeHandler
import app.core.MediaSelectionListener
import app.core.PlayerViewModel
import app.core.PlaybackReporter2
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class ShortsPlayerFragment : BaseFragment(), MediaSelectionListener, RendererListener, Marker19 {
    /**
     * Scoped to the activity, so the same instance and its state outlive this fragment's view and
     * are shared with anything else in that activity.
     */
    val viewModel: PlayerViewModel by activityViewModels()

    lateinit var binding: FragmentShortsPlayerBinding

    /**
     * Read when the fragment is constructed, before onResume switches to mode 2, so it holds the
     * mode that onPause must restore.
     */
    var prePlayMode: Int = PlaybackManager2.getPlayMode(true)

    private val seekBarListener = SeekBarChangeHandler(2, this)

    override fun getPageName(): String = "/shorts/player/"

    fun requestRefresh() {
        viewModel.refreshSignal.postValue(true)
    }

    /**
     * Always consumes the back press and finishes the whole activity with its return transition
     * instead of letting the fragment be popped.
     */
    override fun onBackPressed(): Boolean = true.also {
        activity?.finishAfterTransition()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            // A missing key reads as 1, and a negative stored value is ignored, which keeps the
            // value read in the field initializer.
            val savedPlayMode = savedInstanceState.getInt("key_pre_play_mode", 1)
            if (savedPlayMode >= 0) {
                prePlayMode = savedPlayMode
            }
            SystemUtils.isDebugLoggerEnabled()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = BindingInflater.inflate(inflater, R.layout.fragment_shorts_player, container, false) as FragmentShortsPlayerBinding
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.player.setPlayer(null)
        // Read before the PlayerManager calls below, so the exit report names the media that was
        // current when the screen closed.
        val exitMedia = PlaybackManager2.getCurrentMedia()
        viewModel.let {
            SystemUtils.isDebugLoggerEnabled()
            PlayerManager.restoreState(it.savedPlayState)
            PlayerManager.setShortsMode(false)
            PlayerManager.setShortsAutoPlay(false)
            PlaybackManager2.getCurrentMedia()?.let { media ->
                if (media.isVideo() && !media.hasFlag(4)) {
                    PlayerManager.resetMedia()
                }
            }
            PlayerManager.setShortsState(0)
        }
        viewModel.let {
            // A startTime of 0 means playback never started, so 0 is reported instead of the full
            // uptime; for example, startTime 0 at uptime 500000 reports 0, not 500000.
            val playedTime = SystemClock.uptimeMillis() - it.startTime
            exitMedia?.let { media ->
                PlaybackReporter2.reportMapEvent(
                    "exit_playing",
                    "shorts",
                    media,
                    mapOf(
                        "single_played_time" to (if (it.startTime == 0L) 0L else playedTime),
                        "single_played_videos_count" to it.playedVideosCount
                    )
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with listeners.add in onViewCreated, so the activity-scoped list doesn't keep a
        // fragment that has no view.
        viewModel.listeners.remove(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN) fun onMessageEvent(event: PlayFileNotExistEvent) {
        SystemUtils.isDebugLoggerEnabled()
    }

    override fun onPause() {
        super.onPause()
        // Restore the play mode that was active before entering shorts
        PlaybackManager2.setPlayMode(prePlayMode, true, false)
    }

    override fun onResume() {
        super.onResume()
        (activity as? BaseMusicActivity)?.runWhenConnected(ActionRunnable(9, this))
        // Mode 2 stays in force only while resumed; onPause restores prePlayMode, so these two
        // calls must stay paired.
        PlaybackManager2.setPlayMode(2, true, true)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("key_pre_play_mode", prePlayMode)
    }

    override fun onStart() {
        super.onStart()
        // Registered in onStart and unregistered in onStop, so onMessageEvent is delivered only
        // while the fragment is started.
        EventBusUtils.register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBusUtils.unregister(this)
        viewModel.let {
            if (PlaybackManager2.isPlaying()) {
                // The flag is set only when something was actually playing, and before the pause
                // call.
                it.pausedByUser = true
                DebugLog.log(1, "VideoPlayerActivity#onStop()", false)
                PlaybackManager2.pause()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.gestureView.setOnClickListener(
            PlayerClickListener(
                this,
                0
            )
        )
        binding.player.setRendererListener(this)
        binding.actionButton.setOnClickListener(PlayerClickListener(this, 1))
        binding.menuButton.setOnClickListener(PlayerClickListener(this, 2))
        binding.seekBar.setOnSeekBarChangeListener(seekBarListener)
        binding.gestureView.setGestureCallback(this)
        viewModel.let {
            (activity as? BaseMusicActivity)?.runWhenConnected(ActionRunnable(15, it))
            // An existing manager in the view model is reused across view recreation;
            // PlaybackManager2 is asked for one only when none is held yet.
            if (it.playerManager == null) {
                it.playerManager = PlaybackManager2.playerManager()
            }
            it.playerManager?.setPlayerView(binding.player)
        }
        // Both observers are bound to viewLifecycleOwner, so they detach when the view is
        // destroyed, even though the view model lives on.
        viewModel.positionLiveData.observe(viewLifecycleOwner, ObserverAdapter(17, ShortsProgressUpdater(this, 0)))
        viewModel.stateLiveData.observe(viewLifecycleOwner, ObserverAdapter(17, ShortsProgressUpdater(this, 1)))
        viewModel.listeners.add(this)
    }

    override fun onMediaSelected(mediaWrapper: MediaWrapper?) {
        // Resets the overlay for a new item: the operation bar and time text are hidden, and the
        // seek bar is made fully transparent, leaving only the thin progress bar visible.
        binding.clOperation.setVisibility(View.GONE)
        binding.seekBar.setAlpha(0f)
        binding.progressNormal.setVisibility(View.VISIBLE)
        binding.tvTime.setVisibility(View.GONE)
        mediaWrapper?.let {
            // For non-null media, both bars use the media length, converted to Int, as their max
            // and restart at 0; a null media only gets the visibility changes above.
            binding.seekBar.setMax(it.getLength().toInt())
            binding.progressNormal.setMax(it.getLength().toInt())
            binding.seekBar.setProgress(0)
            binding.progressNormal.setProgress(0)
        }
    }

    companion object {
        const val DEFAULT_VALUE8 = 0
    }
}
