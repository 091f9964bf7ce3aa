/*
 * Runs the video player screen as a fragment. onViewCreated wires the player views, a control
 * presenter, an option panel and an activity-scoped VideoPlayerViewModel together, and playback
 * itself is driven through the static PlaybackManager2. Listeners are registered and removed in
 * lifecycle pairs: EventBus in onCreateView and onDestroyView, the exit broadcast receiver in
 * onStart and onStop, and the rotation content observer in onResume and onPause. A start request
 * that arrives before the view exists waits in pendingStartAction and runs at the end of
 * onViewCreated. pipState records whether leaving goes to picture-in-picture, a floating popup or
 * neither, and onStop and onDestroy read it to decide whether playback is paused, stopped or
 * handed on.
 */
package com.tordevio.larkplayer.module.video.player

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.os.RemoteException
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.tordevio.larkplayer.eventbus.MusicPlayEvent
import com.tordevio.larkplayer.eventbus.PlayFileNotExistEvent
import com.tordevio.larkplayer.eventbus.PlayPermissionErrorEvent
import com.tordevio.larkplayer.eventbus.VideoStopEvent
import com.tordevio.larkplayer.media.MediaWrapper
import com.tordevio.larkplayer.media.MediaWrapperUtils
import com.tordevio.larkplayer.module.base.util.DrawOverPermissionUtil
import com.tordevio.larkplayer.module.base.widget.LPTextView
import com.tordevio.larkplayer.privacy.dialog.LockLoadingDialog
import com.tordevio.v4.gui.base.BaseMusicActivity
import com.tordevio.v4.gui.base.BaseMusicFragment
import com.alvatix.exoplayer.impl.BasePlayerView
import app.core.Analytics2
import app.core.AnalyticsEvent
import app.core.SystemUtils
import app.core.AppUtils4
import app.core.AppComponent2
import app.core.AppUtils2
import app.core.AppUtils3
import app.core.AutoRotateListener
import app.core.BackPressListener
import app.core.BaseComponent
import app.core.BundleActionLambda
import app.core.Checks
import app.core.CollectionUtils
import app.core.CompatHelper
import app.core.ConnectedAction
import app.core.ControlCallback
import app.core.DebugLog
import app.core.ActionRunnable2
import app.core.DialogCancelListener2
import app.core.DialogClickListener
import app.core.EventBusUtils
import app.core.FragmentCallback
import app.core.MainTaskRunner
import androidx.lifecycle.ViewModelProvider
import app.core.InflatedViewCache
import app.core.LoadMediaTask
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.core.MainThreadExecutor
import app.core.NoArgFunction
import app.core.PlaylistParseSuccess
import app.core.MessageDispatchHandler
import app.core.NavigationUtils
import app.core.ObserverAdapter
import app.core.OrientationObserver
import app.core.ResultHandler
import app.core.PageTracker
import app.core.AppUtils
import app.core.DispatchLambda2
import app.core.PlaybackRunnable
import app.core.PlaybackManager2
import app.core.PlaybackReporter2
import app.core.PlaybackTimer
import app.core.PlayerActions
import app.core.PlayerCallback3
import app.core.PlayerControlPresenter
import app.core.PlayerFragmentHelper
import app.core.PlayerSettings
import app.core.PlaybackModeState
import app.core.PlaylistFiles
import app.core.OptionPanelController
import app.core.ReportAction3
import app.core.RotationObserver
import app.core.SubtitleTrack
import app.core.PlayGuideController
import app.core.TaskAction
import app.core.ThumbnailLoader
import app.core.CachedMediaFile
import app.core.VideoPlayerAction
import app.core.VideoPlayerViewModel
import app.core.VideoUtils
import app.core.UriValidator
import app.core.CommonUtils
import app.core.ViewModelObserver
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import app.core.ActionRunnable
import app.core.MediaFactory
import app.core.PlaylistManager
import com.tordevio.larkvideo.feature.subtitle.db.SubtitleRelationEntity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R
import java.lang.ref.WeakReference
import java.lang.reflect.UndeclaredThrowableException
import java.util.Objects

/**
 * Open base class for the player fragment. Most lifecycle overrides are final, but onViewCreated
 * and onResume stay overridable.
 */
open class BaseVideoPlayerFragment : BaseMusicFragment(), FragmentCallback, ControlCallback, BackPressListener {

    /**
     * Main-looper handler that is also handed to the RotationObserver. onPause drops its message
     * 500, and onDestroy clears every queued message and runnable so none runs after destruction.
     */
    @JvmField
    val handler = MessageDispatchHandler(this, Looper.getMainLooper(), 6)
    /**
     * Four helpers, each bound to this fragment. The first two become the option panel's
     * lastAction and widthAction in onViewCreated. The last two are attached to the rotation
     * observer and orientation listener in onResume and detached in onPause.
     */
    @JvmField
    val opeModeCallback = PlayerFragmentHelper(this)
    @JvmField
    val listener = PlayerFragmentHelper(this)
    @JvmField
    val rotationCallback = PlayerFragmentHelper(this)
    @JvmField
    val orientationCallback = PlayerFragmentHelper(this)
    /**
     * Added to PlaybackManager2 in onViewCreated. Removed in both onDestroyView and onDestroy.
     */
    @JvmField
    val playerListener = PlayerCallback3(0, this)

    /**
     * Built in onViewCreated. onConfigurationChanged checks isInitialized before each use.
     */
    lateinit var videoPlayerControl: PlayerControlPresenter
    @JvmField
    var playerView: BasePlayerView? = null
    @JvmField
    var titleView: LPTextView? = null
    /**
     * Built in onViewCreated together with the bottom and right containers it fills.
     */
    lateinit var videoSubContentPanelManager: OptionPanelController
    /**
     * Fetched from the activity's ViewModelProvider, so it is shared with the activity and
     * outlives this view. For that reason its callback is nulled in onDestroyView.
     */
    @JvmField
    var playerViewModel: VideoPlayerViewModel? = null
    /**
     * Replaced by a new dialog on each showLockLoadingDialog call.
     */
    @JvmField
    var lockLoadingDialog: LockLoadingDialog? = null
    /**
     * Created in onCreate only when the host is an AppCompatActivity. Otherwise it and
     * rotationObserver stay null, and the resume and pause code skips them.
     */
    @JvmField
    var orientationListener: AutoRotateListener? = null
    @JvmField
    var rotationObserver: RotationObserver? = null
    @JvmField
    var systemSettingsListener: PlayGuideController? = null

    /**
     * Set by startPlaybackWhenReady while the view is not yet built. Invoked at the end of
     * onViewCreated and cleared by startPlayback.
     */
    @JvmField
    var pendingStartAction: TaskAction? = null
    /**
     * Set by playAsAudio. It runs either at once in portrait or from onConfigurationChanged. It
     * stays set after running, so each later configuration change invokes it again.
     */
    @JvmField
    var pendingOrientationAction: Function0<*>? = null

    /**
     * True from the end of onViewCreated until onDestroy. startPlaybackWhenReady reads it to
     * decide between starting now and deferring.
     */
    @JvmField
    var viewCreated: Boolean = false
    /**
     * Set once onBackPressed gets past the lock, panel and landscape checks. From then on
     * enterPipMode returns early.
     */
    @JvmField
    var backPressed: Boolean = false
    /**
     * Set when onStop pauses a video that would otherwise keep playing unseen.
     */
    @JvmField
    var stoppedInBackground: Boolean = false
    /**
     * Set when a permission error event matches the current media. onResume resets it. While it is
     * true, enterPipMode does nothing.
     */
    @JvmField
    var permissionErrorHandled: Boolean = false

    /**
     * Holds one of the STATE_ constants. onCreateView and onResume reset it to STATE_NONE.
     * onDestroy shows the popup only for STATE_FLOATING_MODE, and onStop pauses only for
     * STATE_NONE.
     */
    @JvmField
    var pipState: Int = STATE_NONE
    /**
     * Wall-clock milliseconds at the last onResume. onPause sets it back to -1, so each resume
     * reports its use duration at most once.
     */
    @JvmField
    var resumeTimestamp: Long = -1L
    /**
     * Source string from the last VideoStopEvent. onDestroy compares it case-insensitively with
     * three player action keys to pick a follow-up action. When it is null, none of them match.
     */
    @JvmField
    var playSource: String? = null

    /**
     * Wraps the preview ViewStub. Its placeholder view stays null until the stub is inflated, and
     * a stub can be inflated only once.
     */
    @JvmField
    var videoPreviewHolder: ThumbnailLoader? = null
    @JvmField
    var playbackOptions: app.core.PlaybackOptions? = null
    /**
     * Invoked by exitPlayer. A true result requests orientation value 1. A null condition or a
     * null result does nothing.
     */
    @JvmField
    var backPressedCondition: Function0<*>? = null

    /**
     * The rotation observer and auto-rotate listener are created here, before any view exists, and
     * only for an AppCompatActivity host.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as? AppCompatActivity)?.let { activity ->
            rotationObserver = RotationObserver(handler, activity.contentResolver)
            orientationListener = AutoRotateListener(activity, 3)
        }
    }

    /**
     * EventBus registration starts here and ends in onDestroyView, so the onMessageEvent
     * subscribers only fire while the view exists.
     */
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        EventBusUtils.register(this)
        pipState = STATE_NONE
        return InflatedViewCache.obtainView(R.layout.fragment_video_player, inflater, container)
    }

    /**
     * In floating mode, the current video is handed to the popup, and any failure is reported
     * rather than thrown. Otherwise background play and video mode are switched off. Video media
     * is stopped unless playAsAudio gave it flag 4 or the manager is active. Finally, playSource
     * chooses one of three follow-ups: switch to music, pause, or resume.
     */
    final override fun onDestroy() {
        DebugLog.isLoggable()
        DebugLog.isLoggable()
        PlaybackManager2.removeListener(playerListener)
        if (pipState == STATE_FLOATING_MODE) {
            try {
                PlaybackManager2.showVideoPlayPopup()
            } catch (e: Exception) {
                PlaybackManager2.reportError(e)
            }
        } else {
            PlaybackManager2.setBackgroundPlay(false)
            PlaybackManager2.setVideoMode(false)
            val media = PlaybackManager2.getCurrentMedia()
            if (media != null && media.isVideo && !media.hasFlag(4) && !PlaybackManager2.isActive()) {
                PlaybackManager2.stopPlayback()
            }
            if (playSource.equals(PlayerActions.KEY_FLOATING_MODE_CLOSED, true)) {
                PlaybackManager2.switchToMusic("app_widget_click", true)
            } else if (playSource.equals(PlayerActions.EXTRA_KEY_FLOATING_MODE_PLAY, true)) {
                PlaybackManager2.pauseWithSource("app_widget_click")
            } else if (playSource.equals(PlayerActions.EXTRA_KEY_MUSIC_CONTROL_PLAY_ACTION, true)) {
                PlaybackManager2.resume()
            }
        }
        viewCreated = false
        super.onDestroy()
        // Runs after super.onDestroy so that nothing queued on the handler reaches the destroyed
        // fragment.
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * The shared player is released only when releaseOnDestroy holds exactly true. A null or false
     * value keeps it alive for other screens.
     */
    final override fun onDestroyView() {
        EventBusUtils.unregister(this)
        videoPreviewHolder?.release()
        PlaybackManager2.removeListener(playerListener)
        playerViewModel?.releaseOnDestroy?.let {
            if (it.value == true) {
                PlaybackManager2.releasePlayer()
            }
        }
        playerViewModel?.callback = null
        super.onDestroyView()
    }

    /**
     * While started, a local EXIT_PLAYER_ACTION broadcast finishes the player activity. onStop
     * removes the receiver.
     */
    final override fun onStart() {
        super.onStart()
        val intentFilter = IntentFilter(EXIT_PLAYER_ACTION)
        activity?.let {
            LocalBroadcastManager.getInstance(it).registerReceiver(serviceReceiver, intentFilter)
        }
        Analytics2.getInstance().reportPageView("/video/video_player/", null)
    }

    /**
     * Example: a playing video with no flag 4, an inactive manager and pipState STATE_NONE is
     * paused, and the activity is told to reconstruct playback later. In picture-in-picture or
     * floating mode it keeps playing. When nothing plays, reconstruction is turned off. Playing
     * media that counts as keepsPlaying leaves reconstructPlaying unchanged.
     */
    final override fun onStop() {
        super.onStop()
        activity?.let {
            LocalBroadcastManager.getInstance(it).unregisterReceiver(serviceReceiver)
        }
        playerViewModel?.setLockMode(1)
        // Playback continues without the video surface: forced audio, active service or audio media
        val keepsPlaying = PlaybackManager2.getCurrentMedia()?.hasFlag(4) == true ||
                PlaybackManager2.isActive() ||
                PlaybackManager2.getCurrentMedia()?.isAudio == true
        if (PlaybackManager2.isPlaying() && !keepsPlaying && pipState == STATE_NONE) {
            stoppedInBackground = true
            DebugLog.log("VideoPlayerActivity#onStop()", false)
            (activity as? VideoPlayerActivity)?.reconstructPlaying = true
            PlaybackManager2.pause()
        } else if (!PlaybackManager2.isPlaying()) {
            (activity as? VideoPlayerActivity)?.reconstructPlaying = false
        }
    }

    @SuppressLint("WrongConstant")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        PlaybackManager2.addListener(playerListener)
        val appCompatActivity = activity as? AppCompatActivity ?: return
        val appComponent =
            appCompatActivity.applicationContext.getSystemService("DaggerService") as AppComponent2
        // The file name packageName + "_preferences" matches Android's default shared-preferences
        // name.
        appComponent.preferenceStore().open(appCompatActivity.packageName + "_preferences")
        PlaybackModeState.setLevel(-1)
        playerView = view.findViewById(R.id.player)
        titleView = view.findViewById(R.id.tv_title)
        // The layout must contain cl_player. Without it the non-null assertion throws.
        val contentView = view.findViewById<View>(R.id.cl_player)!!
        videoPlayerControl = PlayerControlPresenter(
            appCompatActivity,
            this,
            contentView,
            view.findViewById<View>(R.id.layout_video_system_settings)
        )
        videoPlayerControl.controlCallback = this
        videoPlayerControl.updateMargins(0)
        videoPreviewHolder =
            ThumbnailLoader(view.findViewById<ViewStub>(R.id.vs_video_preview))
        val dialogView = contentView.findViewById<ViewGroup>(R.id.ll_bottom_container)
        val subContentView = contentView.findViewById<ViewGroup>(R.id.ll_right_container)
        videoSubContentPanelManager =
            OptionPanelController(appCompatActivity, viewLifecycleOwner, this, dialogView, subContentView)
        videoSubContentPanelManager.lastAction = opeModeCallback
        videoSubContentPanelManager.widthAction = listener
        // Scoped to the activity, so a view recreated after rotation gets the same instance and
        // its LiveData values.
        val viewModel = ViewModelProvider(appCompatActivity).get(VideoPlayerViewModel::class.java)
        playerViewModel = viewModel
        viewModel.callback = this
        viewModel.onLockLoading?.observe(viewLifecycleOwner, ObserverAdapter(2, ViewModelObserver(this, 0)))
        playerViewModel?.orientationSetting?.observe(
            viewLifecycleOwner,
            ObserverAdapter(2, OrientationObserver(appCompatActivity, 3))
        )
        playerViewModel?.onUnlockLoading?.observe(viewLifecycleOwner, ObserverAdapter(2, ViewModelObserver(this, 1)))
        playerViewModel?.awakeScreen?.observe(viewLifecycleOwner, ObserverAdapter(2, ViewModelObserver(this, 2)))
        playerViewModel?.releaseOnDestroy?.observe(viewLifecycleOwner, ObserverAdapter(2, ViewModelObserver(this, 3)))
        playerViewModel?.lockMode?.observe(viewLifecycleOwner, ObserverAdapter(2, ViewModelObserver(this, 5)))
        playerViewModel?.aspectRatioMode?.observe(viewLifecycleOwner, ObserverAdapter(2, ViewModelObserver(this, 6)))
        // The preview stub is inflated here but kept hidden, so the view model can hold the
        // thumbnail ImageView through a WeakReference that does not pin the view after it is
        // destroyed. Without a holder, the reference wraps null.
        playerViewModel?.let { vm ->
            var preview: ImageView? = null
            val holder = videoPreviewHolder
            if (holder != null) {
                if (holder.placeholderView == null) {
                    val placeholder = holder.viewStub.inflate()
                    holder.placeholderView = placeholder
                    holder.thumbnailView = placeholder?.findViewById(R.id.iv_video_preview)
                }
                holder.placeholderView?.visibility = View.GONE
                preview = holder.thumbnailView
            }
            vm.coverViewRef = WeakReference<ImageView>(preview)
        }
        playerViewModel?.audioLanguageState?.observe(viewLifecycleOwner, ObserverAdapter(2, ViewModelObserver(this, 4)))
        // Must be set before the deferred start runs, because startPlaybackWhenReady checks this
        // flag.
        viewCreated = true
        view.post(MainTaskRunner(10, this, view))
        pendingStartAction?.invoke()
        MainThreadExecutor.postDelayed(ActionRunnable2(21, appCompatActivity), 0L)
    }

    /**
     * False whenever the fragment is detached, since the null chain never equals
     * ORIENTATION_LANDSCAPE.
     */
    fun isLandscape(): Boolean {
        return activity?.resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    /**
     * Reapplies the orientation-dependent layout. Panel contents are cleared, the pending
     * orientation action runs, and the subtitle size becomes 16 in landscape or 14 in portrait. If
     * the activity is gone at the bold-style step, the method returns before touching the window.
     */
    final override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val nw = isLandscape()
        systemSettingsListener?.onOrientationChanged(nw)
        if (::videoPlayerControl.isInitialized) {
            videoPlayerControl.applyLayout(nw)
        }
        videoSubContentPanelManager.isLandscape = nw
        // Both panel containers are emptied, so a panel built for the old orientation is not left
        // in place.
        videoSubContentPanelManager.heightView.removeAllViews()
        videoSubContentPanelManager.widthView.removeAllViews()
        pendingOrientationAction?.invoke()
        playerViewModel?.resetCoverTransform()
        playerView?.setSubtitleTextSize(
            when {
                nw -> 16f
                else -> 14f
            }
        )
        playerView?.setBoldStyle(activity ?: return, nw)
        activity?.window?.run {
            if (nw) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    // The window's LayoutParams are edited on a copy and then assigned back,
                    // because the window applies them only through setAttributes.
                    val lp = attributes
                    CompatHelper.setShortEdgeCutoutMode(lp)
                    attributes = lp
                }
                // The flags are ORed onto the existing visibility, so flags already set on the
                // decor view are kept.
                val visibility =
                    decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                decorView.systemUiVisibility = visibility
                val wm = activity?.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
                // Display rotation, as one of the Surface.ROTATION_ values, drives the landscape
                // margins. It stays 0 when no window manager or display is available. Portrait
                // always uses 0.
                var rotation = 0
                if (wm != null) {
                    val display = wm.defaultDisplay
                    if (display != null) {
                        rotation = display.rotation
                    }
                }
                if (::videoPlayerControl.isInitialized) {
                    videoPlayerControl.updateMargins(rotation)
                }
            } else if (::videoPlayerControl.isInitialized) {
                videoPlayerControl.updateMargins(0)
            }
        }
    }

    /**
     * Attaches the callbacks and watches the ACCELEROMETER_ROTATION setting so auto-rotation
     * toggles are noticed while resumed. It then refreshes page tracking, the title and the
     * use-duration timestamp, and resets pipState and the permission flag.
     */
    override fun onResume() {
        super.onResume()
        DebugLog.isLoggable()
        val observer = rotationObserver
        observer?.apply { callback = rotationCallback }
        orientationListener?.apply { orientationCallback = this@BaseVideoPlayerFragment.orientationCallback }
        if (observer != null) {
            DebugLog.isLoggable()
            observer.contentResolver?.registerContentObserver(
                Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION),
                false,
                observer
            )
        }
        updateOrientationListener()
        val s = "video_detail"
        PageTracker.getInstance().currentPage = s
        ((activity) as? BaseMusicActivity)?.apply {
            runWhenConnected(ActionRunnable2(20, this@BaseVideoPlayerFragment))
        }
        resumeTimestamp = System.currentTimeMillis()
        permissionErrorHandled = false
        pipState = STATE_NONE
        titleView?.text = PlaybackManager2.getCurrentMedia()?.displayTitle
        // While the screen is locked, the saved orientation is requested first (portrait when
        // unset). SCREEN_ORIENTATION_LOCKED then freezes the screen at the rotation that results.
        if (playerViewModel?.isScreenLocked ?: false) {
            activity?.let {
                it.requestedOrientation = playerViewModel
                    ?.orientationSetting?.value as Int? ?: ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED
        }
    }

    /**
     * Undoes onResume's registrations and detaches the callbacks, so rotation changes stop
     * reaching the fragment while it is paused.
     */
    final override fun onPause() {
        super.onPause()
        DebugLog.isLoggable()
        val observer = rotationObserver
        if (observer != null) {
            DebugLog.isLoggable()
            observer.contentResolver?.unregisterContentObserver(observer)
        }
        rotationObserver?.callback = null
        orientationListener?.disable()
        orientationListener?.orientationCallback = null
        handler.removeMessages(500)
        val duration = System.currentTimeMillis() - resumeTimestamp
        // Only spans over 1 s and under 24 h are reported, in whole seconds. Example: a resume
        // 95,400 ms ago reports duration 95.
        if (resumeTimestamp > 0 && duration > 1000 && duration < 86400000) {
            AnalyticsEvent().run {
                setAction("UseDuration")
                setProperty(duration / 1000, "duration")
                setProperty("page_use", "action")
                setProperty("/video/video_player/", "arg1")
                report()
            }
        }
        resumeTimestamp = -1L
    }

    fun isSubContentShowing() = videoSubContentPanelManager.isPanelShowing()

    /**
     * Checks run in order and each one consumes back: a locked screen, then an open panel
     * (closed), then landscape (rotated to portrait, with the player and cover translations
     * reset). Reaching exitPlayer returns false, so the host goes on with its normal back
     * handling.
     */
    final override fun onBackPressed(): Boolean {
        if (true == playerViewModel?.isScreenLocked) {
            return true
        }
        if (videoSubContentPanelManager.isPanelShowing()) {
            videoSubContentPanelManager.resetPlayerState()
            return true
        }
        if (isLandscape()) {
            playerViewModel?.setOrientation(
                ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT,
                true
            )
            playerViewModel?.let { vm ->
                vm.playerHolder?.let { holder ->
                    val holderView = holder.secondary as BasePlayerView
                    holderView.translationX = 0.0f
                    holderView.translationY = 0.0f
                    holderView.translationAnimator = null
                }
                (vm.coverViewRef?.get() as View?)?.apply {
                    translationX = 0.0f
                    translationY = 0.0f
                }
            }
            return true
        }
        // Color 0 is fully transparent ARGB.
        videoPlayerControl.backgroundDrawable.color = 0
        backPressed = true
        // Below Android 13, or with only partial media permission, the expand dialog is shown when
        // the stored daily count for key_show_expand_permission_count reads 0 or less. The counter
        // is then reset, playback paused and back consumed.
        if (!SystemUtils.isAtLeastAndroid13() ||
                AppUtils4.hasPartialMediaPermission()) {
            if (AppUtils2.getDailyCountOr(0, "key_show_expand_permission_count") <= 0) {
                AppUtils2.resetDailyCounter("key_show_expand_permission_count")
                PlaybackManager2.pause()
                val dialog =
                    AppUtils.createPartialExpandDialog(sourceName ?: "videos")
                dialog.setListener(VideoPlayerAction(this, 3))
                activity?.let {
                    AppUtils3.showDialogFragmentSafely(it, dialog, "VideoPartialExpandDialog")
                }
                return true
            }
        }
        exitPlayer()
        return false
    }

    /**
     * The exit event is reported only when both a view model and a current media exist.
     * backPressedCondition then decides whether orientation 1 is requested.
     */
    fun exitPlayer() {
        if (playerViewModel != null) {
            PlaybackManager2.getCurrentMedia()?.let { media ->
                PlaybackReporter2.reportMapEvent(
                    "exit_playing", media.sourceName, media,
                    mapOf("exit_type" to "back_click")
                )
                DebugLog.isLoggable()
            }
        }
        (backPressedCondition?.invoke() as Boolean?)?.let { exit ->
            if (exit) {
                playerViewModel?.setOrientation(1, false)
            }
        }
    }

    /**
     * Only a VideoPlayerActivity host is finished. finishAfterTransition also plays its exit
     * transition.
     */
    fun finishPlayerActivity() {
        if (activity is VideoPlayerActivity) {
            activity?.finishAfterTransition()
        }
    }

    /**
     * Registered only between onStart and onStop.
     */
    @JvmField
    val serviceReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (EXIT_PLAYER_ACTION == intent.action) {
                finishPlayerActivity()
            }
        }
    }

    /**
     * Pauses when playing. Otherwise it plays the view model's media through the player service,
     * or falls back to plain play() when there is none. Service errors are reported and swallowed.
     * The returned state is read after the call.
     */
    fun togglePlayStatus() : Boolean {
        if (PlaybackManager2.isPlaying()) {
            DebugLog.isLoggable()
            DebugLog.log("VideoPlayerActivity#onPlayStatusChange()", true)
            PlaybackManager2.pause()
        } else {
            DebugLog.isLoggable()
            val viewModel = playerViewModel
            if (viewModel?.currentMedia != null) {
                val media = viewModel?.currentMedia
                try {
                    PlaybackManager2.getService("playMedia").playMedia(media, false)
                } catch (e: Exception) {
                    PlaybackManager2.reportError(e)
                }
            } else {
                PlaybackManager2.play()
            }
        }
        return PlaybackManager2.isPlaying()
    }

    /**
     * A visible value of null leaves the visibility as it is. The holder is released when the
     * media changes. Frames are keyed by whole seconds, e.g. 12,345 ms gives 12, so positions from
     * 12,000 to 12,999 ms reuse one loaded frame. Without current media, nothing happens.
     */
    fun updatePreview(visible: Boolean?, position: Long) {
        videoPreviewHolder?.let {
            val media = PlaybackManager2.getCurrentMedia() ?: return
            if (true == visible) {
                if (it.placeholderView == null) {
                    val placeholder = it.viewStub.inflate()
                    it.placeholderView = placeholder
                    it.thumbnailView = placeholder?.findViewById(R.id.iv_video_preview)
                }
                it.placeholderView?.visibility = View.VISIBLE
            } else if (false == visible) {
                it.placeholderView?.visibility = View.GONE
            }
            if (it.media != media) {
                it.release()
            }
            it.media = media
            val frameTime = position / 1000
            it.frameTime = frameTime
            if (it.lastFrameTime != frameTime) {
                it.lastFrameTime = frameTime
                it.load()
            }
        }
    }

    /**
     * With overlay permission and playback running, the state is marked floating before finishing,
     * so onDestroy moves the video to the popup.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MusicPlayEvent) {
        val activity = activity
        if (activity != null && AppUtils4.canDrawOverlays(activity) && event.playing) {
            pipState = STATE_FLOATING_MODE
            finishPlayerActivity()
        }
    }

    /**
     * Acts only when the event URL equals the current media's URI string. The media then goes
     * through the safe-box check and is played from there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PlayPermissionErrorEvent) {
        PlaybackManager2.getCurrentMedia()?.let {
            if (it.uri.toString() == event.url) {
                permissionErrorHandled = true
                val activity = requireActivity()
                MediaWrapperUtils.checkSafeBoxAndPlay(activity, it, "player", DispatchLambda2(18, this, event))
            }
        }
    }

    /**
     * Shows the file-not-found dialog only for the current media, matched by its URI string.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PlayFileNotExistEvent) {
        PlaybackManager2.getCurrentMedia()?.let {
            if (it.uri.toString() == event.url) {
                val context = requireContext()
                NavigationUtils.showCommonDialog(
                    requireContext(),
                    context.getString(R.string.safe_box_file_not_exist),
                    null,
                    context.getString(R.string.ok),
                    null,
                    DialogCancelListener2(1, event),
                    DialogClickListener(3, event),
                    null
                )
            }
        }
    }

    /**
     * The source is stored before finishing, so onDestroy can read it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: VideoStopEvent) {
        playSource = event.source
        if (event.keepPlaying) {
            finishPlayerActivity()
        }
    }

    /**
     * A locked screen always disables the listener. Otherwise it follows the system auto-rotate
     * setting, where 1 means on.
     */
    fun updateOrientationListener() {
        if (playerViewModel?.isScreenLocked == true) {
            orientationListener?.disable()
            return
        }
        var hasAccelerometer = false
        val activity = activity
        if (activity != null) {
            try {
                hasAccelerometer = Settings.System.getInt(
                        activity.contentResolver,
                        Settings.System.ACCELEROMETER_ROTATION) == 1
            } catch (e: Settings.SettingNotFoundException) {
                // A missing setting counts as auto-rotation off
            }
        }
        if (hasAccelerometer) {
            orientationListener?.enable()
        } else {
            orientationListener?.disable()
        }
    }

    /**
     * A current value of SENSOR_LANDSCAPE switches to SENSOR_PORTRAIT, and SENSOR_PORTRAIT
     * switches to SENSOR_LANDSCAPE. Any other value, null included, toggles the screen's actual
     * orientation. Example: null while landscape gives SENSOR_PORTRAIT, reported as
     * screen_lock_vertical.
     */
    fun toggleScreenOrientation() {
        val viewModel = playerViewModel ?: return
        val landscape = isLandscape()
        val current = viewModel.orientationSetting.value as Int?
        val orientation = if (current != ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE &&
                (current == ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT || !landscape)) {
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        } else {
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        }
        viewModel.setOrientation(orientation, true)
        val action = when (orientation) {
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE -> "screen_lock_horizontal"
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT -> "screen_lock_vertical"
            else -> "auto_rotation"
        }
        PlaybackManager2.getCurrentMedia()?.let { media ->
            val event = PlaybackReporter2.buildPlayEvent(media, "screen_rotation", media.sourceName)
            ReportAction3("video_detail", action, 4).invoke(event)
            event.report()
        }
    }

    /**
     * Reports the dialog click and sets lock mode 1 before the speed options are handed to the
     * panel's view model.
     */
    fun showSpeedDialog() {
        playerViewModel?.reportSpeedAdjustment(false, 0f, "video_speed_ratio_dialog", "click")
        playerViewModel?.setLockMode(1)
        activity?.let { activity ->
            val info = CommonUtils.createSpeedOption(activity, null)
            videoSubContentPanelManager.getPlayerViewModel().setOptionInfo(info)
        }
    }

    fun loadMediaSource(option: SubtitleTrack?) {
        // A null option clears subtitles at once. Otherwise the check runs in a coroutine that is
        // cancelled with the fragment, and a file subtitle is set only while its file exists.
        if (null == option) {
            playerViewModel?.setSubtitle(null)
            return
        }
        // withContext moves the file check and any store cleanup to the IO dispatcher. setSubtitle
        // then runs back on lifecycleScope's main dispatcher.
        lifecycleScope.launch {
            if (withContext(Dispatchers.IO) { subtitleFileExists(option) }) {
                playerViewModel?.setSubtitle(option)
            }
        }
    }

    /**
     * Only file URIs are checked. A file subtitle that is gone is dropped from the subtitle store
     * of the current media and from the saved relations, and the player's extras are cleared.
     */
    private fun subtitleFileExists(option: SubtitleTrack): Boolean {
        // The path is read from the track's language field. A null path, a scheme other than file,
        // or an existing file counts as present. A file URI without a path is checked as an empty
        // path.
        val path = option.language ?: return true
        val uri = Uri.parse(path)
        if (uri.scheme != "file" || File(uri.path ?: "").exists()) return true
        PlaybackManager2.getCurrentMedia()?.playableUriString?.let { playable ->
            // Store keys are the decoded, lower-cased playable URI.
            val key = Checks.decodeUrlToLowerCase(playable)
            val store = PlaylistManager.getSubtitleStore()
            @Suppress("UNCHECKED_CAST")
            (store.subtitleMappings[key] as? MutableSet<Any?>)?.remove(MediaFactory.createSubtitle(1, path, null))
            store.matchedKeys.remove(MediaFactory.createSubtitle(3, path, null))
            val entity = SubtitleRelationEntity(Uri.parse(key).lastPathSegment, key, uri.lastPathSegment, path, 1)
            ActionRunnable(8, entity).run()
        }
        playerViewModel?.extras?.clear()
        return false
    }

    /**
     * Flag 4 and audio-only mode let onStop and onDestroy keep playback running without the video
     * surface. In portrait the follow-up action runs at once. In landscape, portrait is requested
     * and onConfigurationChanged runs the action.
     */
    fun playAsAudio() {
        DebugLog.isLoggable()
        PlaybackManager2.getCurrentMedia()?.let {
            PlaybackReporter2.reportTrackEvent(it, "play_as_audio", "video_detail")
        }
        PlaybackManager2.getCurrentMedia()?.addFlag(4)
        try {
            PlaybackManager2.getService("setForcePlayAsAudio").setAudioOnly(true)
        } catch (e: Exception) {
            PlaybackManager2.reportError(e)
        }
        pendingOrientationAction = VideoPlayerAction(this, 2)
        if (!isLandscape()) {
            pendingOrientationAction?.let { it() }
        } else {
            playerViewModel?.setOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT, true)
        }
    }

    /**
     * Does nothing after a permission error or while the screen is locked. A landscape screen is
     * rotated to portrait even when a back press then stops the method. On Android 11 and later,
     * picture-in-picture is tried first. A thrown failure resets pipState and falls through to the
     * auto-floating fallback, while success returns at once. Older versions go straight to the
     * floating popup or the overlay permission dialog.
     */
    fun enterPipMode(fromLock: Boolean) {
        DebugLog.isLoggable()
        if (permissionErrorHandled || true == playerViewModel?.isScreenLocked) return
        val activity = activity ?: return
        if (isLandscape()) {
            playerViewModel?.setOrientation(
                ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT,
                true
            )
        }
        if (backPressed) return
        if (SystemUtils.isAtLeastAndroid11()) {
            if (getActivity() !is VideoPlayerActivity) {
                finishPlayerActivity()
                return
            }
            pipState = STATE_REQUEST_PIP_MODE
            videoSubContentPanelManager.resetPlayerState()
            playerViewModel?.setLockMode(1)
            val activityRef = getActivity() as? VideoPlayerActivity ?: return
            if (VideoUtils.canEnterPictureInPicture(activityRef)) {
                try {
                    activityRef.enterPictureInPicture()
                    return
                } catch (e: IllegalStateException) {
                    pipState = STATE_NONE
                    DebugLog.logException("enterPipMode.IllegalState", e)
                } catch (e: NullPointerException) {
                    pipState = STATE_NONE
                    DebugLog.logException("enterPipMode.NullPointer", e)
                } catch (e: RemoteException) {
                    pipState = STATE_NONE
                    DebugLog.logException("enterPipMode.Remote", e)
                } catch (e: UndeclaredThrowableException) {
                    pipState = STATE_NONE
                    DebugLog.logException("enterPipMode.UndeclaredThrowable", e)
                }
                if (PlayerSettings.isAutoFloating()) {
                    if (AppUtils4.canDrawOverlays(activityRef)) {
                        pipState = STATE_FLOATING_MODE
                        finishPlayerActivity()
                    } else {
                        DrawOverPermissionUtil.showPermissionDialog(activityRef, ResultHandler.BOOLEAN_CONSUMER)
                    }
                }
            } else {
                DebugLog.isLoggable()
                if (fromLock) {
                    VideoUtils.openPictureInPictureSettings(activityRef)
                } else {
                    PlayerSettings.setAutoFloating(false)
                }
            }
            return
        }
        if (AppUtils4.canDrawOverlays(activity)) {
            pipState = STATE_FLOATING_MODE
            finishPlayerActivity()
        } else {
            DrawOverPermissionUtil.showPermissionDialog(activity, ResultHandler.BOOLEAN_CONSUMER)
        }
    }

    /**
     * postValue delivers the vault flag to the observers later, on the main thread.
     */
    fun enterVaultMode() {
        playerViewModel?.onVault?.postValue(true)
        videoSubContentPanelManager.getPlayerViewModel().isVaultMode = true
    }

    /**
     * Returns true when it starts playback. A content URI is wrapped and played with the bundle's
     * follow-up action. With no URI, the current media is resumed at position, unless its content
     * URI authority is "media". Any other case returns false, and the caller falls back to its
     * load task.
     */
    fun handlePlaybackByIntent(intent: Bundle?, position: Long?, fromThirdParty: Boolean): Boolean {
        val uri = intent?.getParcelable<Uri>("key_intent_data")
        if (UriValidator.isContentUri(uri)) {
            val media = resolveMediaWrapper(uri, intent)
            media?.fromThirdParty = fromThirdParty
            media?.sourceName = intent?.getString("key_source")
            runOnPlayerService(media, 0L, BundleActionLambda(1, intent))
            return true
        }
        if (uri == null) {
            val media = PlaybackManager2.getCurrentMedia()
            if (media != null && "media" != media.getContentUri().authority) {
                if (intent?.getBoolean("key_player_for_vault") == true) {
                    enterVaultMode()
                }
                runOnPlayerService(null, position, null)
                return true
            }
        }
        return false
    }

    /**
     * Runs only for a BaseMusicActivity host, and the action waits until the player service
     * connection is ready.
     */
    fun runOnPlayerService(mediaWrapper: MediaWrapper?, position: Long?, afterAction: NoArgFunction?) {
        (activity as? BaseMusicActivity)?.apply {
            runWhenConnected(ConnectedAction(this@BaseVideoPlayerFragment, mediaWrapper, position, afterAction, 0))
        }
    }

    /**
     * Starts at once when the view is built. Otherwise the request waits as pendingStartAction for
     * onViewCreated.
     */
    fun startPlaybackWhenReady(intent: Bundle?) {
        Objects.toString(intent)
        DebugLog.isLoggable()
        if (viewCreated) {
            startPlayback(intent)
        } else {
            pendingStartAction = TaskAction(3, this, intent)
        }
    }

    /**
     * A missing seek_position leaves the position null, so no seek is requested. A null bundle
     * counts as not from third-party sharing.
     */
    fun startPlayback(bundle: Bundle?) {
        pendingStartAction = null
        val activity = activity as? BaseMusicActivity ?: return
        val position = if (bundle?.containsKey("seek_position") ?: false) {
            bundle!!.getLong("seek_position")
        } else {
            null
        }
        val fromThirdParty: Boolean = null != bundle && bundle!!.getBoolean("key_is_from_third_party_sharing", false)

        val loadMediaTask = LoadMediaTask(bundle, this, bundle?.getParcelable<Uri>("key_intent_data"), position)
        // Below Android 13, when checkPermissionRequestState reports true for the video
        // permission, playback goes through PlaybackRunnable. Otherwise intent handling is
        // tried first, with loadMediaTask as the fallback.
        if (!SystemUtils.isAtLeastAndroid13() && Checks.checkPermissionRequestState(
            activity,
            AppUtils3.getVideoPermission()
        )) {
            MainThreadExecutor.mainHandler.post(PlaybackRunnable(activity, this, bundle, position, fromThirdParty, loadMediaTask))
        } else if (!handlePlaybackByIntent(bundle, position, fromThirdParty)) {
            loadMediaTask.invoke()
        }
    }

    /**
     * A playlist-file bundle is parsed first, and only a successful parse with a wrapper is used.
     * Otherwise a wrapper is built from the URI itself. A null URI gives null.
     */
    fun resolveMediaWrapper(uri: Uri?, bundle: Bundle?): MediaWrapper? {
        val context = context
        if (PlaylistFiles.hasPlaylistFileUri(bundle) && context != null && uri != null) {
            (PlaylistFiles.parseMediaInfo(context, uri.toString()) as? PlaylistParseSuccess)
                ?.wrapper
                ?.let {
                    return it
                }
        }
        return when (uri) {
            null -> null
            else -> MediaWrapperUtils.createMediaWrapper(CachedMediaFile(uri), uri, true)
        }
    }

    /**
     * DEFAULT_STATE is public and has the same value as STATE_NONE.
     */
    companion object {
        const val DEFAULT_STATE = 0
        private const val STATE_NONE = 0
        private const val STATE_FLOATING_MODE = 1
        private const val STATE_REQUEST_PIP_MODE = 2

        /**
         * Action matched by the local receiver registered in onStart.
         */
        @JvmField
        val EXIT_PLAYER_ACTION: String = "video.player.free.offline.downloader.movie.social.larkplayer.media.mp4." +
                "gui.video.EXIT_PLAYER"

        @JvmField
        val playerConfig = app.core.ServiceProvider2(2, 0)

        /**
         * Does nothing when the target is detached. Each call replaces the target's dialog
         * reference. The quantity 1 picks the singular plural form, and the second 1 is its format
         * argument.
         */
        @JvmStatic
        fun showLockLoadingDialog(target: BaseVideoPlayerFragment, isLock: Boolean) {
            val activity = target.activity ?: return
            target.lockLoadingDialog = LockLoadingDialog()
            val message = activity.resources.getQuantityString(
                if (isLock) {
                    R.plurals.locking_videos
                } else {
                    R.plurals.unlocking_videos
                },
                1, 1
            )
            target.lockLoadingDialog!!.setLoadingMessage(message)
            AppUtils3.showDialogFragmentSafely(activity, target.lockLoadingDialog!!, "LockLoadingDialog")
        }
    }

    final override fun getPageName(): String? {
        return null
    }

}
