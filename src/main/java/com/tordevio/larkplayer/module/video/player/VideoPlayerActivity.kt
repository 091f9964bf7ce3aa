/*
 * Runs the full-screen video player screen. It hosts one BaseVideoPlayerFragment, which receives
 * the launch extras and is told when to start playback. It also drives picture-in-picture: it
 * builds the window parameters and control buttons, listens for button taps while the window is
 * shown, keeps the aspect ratio current through VideoSizeEvent, and tears playback down when the
 * window is closed. Across recreation, the playback position and the reconstructPlaying flag are
 * saved in onSaveInstanceState and read back in onRestoreInstanceState. Volume keys go to the
 * fragment's control presenter unless sub content is showing.
 */
package com.tordevio.larkplayer.module.video.player

import android.app.Activity
import android.app.PendingIntent
import android.app.PictureInPictureParams
import android.app.RemoteAction
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.graphics.drawable.Icon
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.transition.ChangeBounds
import android.transition.Fade
import android.util.Rational
import android.util.Size
import android.view.KeyEvent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Lifecycle
import app.core.ActionRunnable2
import app.core.ActionTask
import app.core.AnalyticsEvent
import app.core.AppPrefs
import app.core.AppUtils3
import app.core.Checks
import app.core.ListenerRegistry2
import app.core.MainThreadExecutor
import app.core.PictureInPictureHelper
import app.core.PipCompat
import app.core.PlaybackManager2
import app.core.PlaybackModeState
import app.core.PlaybackReporter2
import app.core.PlayerCallback3
import app.core.PlayerResultCallback
import app.core.OpenDocumentTreeContract
import app.core.ResultHandler
import app.core.ReviewHelper
import app.core.ScreenUtils
import app.core.ServiceProvider2
import app.core.SystemUtils
import app.core.VideoPlayerAction2
import app.core.VideoPlayerCallback
import app.core.PlayerControlPresenter
import app.core.VideoPlayerViewModel
import app.core.VideoSizeEvent
import app.core.VideoTransitionListener
import app.core.VideoUtils
import com.tordevio.larkplayer.eventbus.CheckGPReviewEvent
import com.tordevio.larkplayer.eventbus.ShowGuideEvent
import com.tordevio.larkplayer.eventbus.VideoStopEvent
import com.tordevio.v4.gui.base.BaseMusicActivity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

open class VideoPlayerActivity : BaseMusicActivity() {

    companion object {
        @JvmField
        val EXIT_PLAYER_ACTION = "video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.gui.video.EXIT_PLAYER"

        @JvmField
        val sizeHelper = app.core.ServiceProvider2(3, 0)
    }

    /**
     * Created together with the activity and added to R.id.content in setupContentView;
     * handleIntent, the key handling and the picture-in-picture code all use this same instance.
     */
    @JvmField
    val playerFragment: BaseVideoPlayerFragment = BaseVideoPlayerFragment()
    /**
     * Assigned in onCreate through registerForActivityResult with an OpenDocumentTreeContract;
     * reading it before onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var activityResultLauncher: ActivityResultLauncher<String>
    /**
     * Uptime in milliseconds at which picture-in-picture started; 0 means no start is recorded,
     * and reportWindowPlay resets it to 0 after reporting the played time.
     */
    private var pipStartTime: Long = 0L
    /**
     * Stays null until onCreate, and stays null if the activity has no window, so every use goes
     * through a safe call.
     */
    private var insetsController: WindowInsetsControllerCompat? = null
    /**
     * Written to the saved state; after a restore, playback is paused unless this was true when
     * the state was saved.
     */
    var reconstructPlaying = false

    /**
     * Registered with PlaybackManager2 only while picture-in-picture is active, and unregistered
     * when it ends.
     */
    private val playbackListener = PlayerCallback3(1,this)

    // Handles the picture-in-picture control buttons
    private val mBroadcastReceiver = object : BroadcastReceiver() {
        // The action strings match the intents built in buildPictureInPictureParams, and the
        // receiver ignores any other action or a null intent. Play and pause check the current
        // state first, so a stale button that no longer matches the state does nothing.
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action ?: return) {
                "previous" -> {
                    PlaybackManager2.previous("app_widget_click")
                }
                "next" -> {
                    PlaybackManager2.next("app_widget_click", true)
                }
                "play" -> {
                    if (!PlaybackManager2.isPlaying()) {
                        PlaybackManager2.play()
                    }
                }
                "pause" -> {
                    if (PlaybackManager2.isPlaying()) {
                        PlaybackManager2.pause()
                    }
                }
            }
        }
    }
    /**
     * Added to ListenerRegistry2 in onCreate and removed in onDestroy.
     */
    protected val eventListener = ActionTask(1,this)

    /**
     * Returns early when a pending permission callback has already been run or the video
     * permission check fails. Otherwise it posts a ShowGuideEvent of guide type 1, carrying this
     * activity's launch extras, and closes the player.
     */
    override fun onStoragePermissionResult(requestCode: Int) {
        super.onStoragePermissionResult(requestCode)
        if (Checks.checkAndRunPermissionCallback()) return
        if (!Checks.checkPermissionRequestState(this, AppUtils3.getVideoPermission())) {
            return
        }
        val extras = intent?.extras
        val guideEvent : ShowGuideEvent = ShowGuideEvent().apply {
            guideType = 1
            guideArgs = extras
        }
        SystemUtils.postParcelableEvent(guideEvent)
        finishAfterTransition()
    }

    /**
     * Passes a width and height of 0, so the aspect ratio is taken from the player's video size or
     * the current media rather than from explicit dimensions.
     */
    fun enterPictureInPicture() {
        SystemUtils.isDebugLoggerEnabled()
        val size = buildPictureInPictureParams(0, 0, true)
        PictureInPictureHelper.enterPip(this, size)
    }

    /**
     * Setting the package makes the broadcast reach only this app, which the receiver needs
     * because it is registered as not exported. From API 31 a PendingIntent must declare its
     * mutability, so FLAG_IMMUTABLE is used there; older versions use FLAG_UPDATE_CURRENT. Each
     * action gets its own request code (101 to 104).
     */
    private fun getBroadcastIntent(requestCode: Int, intent : Intent) : PendingIntent {
        intent.`package` = packageName
        val flag  = if (Build.VERSION.SDK_INT >= 31) {
            PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        return PendingIntent.getBroadcast(this, requestCode, intent, flag)
    }

    /**
     * At start (false), it records the start time, even if no media is current. At end (true), it
     * adds played_time as elapsed milliseconds and clears the start time, so a second end call
     * without a new start adds no played_time. duration is integer-divided by 1000, for example
     * 125000 becomes 125.
     */
    private fun reportWindowPlay(isPipEnded: Boolean) {
        if (!isPipEnded) {
            pipStartTime = SystemClock.uptimeMillis()
        }
        val attrs = PlaybackManager2.getCurrentMedia() ?: return
        val extra = HashMap<String,Any?>()
        extra["is_floating_play"] = AppPrefs.getAutoFloating()
        extra["window_type"] = "pip"
        extra["duration"] = attrs.duration / 1000
        if (isPipEnded && pipStartTime != 0L) {
            extra["played_time"] = SystemClock.uptimeMillis() - pipStartTime
            pipStartTime = 0L
        }
        PlaybackReporter2.reportMapEvent(
            "window_play",
            "video_detail",
            attrs,
            extra
        )
    }

    override val isControllerEnabled: Boolean
        get() = false

    /**
     * True only on API 28 and above, when the launch extras contain the framework's shared-element
     * names key; below 28 it is always false, so no shared-element transition is set up there.
     */
    fun hasSharedElements(): Boolean {
        return if (Build.VERSION.SDK_INT >= 28) {
            intent.extras?.containsKey("android:activity.sharedElementNames") ?: false
        } else {
            false
        }
    }

    /**
     * Playback is started here only when no shared-element transition is expected or the activity
     * is already in picture-in-picture; otherwise this method does not start it.
     */
    override fun handleIntent(intent: Intent): Boolean {
        if (!hasSharedElements() || isInPictureInPictureMode) {
            playerFragment.startPlaybackWhenReady(intent.extras)
        }
        return super.handleIntent(intent)
    }

    /**
     * The transitions are installed before setContentView and only when shared elements are
     * present. ActionRunnable2 is posted with zero delay, so it runs after the current main-thread
     * work.
     */
    override fun setupContentView() {
        if (hasSharedElements()) {
            MainThreadExecutor.postDelayed(ActionRunnable2(24, this), 0)
            window.enterTransition = Fade()
            window.returnTransition = Fade()
            window.sharedElementEnterTransition = ChangeBounds()
            window.sharedElementReturnTransition = ChangeBounds()
            window.enterTransition.addListener(VideoTransitionListener(this))
        }
        ScreenUtils.applyImmersive(window)
        setContentView(R.layout.activity_video_player)

        // The back-press condition and the arguments are set on the fragment before the
        // transaction that adds it.
        val es = VideoPlayerAction2(0, this)
        playerFragment.backPressedCondition = es
        playerFragment.arguments = intent?.extras

        supportFragmentManager.beginTransaction().run {
            add(R.id.content, playerFragment, playerFragment.javaClass.simpleName)
            commit()
        }
        PlaybackModeState.setLevel(-1)
    }

    override fun shouldWrapBaseContext(): Boolean = false

    /**
     * The action list always holds three buttons: previous, then pause or play depending on
     * whether playback is running at build time, then next. The aspect ratio is only set when
     * needAspectRatio is true.
     */
    private fun buildPictureInPictureParams(
        width: Int,
        height: Int,
        needAspectRatio: Boolean
    ): PictureInPictureParams {
        val actions = mutableListOf<RemoteAction>()
        actions.add(PictureInPictureHelper.createPreviousAction(
            Icon.createWithResource(this, R.drawable.ic_last_song), getBroadcastIntent(101,
            Intent("previous"))
        ))
        if (PlaybackManager2.isPlaying()) {
            actions.add(PictureInPictureHelper.createPauseAction(
                Icon.createWithResource(this, R.drawable.ic_pause), getBroadcastIntent(104,
                    Intent("pause"))))
        } else {
            actions.add(PictureInPictureHelper.createPlayAction(
                Icon.createWithResource(this, R.drawable.ic_play), getBroadcastIntent(102,
                    Intent(
                        "play"
                    ))))
        }
        actions.add(PictureInPictureHelper.createNextAction(
            Icon.createWithResource(this, R.drawable.ic_next_song), getBroadcastIntent(103,
            Intent("next"))
        ))
        // Explicit width and height win when both are positive. Otherwise the size comes from the
        // player's playInfo if it is positive in both directions, falling back to the current
        // media's size. If no usable size is found, an error is reported and 16:9 is used.
        val builder = PictureInPictureHelper.newPipParamsBuilder()
        PipCompat.setActions(builder, actions)
        if (needAspectRatio) {
            val manager = PlaybackManager2.playerManager()
            val size = (if (manager != null) {
                val e = manager
                val player = e.playerHolder.player
                val deviceInfo = player?.playInfo
                if (deviceInfo != null) {
                    if (deviceInfo.videoWidth > 0 && deviceInfo.videoHeight > 0) {
                        SystemUtils.isDebugLoggerEnabled()
                        Size(deviceInfo.videoWidth, deviceInfo.videoHeight)
                    } else {
                        val media = PlaybackManager2.getCurrentMedia()
                        if (media != null) {
                            SystemUtils.isDebugLoggerEnabled()
                            Size(media.width, media.height)
                        } else {
                            null
                        }
                    }
                } else {
                    null
                }
            } else {
                null
            }) ?: run {
                val media = PlaybackManager2.getCurrentMedia()
                if (media != null) {
                    SystemUtils.isDebugLoggerEnabled()
                    Size(media.width, media.height)
                } else {
                    null
                }
            }
            var w: Float
            var h: Float
            if (width > 0 && height > 0) {
                w = width.toFloat()
                h = height.toFloat()
            } else if (size == null || size.width == 0 || size.height == 0) {
                val c = "updatePictureInPictureParams:${size?.width}, ${size?.height}"
                SystemUtils.reportCatchError(c, IllegalArgumentException(c))
                h = 9f
                w = 16f
            } else {
                w = size.width.toFloat()
                h = size.height.toFloat()
            }
            // Android rejects picture-in-picture aspect ratios outside 1:2.39 to 2.39:1, and the
            // lower bound here is the reciprocal of 2.39. Worked examples: 1920x1080 gives 1.78
            // and is kept as Rational(1920, 1080); 2560x1000 gives 2.56 and becomes 16:9; 400x1000
            // gives 0.4 and becomes 9:16.
            val floatValue = w / h
            if (floatValue >= 2.39f) {
                SystemUtils.reportErrorMessage("updatePIPParams:${w}, $h")
                w = 16f
                h = 9f
            } else if (floatValue <= 0.41841003f) {
                SystemUtils.reportErrorMessage("updatePIPParams:${w}, $h")
                w = 9f
                h = 16f
            }
            PictureInPictureHelper.setAspectRatio(builder, Rational(w.toInt(), h.toInt()))
        }
        return builder.build()
    }

    /**
     * Does nothing outside picture-in-picture or on devices without support. The params are still
     * built while the activity is finishing or destroyed, but they are not applied then.
     */
    fun updatePictureInPictureParams(width: Int, height: Int, needAspectRatio: Boolean) {
        if (!isInPictureInPictureMode) {
            return
        }
        if (!VideoUtils.supportsPictureInPicture(this)) {
            return
        }
        val params = buildPictureInPictureParams(width, height, needAspectRatio)
        if (!isFinishing && !isDestroyed) {
            setPictureInPictureParams(params)
        }
    }

    /**
     * Always reports RESULT_OK with no result data.
     */
    override fun finish() {
        setResult(Activity.RESULT_OK)
        super.finish()
    }

    /**
     * Sets the current media's playable URI as result data under KEY_MEDIA_URL, then runs the
     * shared-element return transition if shared elements were used, or calls finish() otherwise.
     */
    override fun finishAfterTransition() {
        PlaybackManager2.getCurrentMedia()?.apply {
            setResult(Activity.RESULT_OK, Intent().putExtra("KEY_MEDIA_URL", playableUriString))
        }
        if (hasSharedElements()) {
            super.finishAfterTransition()
        } else {
            finish()
        }
    }

    /**
     * In landscape the system bars are hidden and a swipe shows them only briefly; every other
     * orientation shows them again.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            insetsController?.hide(WindowInsetsCompat.Type.systemBars())
            insetsController?.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        } else {
            insetsController?.show(WindowInsetsCompat.Type.systemBars())
        }
    }

    /**
     * The status bar colour and window background are set before super.onCreate. The result
     * launcher is registered here, during creation, as the activity result API requires
     * registration before the activity is started.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val color = -16777216
        window?.statusBarColor = color
        window?.setBackgroundDrawableResource(com.bratevia.base.R.color.night_black_solid)
        super.onCreate(savedInstanceState)
        window?.let { insetsController = WindowInsetsControllerCompat(it, it.decorView) }
        insetsController?.isAppearanceLightStatusBars = false
        activityResultLauncher = registerForActivityResult(OpenDocumentTreeContract(), PlayerResultCallback(this))
        ListenerRegistry2.addListener(eventListener)
        if (PlaybackManager2.getQueueSize() > 0) {
            ServiceProvider2.submitTask(80f, this)
        }
    }

    /**
     * Removes the listener added in onCreate. It posts a CheckGPReviewEvent when
     * ReviewHelper.getApp returns true, and unregisters the network receiver through
     * ServiceProvider2.
     */
    override fun onDestroy() {
        super.onDestroy()
        ListenerRegistry2.removeListener(eventListener)
        if (ReviewHelper.getApp(this)) {
            val guideEvent : CheckGPReviewEvent = CheckGPReviewEvent()
            SystemUtils.postParcelableEvent(guideEvent)
        }
        ServiceProvider2.unregisterNetworkReceiver(this)
    }

    /**
     * Only volume up and volume down are intercepted. While sub content is showing the key is not
     * handled here, so super applies the normal volume change. keyHandler.visibleFlag is set to
     * the opposite of handled.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode != KeyEvent.KEYCODE_VOLUME_UP && keyCode != KeyEvent.KEYCODE_VOLUME_DOWN) {
            return super.onKeyDown(keyCode, event)
        }
        val handled = if (playerFragment.isSubContentShowing()) {
            false
        } else {
            playerFragment.videoPlayerControl.handleVolumeKey(event, keyCode)
        }
        keyHandler.lightTheme = false
        keyHandler.visibleFlag = !handled
        if (handled) return true
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Always returns true, so a volume key that reaches this method is consumed. The volume
     * gesture UI is started when the bar is hidden. The volume itself changes only when an
     * AudioManager exists and AppUtils3.canAdjustVolume allows it, and the key's repeatCount is
     * passed on for held keys.
     */
    private fun PlayerControlPresenter.handleVolumeKey(event: KeyEvent?, keyCode: Int): Boolean {
        if (binding.volumeBar.visibility != View.VISIBLE) {
            gestureHandler.onVolumeGestureStart(false)
        }
        val volume = volumeController
        if ((keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) &&
            volume.audioManager != null && AppUtils3.canAdjustVolume(volume.activity)
        ) {
            val isVolumeUp = keyCode == KeyEvent.KEYCODE_VOLUME_UP
            volume.keyDownTimestamp = System.currentTimeMillis()
            volume.onVolumeKey(event?.repeatCount ?: 0, isVolumeUp)
        }
        // 4000ms auto hide
        binding.volumeBar.run {
            // Removing the pending hide first restarts the timer on each press, so holding or
            // tapping the key keeps the bar visible until 4 seconds after the last press.
            removeCallbacks(autoHideAction)
            postDelayed(autoHideAction, 4 * 1000L)
        }
        return true
    }

    /**
     * Delivered on the main thread, and closes the player the same way as the other exit paths.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: VideoStopEvent) {
        finishAfterTransition()
    }

    /**
     * Forwards the video's new size; it has no effect unless the activity is in
     * picture-in-picture.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: VideoSizeEvent) {
        updatePictureInPictureParams(event.width, event.height, true)
    }

    /**
     * Entering picture-in-picture registers the button receiver and the playback callback, starts
     * the play-time report and hides subtitles. Leaving it undoes these steps in reverse.
     */
    override fun onPictureInPictureModeChanged(isInPip: Boolean, newConfig: Configuration) {
        super.onPictureInPictureModeChanged(isInPip, newConfig)
        SystemUtils.isDebugLoggerEnabled()

        if (isInPip) {
            val filter = IntentFilter()
            filter.addAction("previous")
            filter.addAction("play")
            filter.addAction("next")
            filter.addAction("pause")
            ContextCompat.registerReceiver(
                this,
                mBroadcastReceiver,
                filter,
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
            PlaybackManager2.registerCallback(playbackListener)
            reportWindowPlay(false)
            playerFragment.playerView?.setSubtitleVisible(false)
        } else {
            // Unregistering a receiver that is not registered throws IllegalArgumentException,
            // which is swallowed here.
            try {
                unregisterReceiver(mBroadcastReceiver)
            } catch (e: IllegalArgumentException) { }
            PlaybackManager2.unregisterCallback(playbackListener)
            reportWindowPlay(true)
            // Being below STARTED when leaving picture-in-picture is the case where the small
            // window was closed instead of expanded. The close is then reported, playback is
            // stopped, deactivated and released, and the activity finishes; the subtitle restore
            // below still runs afterwards.
            if (lifecycle.currentState < Lifecycle.State.STARTED) {
                val e : AnalyticsEvent = AnalyticsEvent().apply {
                    category = "Click"
                    action = "window_play_close"
                }
                e.report()
                try {
                    PlaybackManager2.getService("stopPlayback").stopPlayback()
                } catch (e: Exception) {
                    PlaybackManager2.reportError(e)
                }
                PlaybackManager2.setActive(false)
                PlaybackManager2.setPersistent(false)
                PlaybackManager2.release()
                finish()
            }
            // Subtitles are shown again only when the view model's subtitle switch is on.
            val playerViewModel: VideoPlayerViewModel? = playerFragment.playerViewModel
            val isOn = playerViewModel?.isSubtitleSwitchOn()
            if (isOn == true) {
                playerFragment.playerView?.setSubtitleVisible(true)
            }
        }
    }

    /**
     * Builds a new bundle that holds only seek_position, which is 0 when it was not saved. A
     * missing reconstruct_playing reads as false, so playback is paused.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        val startPositionMs = Bundle()
        startPositionMs.putLong(
            "seek_position",
            savedInstanceState.getLong("seek_position")
        )
        playerFragment.startPlaybackWhenReady(startPositionMs)
        if (!savedInstanceState.getBoolean("reconstruct_playing")) {
            PlaybackManager2.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        Checks.handlePendingPermissionResult(AppUtils3.getVideoPermission(), VideoPlayerCallback(this))
        shouldReport = false
    }

    /**
     * Stores the current playback position and the reconstructPlaying flag, which
     * onRestoreInstanceState reads back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putLong(
            "seek_position",
            PlaybackManager2.getPosition()
        )
        outState.putBoolean("reconstruct_playing", reconstructPlaying)
    }

    /**
     * Automatic picture-in-picture on leaving the app happens only when all four checks pass:
     * checkAndRunPermissionCallback returns true, the auto-floating preference is on, the current
     * media is not locked, and playback is not stopped.
     */
    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        if (!Checks.checkAndRunPermissionCallback()) {
            return
        }
        SystemUtils.isDebugLoggerEnabled()
        if (!AppPrefs.getAutoFloating()) {
            return
        }
        val attrs = PlaybackManager2.getCurrentMedia()
        if (attrs != null && attrs.isLocked()) return
        if (PlaybackManager2.isStopped()) {
            return
        }
        playerFragment.enterPipMode(false)
    }
}
