/*
 * Base player screen that binds its playback controls to the global PlaybackManager2 and keeps
 * them in step with it. onCreateView gets the activity-scoped view models and inflates
 * getLayoutId(). onActivityCreated then finds the shared views, wires click, touch and seek
 * listeners, creates serviceCallback and serviceListener, and starts observing playbackState.
 * State comes back through the view model observer and updatePlayerUi (play button, mode icon,
 * like button, bound media), through updateProgressBar (seek bar and times) and through the
 * EventBus handlers (like status, media info). startVisibleTracking attaches the service listener
 * and callback and onStop detaches them, while subclasses customise the screen through the open
 * hooks.
 */
package com.tordevio.v4.gui.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import app.core.ActionDispatcher
import app.core.CommonUtils
import app.core.ConscryptPlatform2
import app.core.AppUtils2
import app.core.LazyFactory2
import app.core.DebugLog
import app.core.DelayedTaskScheduler
import app.core.LikeTipPopup
import app.core.LiveDataObserver
import app.core.MediaViewModel2
import app.core.PlaybackListenerAdapter
import app.core.PlaybackManager2
import app.core.PlaybackReporter2
import app.core.PlayerConnectedListener
import app.core.PlayerControlListener
import app.core.PlayerFragmentHolder
import app.core.PlayerResultCallback
import app.core.PlayerResultContract
import app.core.PlayerSeekListener
import app.core.PopupHandler
import app.core.ReportPropertyAppender
import app.core.SeekBarChangeHandler
import app.core.PlayerViewModel
import app.core.StringUtils
import app.core.SystemUtils
import app.core.setTextOrHide
import app.core.ToastUtils
import app.core.WindowModeManager
import com.tordevio.larkplayer.app.LarkPlayerApplication
import com.tordevio.larkplayer.eventbus.LikeStatusUpdateEvent
import com.tordevio.larkplayer.eventbus.MediaUpdateEvent
import com.tordevio.larkplayer.eventbus.MusicPlayEvent
import com.tordevio.larkplayer.media.MediaWrapper
import com.tordevio.larkplayer.module.base.widget.LPButton
import com.tordevio.larkplayer.module.base.widget.LikeButton
import com.tordevio.v4.gui.base.BaseMusicFragment
import kotlin.math.max
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

abstract class PlayerFragment : BaseMusicFragment() {
    /**
     * Created in onActivityCreated, so any method that registers it must run after that.
     */
    lateinit var serviceCallback: PlaybackListenerAdapter
    lateinit var serviceListener: ActionDispatcher
    open fun updatePlayPauseState() {
        // Reads the live playing flag from PlaybackManager2 rather than a cached value, so each
        // call reflects the real state.
        playButton.isActivated = PlaybackManager2.isPlaying()
    }

    open fun updateProgress(position: Long) {
        // position is in the same unit as getDuration(), which updateProgressBar sets as the bar's
        // max, so progress and max stay on one scale.
        progressBar.progress = position.toInt()
        currentTimeText?.text = SystemUtils.formatDuration(position)
    }
    open fun updatePlayerUi() {
        // Play / Pause
        updatePlayPauseState()
        // Then repeat
        playModeButton?.setImageDrawable(CommonUtils.getPlayModeIcon(PlaybackManager2.getPlayMode(false)))
        val media = PlaybackManager2.getCurrentMedia()
        if (media != null) {
            likeButton?.setMedia(media)
        }

        // True when either media reference is null or the two differ, so a freshly reset fragment
        // always rebinds.
        if (isMediaDifferent()) {
            bindMedia(media)
        }
    }

    open fun canFinishOnExit(): Boolean {
        // Only instances of MotionAudioPlayerFragment are kept open on exit.
        return this !is MotionAudioPlayerFragment
    }

    open fun finishIfNoPlayback() {
        val media = PlaybackManager2.getCurrentMedia()
        // Finishes when there is no media, or the media is neither audio nor flagged with 4,
        // unless the screen was opened by redirect or the subclass refuses. For example, with no
        // current media, fromRedirect false and a plain subclass, the activity finishes.
        if ((media == null || !media.isAudio) && (media == null || !media.hasFlag(4)) && !fromRedirect && canFinishOnExit()) {
            activity?.finish()
        }
        // Cleared after the first check, so a redirect spares the screen only once.
        fromRedirect = false
    }

    open fun playNext(): Boolean {
        DebugLog.lastActionTime = System.currentTimeMillis()
        ConscryptPlatform2.getInstance().tag = playerSource
        // A failure while asking the service is reported and treated as having no next track, so
        // the user sees the last-song toast instead of a crash.
        val hasNext = try {
            PlaybackManager2.getService("hasNext").hasNext()
        } catch (e: Exception) {
            PlaybackManager2.reportError(e)
            false
        }
        if (hasNext) {
            PlaybackManager2.next(getPlayClickSource(), true)
            return true
        }
        ToastUtils.showShortToast(R.string.lastsong)
        return false
    }

    open fun startPlayback() {
        if (!PlaybackManager2.isServiceConnected()) {
            showLoading()
            AppUtils2.logDebugEvent("loading", "base_player", null)
            // While the service is not connected, the spinner replaces the play icon and a
            // connection listener is queued. It is added only if an equal listener is not already
            // in the list, so repeated taps do not stack listeners.
            val connectedListener = PlayerConnectedListener(this, 1)
            val listeners = PlaybackManager2.connectionListeners
            if (!listeners.contains(connectedListener)) {
                listeners.add(connectedListener)
            }
        } else {
            doPlayPause2()
        }
    }

    /**
     * Use this method to play or pause the player.
     */
    fun doPlayPause2(): Boolean? {
        ConscryptPlatform2.getInstance().tag = playerSource
        var restore = false
        // Returns true when this call paused playback and false when it started it. The return
        // value is never null despite the nullable type.
        if (PlaybackManager2.isPlaying()) {
            DebugLog.log("PlayerFragment#doPlayPause()", true)
            PlaybackManager2.pause()
            restore = true
        } else {
            PlaybackManager2.play()
        }
        updatePlayPauseState()
        return restore
    }
    open fun onPlayerReset() {}
    lateinit var playButton: View
    /**
     * Passed to WindowModeManager in onActivityCreated and removed in onDestroyView, so it is
     * registered only while the view exists.
     */
    private val lifecycleListener = PlayerFragmentHolder(this)
    lateinit var progressBar: ProgressBar
    @JvmField var likeButton: LikeButton? = null
    var shareButton: View? = null
        private set
    @JvmField var currentTimeText: TextView? = null
    private var totalTimeText: TextView? = null
    @JvmField var playModeButton: ImageView? = null
    private var previousButton: View? = null
    private var nextButton: View? = null
    @JvmField var listButton: View? = null
    @JvmField var media: MediaWrapper? = null
    @JvmField var dataObserver: LikeTipPopup? = null
    @JvmField var titleText: TextView? = null
    @JvmField var subtitleText: TextView? = null

    /**
     * Set from the "from_redirect" argument and read once by finishIfNoPlayback.
     */
    private var fromRedirect = false
    @JvmField var lastMedia: MediaWrapper? = null
    protected open fun updateMediaInfo(mediaWrapper: MediaWrapper) {
        updateTitle(mediaWrapper.getTitle())
        updateSubtitle(mediaWrapper)
        onMediaSet(mediaWrapper)
    }

    open fun getPlayClickSource(): String {
        return "audio_player_click"
    }

    @JvmField var hasPendingUpdate = false
    var activityResultCallback: PlayerResultCallback? = null

    private var activityResultLauncher: ActivityResultLauncher<Intent>? = null
    @JvmField var sharedViewModel: PlayerViewModel? = null
    protected var playerViewModel: MediaViewModel2? = null
    protected open fun updateProgressBarPlaceholder() {}
    var repeatTouchHelper: DelayedTaskScheduler? = null
        private set
    protected open fun showPlayerPage() {
        activity?.let {
            SystemUtils.vibrateDevice(it, 0L, 3)
        }
    }

    /**
     * Set only when a hold-seek paused playback, so onSeekEnd resumes exactly what it paused and
     * leaves a paused player paused.
     */
    var pausedByHold = false
        private set
    /**
     * Start of the current hold in milliseconds. 0 means no hold is open.
     */
    private var holdStartTime = 0L

    open fun onSeekProgress(position: Int, total: Int) {}

    open fun onSeekStart(start: Int, forward: Boolean) {
        // 1: seeking started
        setSeekState(1)
        showPlayerPage()
        // Playback is paused for the length of the hold, and pausedByHold records that this pause
        // came from the hold.
        if (PlaybackManager2.isPlaying()) {
            doPlayPause2()
            pausedByHold = true
        }
        reportHoldEvent(forward, true)
    }

    open fun onSeekEnd(start: Int, forward: Boolean) {
        // 2: seeking ended
        setSeekState(2)
        // Resumes only if onSeekStart paused. If playback was already paused before the hold, it
        // stays paused.
        if (pausedByHold) {
            doPlayPause2()
            pausedByHold = false
        }
        reportHoldEvent(forward, false)
    }

    protected open fun onMediaSet(mediaWrapper: MediaWrapper) {}


    fun reportHoldEvent(forward: Boolean, isStart: Boolean) {
        val eventName =
            if (forward) "hold_to_fast_forward" else "hold_to_fast_rewind"
        val properties = HashMap<String, Any?>()
        // The start call only stamps the time. The event is sent from the end call, with the
        // duration measured between the two.
        if (isStart) {
            holdStartTime = System.currentTimeMillis()
        } else {
            // An end with no matching start reports nothing. For example, a start at 10000 ms and
            // an end at 12500 ms report hold_duration 2500, then the stamp resets to 0.
            if (holdStartTime != 0L) {
                properties["hold_duration"] = System.currentTimeMillis() - holdStartTime
                properties["operation_source"] = operationSource
                properties["extra_trigger"] = getExtraTrigger()
                holdStartTime = 0L
                val media = PlaybackManager2.getCurrentMedia()
                if (media != null) {
                    PlaybackReporter2.reportMapEvent(eventName, media.sourceName, media, properties)
                }
            }
        }
    }

    open val operationSource: String?
        get() = "play_detail"

    @JvmField val handler = PopupHandler(this, Looper.getMainLooper(), 5)
    /**
     * 0 means idle, 1 means a seek is in progress and 2 means a seek just ended. updateProgressBar
     * reads it to decide whether to move the bar.
     */
    @JvmField var seekState: Int = 0

    open fun setSeekState(state: Int) {
        this.seekState = state
    }

    fun isMediaDifferent(): Boolean {
        if (media == null) {
            SystemUtils.isDebugLoggerEnabled()
            return true
        }
        if (lastMedia == null) {
            SystemUtils.isDebugLoggerEnabled()
            return true
        }
        // Compared with equals, so two wrappers equal by value count as the same media.
        if (media != lastMedia) {
            SystemUtils.isDebugLoggerEnabled()
            return true
        }
        return false
    }

    fun updateSubtitle(mediaWrapper: MediaWrapper) {
        if (subtitleText != null) {
            val text = subtitleText!!
            // The view's tag is set to this fragment each time the subtitle is refreshed.
            text.tag = this
            // Missing artist names are passed on as an empty string.
            text.setTextOrHide(mediaWrapper.joinedArtistNames ?: ""
            )
        }
    }

    fun updateTitle(title: String) {
        // Setting the text only when it changed avoids redundant TextView updates on every state
        // callback.
        if (titleText?.text.toString() != title) {
            titleText?.text = title
        }
    }

    private var loadingDrawable: CircularProgressDrawable? = null

    fun showLoading() {
        // The spinner drawable is created once and reused by later calls.
        if (loadingDrawable == null) {
            val drawable = CircularProgressDrawable(playButton.context)
            loadingDrawable = drawable
            drawable.setColorSchemeColors(ContextCompat.getColor(LarkPlayerApplication.appContext, R.color.white))
            drawable.centerRadius = 24.0f
            drawable.strokeWidth = 5.0f
        }
        (playButton as? ImageView)?.setImageDrawable(loadingDrawable)
        (playButton as? LPButton)?.icon = loadingDrawable
        loadingDrawable!!.start()
    }

    fun hideLoading() {
        // Only acts while the spinner is running, so extra calls leave the current icon alone.
        if (loadingDrawable!!.isRunning) {
            loadingDrawable!!.stop()
            (playButton as? ImageView)?.setImageResource(R.drawable.ic_play_status_medium_shadow)
            (playButton as? LPButton)?.setIconResource(R.drawable.ic_play_status_medium_shadow)
        }
    }


    fun updateProgressBar(position: Long) {
        // With no current media the bar, its max and the total time are left untouched.
        if (PlaybackManager2.getCurrentMedia() == null) return
        val progress = max(position, 0L)
        val duration = max(PlaybackManager2.getDuration(), 0L)
        progressBar.max = duration.toInt()
        // A zero duration leaves the previous total time text in place instead of showing 0.
        if (duration != 0L) totalTimeText?.text = SystemUtils.formatDuration(duration)
        // Synchronize the playing progress.
        if (seekState == 2) {
            setSeekState(0)
            return
        }
        // During a seek (state 1) the bar follows the user's finger, so only max and total time
        // are refreshed.
        if (seekState != 1) {
            updateProgress(progress)
        }
    }

    override fun endVisibleTracking() {
        super.endVisibleTracking()
        SystemUtils.isDebugLoggerEnabled()
        SystemUtils.isDebugLoggerEnabled()
    }

    override fun startVisibleTracking() {
        // A hidden fragment does not attach listeners. onHiddenChanged calls this again once it is
        // shown.
        if (isHidden) {
            return
        }
        SystemUtils.isDebugLoggerEnabled()
        super.startVisibleTracking()
        ConscryptPlatform2.getInstance().tag = playerSource
        val listeners = PlaybackManager2.serviceListeners
        // The listener's state is refreshed before adding it, and it is added only once. onStop
        // removes it again.
        if (!listeners.contains(serviceListener)) {
            serviceListener.refreshPlayerState()
            listeners.add(serviceListener)
        }
        PlaybackManager2.registerCallback(serviceCallback)
        SystemUtils.isDebugLoggerEnabled()
        // Brings the bar to the current position right away instead of waiting for the next
        // callback.
        updateProgressBar(PlaybackManager2.getPosition())
    }

    open fun getExtraTrigger(): String? {
        return null
    }

    protected open fun onViewReady(view: View) {
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val view = view ?: return
        playButton = view.findViewById(R.id.action_play)
        progressBar = view.findViewById(R.id.progress)
        listButton = view.findViewById(R.id.action_list)
        likeButton = view.findViewById(R.id.action_love)
        shareButton = view.findViewById(R.id.action_share)
        currentTimeText = view.findViewById(R.id.pgs_current)
        totalTimeText = view.findViewById(R.id.pgs_total)
        playModeButton = view.findViewById(R.id.action_mode)
        previousButton = view.findViewById(R.id.action_previous)
        nextButton = view.findViewById(R.id.action_next)
        titleText = view.findViewById(R.id.song_title)
        subtitleText = view.findViewById(R.id.song_subtitle)

        // The touch listeners go on the next and previous buttons, and the scheduler is built with
        // a 1000 ms delay and a PlayerSeekListener for this fragment.
        val touchHelper = DelayedTaskScheduler(
            requireContext(), 1000L, PlayerSeekListener(this)
        )
        nextButton?.setOnTouchListener(touchHelper.fadeInTimer)
        previousButton?.setOnTouchListener(touchHelper.fadeOutTimer)
        repeatTouchHelper = touchHelper

        // Runs after the base views are bound and before the click listeners are set.
        onViewReady(view)

        (progressBar as? SeekBar)?.setOnSeekBarChangeListener(
            SeekBarChangeHandler(
                3,
                this
            )
        )
        updateProgressBarPlaceholder()
        // Each control gets a PlayerControlListener with its own index, from 0 for play to 6 for
        // next.
        playButton.setOnClickListener(PlayerControlListener(this, 0))
        listButton?.setOnClickListener(PlayerControlListener(this, 1))
        likeButton?.setOnClickListener(PlayerControlListener(this, 2))
        shareButton?.setOnClickListener(PlayerControlListener(this, 3))
        playModeButton?.setOnClickListener(PlayerControlListener(this, 4))
        previousButton?.setOnClickListener(PlayerControlListener(this, 5))
        nextButton?.setOnClickListener(PlayerControlListener(this, 6))

        // Defaults to false when there are no arguments or the key is missing.
        fromRedirect = arguments != null && arguments!!.getBoolean(
            "from_redirect",
            false
        )
        // Both must exist before startVisibleTracking or onStop touch them.
        serviceCallback = PlaybackListenerAdapter(6, this)
        serviceListener = ActionDispatcher(23, this)
        WindowModeManager.INSTANCE.addListener(lifecycleListener)
        val localSource = getSource()
        if (localSource != null && StringUtils.containsText(
                localSource,
                "notification_bar",
                false
            )
        ) {
            val media = PlaybackManager2.getCurrentMedia()
            if (media != null) {
                // The headphone-access source gets a built event with extra properties, and every
                // other notification-bar source uses the plain report with the "notification_bar"
                // extra. Nothing is reported without current media.
                if ("notification_bar_headphone_access" == getSource()) {
                    val eventBuilder = PlaybackReporter2.buildPlayEvent(
                        media,
                        "click_notification_bar",
                        media.sourceName
                    )
                    ReportPropertyAppender("notification_bar", "headphone_access", 3).invoke(eventBuilder)
                    eventBuilder.report()
                } else {
                    PlaybackReporter2.reportWithExtra(
                        media,
                        "click_notification_bar",
                        media.sourceName,
                        "notification_bar"
                    )
                }
            }
        }
        observeViewModel()
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val context = context
        if (context != null) {
            val callback = PlayerResultCallback(context)
            activityResultCallback = callback
            // The launcher is registered in onCreate because the AndroidX Activity Result API
            // requires registration before the fragment is started.
            activityResultLauncher =
                registerForActivityResult(
                    PlayerResultContract(),
                    callback
                )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        LazyFactory2.register(this)
        activity?.let {
            // Scoped to the activity, so fragments of the same activity share these view model
            // instances.
            playerViewModel = ViewModelProvider(it).get(MediaViewModel2::class.java)
            sharedViewModel = ViewModelProvider(it).get(PlayerViewModel::class.java)
        }
        return inflater.inflate(getLayoutId(), container, false)
    }


    final override fun onDestroy() {
        super.onDestroy()
        activityResultLauncher?.unregister()
    }

    protected open fun getLayoutId(): Int {
        return R.layout.fragment_player
    }

    override fun onDestroyView() {
        super.onDestroyView()
        WindowModeManager.INSTANCE.removeListener(lifecycleListener)
        SystemUtils.unregisterEventBus(this)
        // Clearing media makes the next isMediaDifferent call return true, so a recreated view
        // rebinds.
        media = null
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Hiding ends visible tracking and showing starts it again, the same path
        // startVisibleTracking takes.
        if (hidden) {
            endVisibleTracking()
        } else {
            startVisibleTracking()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onMessageEvent(event: MusicPlayEvent) {
        // called on the main thread
    }

    override fun onResume() {
        super.onResume()
    }

    final override fun onStop() {
        super.onStop()
        // Undoes the registration made in startVisibleTracking.
        PlaybackManager2.serviceListeners.remove(serviceListener)
        PlaybackManager2.unregisterCallback(serviceCallback)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: LikeStatusUpdateEvent) {
        val mediaList = event.mediaList
        if (mediaList != null) {
            // Copies isFavorite from the event's equal item onto the current media instance. In the
            // list case only the first match is used.
            mediaList.find { PlaybackManager2.getCurrentMedia() == it }?.let {
                PlaybackManager2.getCurrentMedia()?.isFavorite = it.isFavorite
            }
        } else {
            val eventMedia = event.media
            // Without a list, the single media is compared with the current one by equals.
            if (PlaybackManager2.getCurrentMedia() == eventMedia) {
                PlaybackManager2.getCurrentMedia()?.isFavorite = eventMedia!!.isFavorite
            }
        }
        // The like button is refreshed even when nothing matched.
        PlaybackManager2.getCurrentMedia()?.let {
            likeButton?.setMedia(it)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MediaUpdateEvent) {
        val mediaWrapper = PlaybackManager2.getCurrentMedia() ?: return
        val uri = mediaWrapper.getOrLoadUri()
        // The match is on the current media's URI string against the event URL, and the title and
        // subtitle are refreshed only on a match.
        if (uri.toString() == event.url) {
            updateMediaInfo(mediaWrapper)
        }
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    fun bindMedia(mediaWrapper: MediaWrapper?) {
        // The view model receives the value even when it is null, and the views are left as they
        // were in that case.
        playerViewModel?.currentMedia = mediaWrapper
        if (mediaWrapper != null) {
            updateTitle(mediaWrapper.getTitle())
            if (shareButton != null) {
                // 0 is View.VISIBLE.
                shareButton!!.visibility = 0
            }
            playerViewModel?.selectMedia(mediaWrapper)
            updateSubtitle(mediaWrapper)
            // The title view's tag holds the last media passed to onMediaSet, so the hook fires
            // once per new media. If titleText is null, the check is always true and the hook
            // fires on every bind.
            if (titleText?.tag != mediaWrapper) {
                titleText?.tag = mediaWrapper
                onMediaSet(mediaWrapper)
            }
        }
        // A switch to different media resets the bar through updateProgressBar(0).
        if (mediaWrapper != media) {
            updateProgressBar(0L)
        }
    }

    protected open fun observeViewModel() {
        // Repeats the updatePlayerUi steps on each playbackState change. Tied to
        // viewLifecycleOwner, so observation stops with the view.
        playerViewModel?.playbackState?.observe(viewLifecycleOwner, LiveDataObserver(19, {
            updatePlayPauseState()
            playModeButton?.setImageDrawable(
                CommonUtils.getPlayModeIcon(
                    PlaybackManager2.getPlayMode(false)
                )
            )
            val media: MediaWrapper? =
                PlaybackManager2.getCurrentMedia()
            if (media != null) {
                likeButton?.setMedia(media)
            }
            if (isMediaDifferent()) {
                bindMedia(media)
            }
        }))
    }

    open val playerSource: String
        get() = "play_detail_normal"

    companion object {
        @JvmField
        val DEFAULT_VALUE9 = 0
    }
}
