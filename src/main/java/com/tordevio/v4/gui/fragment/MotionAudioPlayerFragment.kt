/*
 * Runs the audio player as one MotionLayout that moves between a mini bar, a tap-to-play guide, a
 * detail page with previous and next carousel pages, and a playing-list state. onCreateView
 * registers the error listener and obtains the view, onViewCreated binds motionLayout and reads
 * the initial state, and onActivityCreated binds the mini-bar views and builds the
 * AudioCarouselController. After that, the playback overrides push media, progress and seek
 * changes into the views and the controller. initialState and sheetState together decide whether
 * the mini bar counts as shown, and isMiniBarShown also sets PlaybackModeState's level as a side
 * effect. Most methods read motionLayout.currentState directly, so they need onViewCreated to have
 * run; only some check isInitialized first.
 */
package com.tordevio.v4.gui.fragment

import android.animation.ValueAnimator
import android.content.pm.ActivityInfo
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView

import androidx.constraintlayout.motion.widget.LPMotionLayout
import androidx.constraintlayout.motion.widget.MotionScene
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

import com.tordevio.larkplayer.app.LarkPlayerApplication
import com.tordevio.larkplayer.eventbus.CurrentPlayListUpdateEvent
import com.tordevio.larkplayer.feature.theme.ThemeChangeEvent
import com.tordevio.larkplayer.main.MiniBarAnimConfig
import com.tordevio.larkplayer.media.MediaWrapper
import com.tordevio.larkplayer.module.other.scoreguide.ScoreGuideDialog
import com.tordevio.larkplayer.module.base.widget.LPButton
import com.tordevio.larkplayer.module.base.widget.LPConstraintLayout
import com.tordevio.larkplayer.module.base.widget.LPImageView
import com.tordevio.larkplayer.module.base.widget.MarqueeTextView

import app.core.AnalyticsEvent
import app.core.AnimationUtils2
import app.core.Analytics3
import app.core.AppComponent
import app.core.AppGlobals
import app.core.AppHelper
import app.core.AppUtils2
import app.core.AudioCarouselController
import app.core.Checks
import app.core.ClickStatistics
import app.core.DeviceUtils
import app.core.DispatchRunnable
import app.core.FeedbackLogger
import app.core.FragmentListener
import app.core.FragmentUpdateListener
import app.core.InflatedViewCache
import app.core.ChartDataRef
import app.core.LiveDataObserver
import app.core.BannerResources
import app.core.AppHelper3
import app.core.MediaChangeCallback2
import app.core.MiniBarBackgroundDrawable
import app.core.MiniConstraintSetUpdater
import app.core.VoidCallback
import app.core.OneArgFunction
import app.core.MotionBarClickListener
import app.core.MotionCallback
import app.core.MotionHelper
import app.core.MotionPlayerCallback
import app.core.MotionStateRunnable
import app.core.MotionTransitionListener
import app.core.PlaybackErrorHandler
import app.core.PlaybackManager2
import app.core.PlaybackModeState
import app.core.PlayerConnectedListener
import app.core.PlayerListenerHolder
import app.core.PlayerSheetController
import app.core.CommonUtils
import app.core.NavigationUtils
import app.core.OptionHideAction
import app.core.ThemeHelper
import app.core.LazyFactory2
import app.core.LazyValue
import app.core.PlayingListStateTracker
import app.core.SystemUtils

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import com.bratevia.base.R as BaseR
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class MotionAudioPlayerFragment : PlayerFragment() {
    /**
     * Drawn as motionLayout's background when updateMiniBarBackground jumps away from the mini
     * bar; its colour follows setMiniBarColor and is made transparent while the mini bar itself
     * carries the colour.
     */
    val backgroundDrawable = MiniBarBackgroundDrawable()

    /**
     * Zero means not read yet; onViewCreated and applyArguments fill it from KEY_INIT_STATE,
     * defaulting to STATE_DETAIL. Once it is STATE_DETAIL, isMiniBarShown is false for every state
     * unless followTouch meets sheetState 6 or 7, and back from the detail state is not handled.
     */
    var initialState = 0

    lateinit var motionLayout: LPMotionLayout

    /** The motion layout is found once the fragment's view is made; until then callers wait. */
    fun hasMotionLayout() = this::motionLayout.isInitialized

    /**
     * The detail state and its two carousel neighbours; index 0 is reused in visibleStateIds, so
     * the detail state must stay first.
     */
    val detailStateIds = intArrayOf(R.id.audio_detail_state, R.id.carousel_previous, R.id.carousel_next)
    /**
     * States counted as mini bar by isMiniBarShown; onViewCreated passes each of their constraint
     * sets to MiniConstraintSetUpdater.
     */
    val miniStateIds = intArrayOf(R.id.audio_mini_state, R.id.audio_play_guide, R.id.carousel_next_mini, R.id.carousel_previous_mini)
    /**
     * States in which time on the page is measured by markUseStart and reportUseDuration: detail,
     * both carousel pages and the playing list.
     */
    val visibleStateIds = intArrayOf(detailStateIds[0], detailStateIds[1], detailStateIds[2], R.id.audio_playing_list_state)

    /**
     * Start time in milliseconds of the current visit to the page, or -1 while none is being
     * measured.
     */
    var useStartTime = -1L
    /**
     * Selects the transition in updateTransition (1 show, 3 playing list, 4 backward, 5 forward,
     * any other value show). The values 6 and 7 make isMiniBarShown report the mini bar when
     * followTouch is set, and 1 lets setMiniBarColor recolour the mini bar layout.
     */
    var sheetState = 0
    var onShowCallback: (() -> Unit)? = null
    var onExpandCallback: VoidCallback? = null
    var constraintSetUpdater: OneArgFunction? = null
    var visibilityListener: ((visible: Boolean) -> Unit)? = null
    val tweenStartValues = intArrayOf(0, -1)
    val tweenEndValues = intArrayOf(1, 0)
    val tweenDefaults = intArrayOf(-1, 0)
    /**
     * Created on first access, with this fragment passed in.
     */
    val stateTracker: PlayingListStateTracker by lazy { PlayingListStateTracker(this) }

    /**
     * Bounds of the mini bar layout, captured once, the first time updateMiniBarBackground sees
     * percent 0.
     */
    var miniBarBounds: Rect? = null
    var miniBarProgress = 0f
    /**
     * Last colour given to setMiniBarColor; animateBackgroundColor animates from it, or sets the
     * colour directly while it is transparent.
     */
    var miniBarColor = 0
    /**
     * Built on demand by ensureColorAnimator; fadeOutDetail runs it from 0 to 1 and fadeInDetail
     * from 1 to 0.
     */
    var colorAnimator: ValueAnimator? = null
    /**
     * Null before the first updatePlayPauseState, so the first call never counts as an unchanged
     * state and always runs the full update.
     */
    var lastPlayingState: Boolean? = null
    /**
     * Set only while playing; updatePlayPauseState compares it with the current media to notice a
     * track change when the play state stays the same.
     */
    var lastMediaWrapper: MediaWrapper? = null
    /**
     * Null counts as off, since every check compares it with true.
     */
    var loudnessEnabled: Boolean? = null
    var waveformController: AudioCarouselController? = null
    /**
     * Posted to motionLayout once onViewCreated has bound it, then cleared so it runs only once.
     */
    var pendingPostAction: Runnable? = null
    /**
     * True when onActivityCreated showed cached media because the player had none;
     * updateMiniBarVisibility resets it once real audio is shown.
     */
    var initialStateHandled: Boolean = false
    val hideRunnable = MotionStateRunnable(this, 0)
    val showRunnable = MotionStateRunnable(this, 1)
    val errorListener = FragmentListener(this, 6)

    var miniBarLayout: LPConstraintLayout? = null
    var miniButtonBackground: LPConstraintLayout? = null
    /**
     * Target of the last transitionToState, kept across recreation through onSaveInstanceState; -1
     * means none yet.
     */
    var currentAnimState: Int = -1

    /**
     * Read from preferences with a default of true. While true, motionLayout is pushed down by the
     * mini bar height. It is cleared and stored as false the first time audio makes the mini bar
     * visible.
     */
    var tapToPlayGuideShown: Boolean = false
    /** Whether the tap-to-play guide is up; the carousel follows it. */
    val showTapToPlayGuide = MutableStateFlow(false)
    /** The more-menu sheet while it is open; its media follows the player's. */
    var playerStateHolder: PlayerSheetController? = null
    var tapGuideVisible: Boolean = false
    /**
     * Songs played from the guide state by showPlayListGuide; null behaves like an empty list.
     */
    var playList: List<MediaWrapper>? = null

    var moreButton: LPButton? = null
    var focusView: ImageView? = null
    var nextMiniButton: ImageView? = null
    var closeMiniButton: ImageView? = null
    var playMiniButton: ImageView? = null
    var titleView: TextView? = null
    var guideView: TextView? = null
    var guideView2: TextView? = null
    var miniProgressBar: ProgressBar? = null
    var coverContainer: FrameLayout? = null
    var coverShadowEnd: LPImageView? = null
    var coverShadowEndLeft: LPImageView? = null
    var coverShadowEndRight: LPImageView? = null

    /**
     * Converts the seek position to the 0..1 fraction the wave view uses, e.g. 30 of 120 gives
     * 0.25.
     */
    override fun onSeekProgress(progress: Int, max: Int) {
        waveformController?.waveView?.progress = progress * 1.0f / max
    }

    /**
     * Acts only with loudness on and only on edges into or out of state 1, so repeating the same
     * state does nothing. Entering state 1 fades the wave view out and vibrates when wave data
     * exists; leaving it fades the wave view back in.
     */
    override fun setSeekState(state: Int) {
        val oldState = seekState
        seekState = state
        if (loudnessEnabled == true) {
            if (state == 1 && oldState != 1) {
                waveformController?.waveView?.animateAlpha(false)
                waveformController?.waveView?.waveData?.data?.let {
                    activity?.let { SystemUtils.vibrateDevice(it, 0L, 3) }
                }
            } else if (state != 1 && oldState == 1) {
                waveformController?.waveView?.animateAlpha(true)
            }
        }
    }

    override fun showPlayerPage() {
        // With loudness on and wave data present, the base page is not shown, so taps go to the
        // loudness histogram; in every other case the base behaviour runs.
        if (loudnessEnabled != true || waveformController?.waveView?.waveData?.data?.let { true } != true) {
            super.showPlayerPage()
        }
    }

    override fun onSeekEnd(progress: Int, fromUser: Boolean) {
        super.onSeekEnd(progress, fromUser)
        // The mini progress bar stays activated from onSeekStart until here, so it mirrors the
        // main bar's seek.
        miniProgressBar?.isActivated = false
    }

    override fun onSeekStart(progress: Int, fromUser: Boolean) {
        super.onSeekStart(progress, fromUser)
        miniProgressBar?.isActivated = true
    }

    override fun onMediaSet(wrapper: MediaWrapper) {
        // Media can arrive after the fragment leaves its activity; such updates are dropped.
        if (activity == null) return
        waveformController?.refreshMedia(wrapper)
    }

    override fun updatePlayPauseState() {
        super.updatePlayPauseState()
        val isPlaying = PlaybackManager2.isPlaying()
        // In the guide state, once playback runs, the player leaves for the mini state if media is
        // loading and known, or if the media is not a video carrying flag 1.
        if (motionLayout.currentState == R.id.audio_play_guide && isPlaying) {
            val mediaWrapper = PlaybackManager2.getCurrentMedia()
            if ((PlaybackManager2.isLoadingMedia() && mediaWrapper != null)
                || mediaWrapper?.let { !it.isVideo() || !it.hasFlag(1) } == true
            ) {
                transitionToState(R.id.audio_mini_state)
            }
        }
        // On this path the method returns early, so the mini play button and title marquee are not
        // touched. For example, lastPlayingState true, still playing, media A changed to B:
        // fadeInDetail runs and B is remembered.
        if (lastPlayingState == isPlaying) {
            // 发现同一播放状态下媒体变化, 如快速上下一首
            val targetMedia = PlaybackManager2.getCurrentMedia()
            if (lastMediaWrapper != null && lastMediaWrapper != targetMedia) {
                if (isPlaying) {
                    fadeInDetail()
                } else {
                    fadeOutDetail()
                }
                lastMediaWrapper = PlaybackManager2.getCurrentMedia()
            }
            return
        }
        // The media is remembered only when playback starts, so a later change seen while still
        // playing can be compared with it.
        if (isPlaying) {
            lastMediaWrapper = PlaybackManager2.getCurrentMedia()
        }
        // The detail fade runs only in the detail state; the mini button and marquee below are
        // updated in every state.
        if (motionLayout.currentState == R.id.audio_detail_state) {
            if (isPlaying) {
                fadeInDetail()
            } else {
                fadeOutDetail()
            }
        }
        lastPlayingState = isPlaying
        playMiniButton?.isActivated = isPlaying
        setTitleMarquee(isMiniBarShown())
    }

    override fun updateProgress(progress: Long) {
        super.updateProgress(progress)
        // A negative duration is clamped to 0, so the wave fraction is skipped. With 45000 ms of
        // 180000 ms the wave view gets 0.25, and the mini bar gets progress 45000 with max 180000.
        val duration = PlaybackManager2.getDuration().coerceAtLeast(0L).toInt()
        miniProgressBar?.progress = progress.toInt()
        miniProgressBar?.max = duration
        if (duration > 0) {
            waveformController?.waveView?.progress = progress * 1.0f / duration
        }
    }

    override fun updateMediaInfo(media: MediaWrapper) {
        // The carousel is refreshed before the base class updates its own views for the same
        // media.
        waveformController?.refreshMedia(media)
        super.updateMediaInfo(media)
    }

    override fun getPlayClickSource(): String {
        // Before motionLayout is bound this reports the detail source, since isMiniBarShown cannot
        // be asked yet.
        return if (::motionLayout.isInitialized && isMiniBarShown(followTouch = true)) {
            "mini_audio_player_click"
        } else {
            "audio_player_click"
        }
    }

    override fun startPlayback() {
        // Without a service connection, playback waits. Loading is shown, a
        // PlayerConnectedListener is added unless an equal one is already registered, and a play
        // click is reported, even if the button showed pause.
        if (!PlaybackManager2.isServiceConnected()) {
            showLoading()
            AppUtils2.logDebugEvent(
                "loading",
                operationSource,
                null
            )
            val listener = PlayerConnectedListener(this, 0)
            val listeners = PlaybackManager2.connectionListeners
            if (!listeners.contains(listener)) {
                listeners.add(listener)
            }
            ClickStatistics.report("minibar_play_click")
            return
        }
        // The reported event follows the button as it was before the toggle: an activated button
        // means this click pauses.
        val ce = if (playButton.isActivated) "minibar_pause_click" else "minibar_play_click"
        ClickStatistics.report(ce)
        // In the guide state the guide's list is started instead of toggling play and pause.
        if (!showPlayListGuide()) {
            doPlayPause2()
        }
    }

    override fun playNext(): Boolean {
        // In the guide state "next" starts the guide list, and true is returned whether or not
        // playback began.
        if (showPlayListGuide()) {
            return true
        }
        return super.playNext()
    }

    /**
     * 在播放引导状态下播放当前媒体，若当前媒体不在播放列表中则播放列表第一首。
     */
    fun showPlayListGuide(): Boolean {
        // Outside the guide state nothing happens and false is returned, so callers fall back to
        // their normal action.
        if (motionLayout.currentState != R.id.audio_play_guide) {
            return false
        }
        // The update event is tagged as coming from songs and carries the list size, 0 for a null
        // list.
        val transition = CurrentPlayListUpdateEvent().apply {
            playlistSource = "songs"
            updateType = playList?.size ?: 0
        }
        val list = playList.orEmpty()
        var currentMedia = PlaybackManager2.getCurrentMedia()
        // Media that is missing or not in the list is replaced by the list's first song. With an
        // empty list and no current media nothing plays and false is returned.
        if (currentMedia == null || !list.contains(currentMedia)) {
            currentMedia = playList?.firstOrNull()
        }
        var isSuccess = false
        // True is returned only if playFromList accepted the media and list.
        if (currentMedia != null && PlaybackManager2.playFromList(currentMedia, list, 1, transition)) {
            // 更新按钮状态
            playButton.isActivated = PlaybackManager2.isPlaying()
            // 数据追踪
            Analytics3.logPlaylistWithCallback(
                "click_mini_bar_guide_play",
                null,
                count = playList?.size,
                playlistSource = "songs",
            )
            isSuccess = true
        }
        return isSuccess
    }

    override val playerSource: String
        get() = if (::motionLayout.isInitialized && isMiniBarShown(followTouch = true)) {
            "mini_bar"
        } else {
            "play_detail_normal"
        }

    override fun getExtraTrigger(): String? {
        // Calls isMiniBarShown without a guard, so motionLayout must already be bound. The trigger
        // is named only on the detail side, with loudness on and wave data loaded.
        if (isMiniBarShown(followTouch = true)) {
            return null
        }
        if (loudnessEnabled == true && waveformController?.waveView?.waveData?.data != null) {
            return "Loudness Histogram"
        }
        return null
    }

    /**
     * 获取操作来源。
     *
     * @return 如果迷你栏正在显示，则返回"mini_bar"，否则返回"play_detail"
     */
    override val operationSource: String
        get() =
        if (!::motionLayout.isInitialized || isMiniBarShown(followTouch = true)) {
            "mini_bar"
        } else {
            "play_detail"
        }

    override fun getPageName(): String? {
        // No page name is given before the view exists or while the mini bar shows; only the full
        // player names its page.
        if (!::motionLayout.isInitialized) {
            return null
        }
        if (isMiniBarShown(followTouch = true)) {
            return null
        }
        return "/audio/player/"
    }

    /**
     * 重置播放器。
     */
    override fun onPlayerReset() {
        // With no current media the carousel is left as it is.
        val mediaWrapper = PlaybackManager2.getCurrentMedia() ?: return

        // Non-audio media without flag 4 that is not loading hides the carousel; otherwise it is
        // refreshed and shown.
        if (!mediaWrapper.isAudio() && !mediaWrapper.hasFlag(4) && !PlaybackManager2.isLoadingMedia()) {
            waveformController?.setVisible(false)
        } else {
            waveformController?.refreshMedia(mediaWrapper)
            waveformController?.setVisible(true)
        }
    }

    fun setViewsVisible(visible: Boolean) {
        // The fragment view becomes INVISIBLE rather than GONE, while a parent tagged "WebView"
        // becomes GONE. The listener hears every change, including repeated ones.
        view?.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        (view?.parent as? ViewGroup)?.takeIf { "WebView" == it.tag }.let { it?.visibility = if (visible) View.VISIBLE else View.GONE }
        visibilityListener?.invoke(visible)
    }

    /**
     * 更新迷你播放栏的可见性。
     * 根据当前播放的媒体类型和加载状态，决定是否显示迷你播放栏。
     *
     */
    fun updateMiniBarVisibility() {
        val mediaWrapper = PlaybackManager2.getCurrentMedia()
        // Branch order matters: audio, flag-4 media or loading media show the player first. A
        // missing media, a flagged video, or a refusal from canShowMiniBar hide it. Any other
        // media is shown once the view's lifecycle has started.
        when {
            mediaWrapper != null && (mediaWrapper.isAudio() || mediaWrapper.hasFlag(4) || PlaybackManager2.isLoadingMedia()) -> {
                setViewsVisible(true)
                // This is the only place that turns the tap-to-play guide off and stores that;
                // later view creations read false and skip the offset.
                if (tapToPlayGuideShown) {
                    // 发现新用户引导动画位移了视图, 这里处理取消引导动画效果
                    motionLayout.translationY = 0f
                    tapToPlayGuideShown = false
                    showTapToPlayGuide.value = false
                    val preferences = FeedbackLogger.getPrefsEditor()
                    preferences.putBoolean(KEY_TAP_TO_PLAY_GUIDE, false)
                    preferences.apply()
                }
                initialStateHandled = false
            }

            mediaWrapper == null -> {
                setViewsVisible(false)
            }

            mediaWrapper.isVideo() && mediaWrapper.hasFlag(1) -> {
                setViewsVisible(false)
            }

            !PlaybackManager2.canShowMiniBar() -> {
                setViewsVisible(false)
            }

            else -> {
                viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                    setViewsVisible(true)
                }
            }
        }
    }

    /**
     * 如果当前状态为播放引导状态，则播放引导中的媒体，并隐藏下一个迷你按钮。
     */
    fun hideGuideIfNeeded() {
        // Checks isInitialized first, so it can be called before the view exists.
        if (::motionLayout.isInitialized && motionLayout.currentState == R.id.audio_play_guide) {
            showPlayListGuide()
            nextMiniButton?.visibility = View.GONE
        }
    }

    /**
     * 设置播放器的参数，包括初始状态。
     *
     * @param args 要设置的参数，可以为null。
     */
    fun applyArguments(args: Bundle?) {
        // Before the fragment is attached, the new bundle replaces the arguments, keeping the
        // current initialState if the old bundle had the key and the new one lacks it. Once
        // attached, the existing bundle is emptied and refilled, and the init state is always
        // forced to initialState.
        if (!isAdded) {
            if (arguments?.containsKey(KEY_INIT_STATE) == true && args?.containsKey(KEY_INIT_STATE) == false) {
                args.putInt(KEY_INIT_STATE, initialState)
            }
            arguments = args
        } else {
            arguments?.let {
                it.clear()
                if (args != null) {
                    args.putInt(KEY_INIT_STATE, initialState)
                    it.putAll(args)
                }
            }
        }
        // initialState changes only while it is still 0, so a state chosen earlier is never
        // overwritten by later arguments.
        if (args != null && args.containsKey(KEY_INIT_STATE) && initialState == 0) {
            initialState = arguments?.getInt(KEY_INIT_STATE, STATE_DETAIL) ?: STATE_DETAIL
        }
        waveformController?.updateSourceLabels(args)
        // Speed options open again if the new arguments request it.
        applyPlaybackSpeed()
    }

    fun ensureColorAnimator() {
        // One animator is shared by both fades and lives as long as the fragment; its 300 ms
        // duration is set once here.
        if (colorAnimator == null) {
            colorAnimator = ValueAnimator().apply { duration = 300L }
            colorAnimator?.addUpdateListener(FragmentUpdateListener(3, this))
        }
    }

    /**
     * 显示详细面板。
     * 根据迷你栏动画配置，决定是展开详情面板还是打开主界面。
     *
     */
    fun toggleDetailPanel() {
        // Taps during a running transition are ignored.
        if (ChartDataRef.isTransitioning(motionLayout)) {
            return
        }
        // With mini-bar animation off, the guide's list is started, the guide state is left for
        // the mini state, and the main activity opens.
        if (!MiniBarAnimConfig.enableMinibarAnim) {
            hideGuideIfNeeded()
            if (motionLayout.currentState == R.id.audio_play_guide) {
                transitionToState(R.id.audio_mini_state)
            }
            NavigationUtils.startMainActivity(requireContext())
            return
        }
        onShowCallback?.invoke()
        // Any pending hideRunnable is removed before a new one is posted 50 ms later, so quick
        // repeated taps lead to a single run.
        handler.run {
            removeCallbacks(hideRunnable)
            postDelayed(hideRunnable, 50)
        }
    }

    /**
     * 将`motionLayout`切换到目标状态，并更新过渡动画与播放模式。
     *
     * @param targetState 目标状态的ID。
     */
    fun transitionToState(targetState: Int) {
        // Leaving the guide state restores the mini play button that showMiniBarState disabled.
        if (motionLayout.currentState == R.id.audio_play_guide && targetState != R.id.audio_play_guide) {
            playMiniButton?.isClickable = true
            playMiniButton?.isActivated = true
            nextMiniButton?.visibility = View.GONE
        }
        motionLayout.transitionToState(targetState)
        currentAnimState = targetState
        // The transition is tuned after the transition starts, using the current sheetState and
        // motionLayout progress.
        updateTransition()
        // Level 2 marks mini mode and 4 the full player; isMiniBarShown has already set the same
        // level, and it is set again here.
        val miniMode = isMiniBarShown(targetState)
        PlaybackModeState.setLevel(
            if (miniMode) {
                2
            } else {
                4
            }
        )
        if (miniMode) {
            activity?.let {
                // A mini bar reached from a "video_detail" source asks for guide type 3, and any
                // other source asks for 2.
                val type = if ("video_detail" == arguments?.getString(KEY_SOURCE, null)) {
                    3
                } else {
                    2
                }
                AppHelper3.getDefaultConfig().showMediaSessionPermissionGuide(it, type)
            }
        }
    }

    /**
     * 获取指定状态下的迷你播放栏可见性，并同步播放模式等级。
     *
     * @param state 目标状态的ID，默认为当前状态。
     * @param followTouch 是否考虑前后两页的跟随状态，默认为false。
     * @return 如果迷你播放栏在指定状态下可见，则返回true；否则返回false。
     */
    fun isMiniBarShown(
        state: Int = motionLayout.currentState,
        followTouch: Boolean = false,
    ): Boolean {
        // Cases: sheetState 6 or 7 with followTouch always counts as mini. Otherwise, initialState
        // STATE_MINI_BAR with audio_mini_state gives true, and initialState STATE_DETAIL gives
        // false for any state. Each call also sets PlaybackModeState's level, so a query changes
        // shared state.
        if (followTouch && (sheetState == 6 || sheetState == 7)) {
            // 跟随模式(前后两页)
            PlaybackModeState.setLevel(2)
            return true
        }
        val shown = initialState != STATE_DETAIL && state in miniStateIds
        PlaybackModeState.setLevel(if (shown) 2 else 4)
        return shown
    }

    override fun startVisibleTracking() {
        super.startVisibleTracking()
        // Becoming visible re-checks mini bar visibility and starts timing, but only if the
        // current state is one of the visible states.
        onActivityReady()
        hasPendingUpdate = true
        markUseStart(false)
    }

    override fun endVisibleTracking() {
        super.endVisibleTracking()
        // Leaving clears the media and pending update, then reports time spent, again only from a
        // visible state.
        media = null
        hasPendingUpdate = false
        reportUseDuration(false)
    }

    /**
     * 统计停留时长
     */
    fun reportUseDuration(enterState: Boolean) {
        // Time is counted when enterState is set or the current state is visible. Only visits from
        // 1 second up to, but not including, 24 hours are reported. For example, 95500 ms is
        // reported as 95 seconds by integer division.
        if (enterState || motionLayout.currentState in visibleStateIds) {
            if (useStartTime > 0) {
                val duration = System.currentTimeMillis() - useStartTime
                if (duration in 1000L until 86400000L) {
                    val event = AnalyticsEvent()
                    event.category = "UseDuration"
                    event.setProperty(duration / 1000, "duration")
                    event.setProperty("page_use", "action")
                    event.setProperty("/audio/player/", "arg1")
                    event.report()
                }
            }
            // exit then exit will NOT report
            useStartTime = -1L
        } else {
            // not showing the page will report NOTHING
            useStartTime = -1L
        }
    }

    /**
     * 标记使用开始。
     * 根据传入的参数，决定是记录当前时间戳作为使用开始的时间戳，还是将时间戳设置为-1。
     *
     * @param full 是否完全标记使用开始。如果为true，则记录当前时间戳；如果为false，则仅在可见状态下记录，否则设置为-1。
     */
    fun markUseStart(full: Boolean) {
        // When full is false, time is measured only from a visible state; from the mini bar or
        // guide the start stays -1.
        useStartTime = if (full || motionLayout.currentState in visibleStateIds) {
            System.currentTimeMillis()
        } else {
            -1L
        }
    }

    /**
     * 应用播放速度设置。
     * 如果arguments中包含"adjust_speed"，则从activity的preferences中获取播放速度并应用。
     *
     */
    fun applyPlaybackSpeed() {
        // Runs only when the arguments ask for it; without an activity it does nothing.
        if (arguments?.getBoolean("adjust_speed") == true) {
            val activity = activity ?: return
            // The preferences come from the app component returned by the application context's
            // "DaggerService" service, under the package name plus "_preferences". The stored
            // speed defaults to 1.0.
            val preferences = (activity.applicationContext.getSystemService("DaggerService") as AppComponent)
                .preferenceProvider()
                .get(activity.packageName + "_preferences")
            CommonUtils.showSpeedOptions(
                activity,
                preferences.sharedPreferences.getFloat("song_play_speed", 1.0f),
                OptionHideAction(10, preferences)
            )
        }
    }

    /**
     * 更新播放器进度条的颜色。
     */
    fun updateProgressTint() {
        val context = context ?: return
        // Theme id 2000 selects the day colours; any other id selects night.
        val isDayTheme = AppHelper3.getThemeId(context) == 2000
        val colorStrongState = resources.getColor(
            if (isDayTheme) BaseR.color.day_content_weak else BaseR.color.night_content_weak
        )
        val progressDrawable = progressBar.progressDrawable
        // Only a layered progress drawable has its first layer tinted, and the thumb is tinted
        // only when the bar is a SeekBar.
        if (progressDrawable is LayerDrawable) {
            progressDrawable.getDrawable(0)
                .setTintList(ColorStateList.valueOf(colorStrongState))
        }
        val color = resources.getColor(
            if (isDayTheme) BaseR.color.day_brand_content else BaseR.color.night_brand_content
        )
        (progressBar as? SeekBar)?.thumbTintList = ColorStateList.valueOf(color)
    }

    /**
     * 显示引导状态。
     * 如果当前状态为迷你状态，则将状态切换到播放引导状态。
     *
     */
    fun showMiniBarState() {
        // Enters the guide state only from the mini state; the mini play button then stops taking
        // clicks, and both mini buttons stay hidden until transitionToState leaves the guide
        // state.
        if (motionLayout.currentState == R.id.audio_mini_state) {
            transitionToState(R.id.audio_play_guide)
            playMiniButton?.isClickable = false
            playMiniButton?.isActivated = false
            nextMiniButton?.visibility = View.GONE
        }
    }

    fun fadeOutDetail() {
        // Paused look: title and subtitle dim to 0.6, the end shadow vanishes, and the animator
        // runs 0 to 1. Cancelling first restarts it cleanly if the play state flips mid-animation.
        if (motionLayout.currentState == R.id.audio_detail_state) {
            ensureColorAnimator()
            titleText?.alpha = 0.6f
            subtitleText?.alpha = 0.6f
            coverShadowEnd?.alpha = 0f
            colorAnimator?.cancel()
            colorAnimator?.setFloatValues(0f, 1f)
            colorAnimator?.start()
        }
    }

    fun fadeInDetail() {
        // Playing look: full alpha for text and shadow, with the animator running 1 to 0, the
        // reverse of fadeOutDetail.
        if (motionLayout.currentState == R.id.audio_detail_state) {
            ensureColorAnimator()
            titleText?.alpha = 1f
            subtitleText?.alpha = 1f
            coverShadowEnd?.alpha = 1f
            colorAnimator?.cancel()
            colorAnimator?.setFloatValues(1f, 0f)
            colorAnimator?.start()
        }
    }

    /**
     * 更新转换动画参数。
     * 根据拖动状态，动态调整转换动画的参数，如持续时间、插值曲线等。
     *
     */
    fun updateTransition() {
        var oneShot = false
        var smoothCurve = true
        // sheetState picks the transition. For the show transition with sheetState 1, a layout
        // near its start (progress below 0.1) gets 600 ms and a curve whose control point passes
        // 1, so it overshoots; further along it gets 400 ms and a smooth curve.
        val transition: MotionScene.Transition = when (sheetState) {
            1 -> {
                motionLayout.getTransition(R.id.show).apply {
                    if (motionLayout.progress < .1f) {
                        duration = 600
                        smoothCurve = false
                    } else {
                        duration = 400
                    }
                }
            }

            3 -> {
                oneShot = true
                motionLayout.getTransition(R.id.show_playing_list)
            }

            4 -> {
                motionLayout.getTransition(R.id.backward)
            }

            5 -> {
                motionLayout.getTransition(R.id.forward)
            }

            else -> {
                oneShot = true
                motionLayout.getTransition(R.id.show)
            }
        }
        // The curve depends on whether the layout is near its start. One-shot transitions, the
        // playing list and the default show, get 400 ms from the start and 300 ms otherwise. For
        // example, sheetState 3 at progress 0.5 gets 300 ms with "cubic-bezier(.4,0,.2,1)".
        if (motionLayout.progress < .1f) {
            val curve = if (smoothCurve) "cubic-bezier(.2,0,.4,1)" else "cubic-bezier(.56,1.25,.6,1)"
            transition.setInterpolatorInfo(-1, curve, -1)
            if (oneShot) {
                transition.duration = 400
            }
        } else {
            val curve = if (smoothCurve) "cubic-bezier(.4,0,.2,1)" else "cubic-bezier(.4,0,.44,-.25)"
            transition.setInterpolatorInfo(-1, curve, -1)
            if (oneShot) {
                transition.duration = 300
            }
        }
        // Apply the new transition settings to the layout.
        MotionHelper.refresh(motionLayout)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val view = view ?: return
        nextMiniButton = view.findViewById(R.id.action_next_mini)
        closeMiniButton = view.findViewById(R.id.action_close_mini)
        playMiniButton = view.findViewById(R.id.action_play_mini)
        titleView = view.findViewById(R.id.tv_title)
        guideView = view.findViewById(R.id.tv_guide)
        guideView2 = view.findViewById(R.id.tv_guide2)
        miniProgressBar = view.findViewById(R.id.progress_mini)
        // A player opened as mini bar starts its title marquee at once, if playback is running.
        if (initialState == STATE_MINI_BAR) {
            setTitleMarquee(true)
        }
        if (DeviceUtils.isLowEndDevice(LarkPlayerApplication.getAppContext())) {
            (titleView as MarqueeTextView).marqueeRepeatLimit = 1
        }
        nextMiniButton?.setOnClickListener(MotionBarClickListener(this, 0))
        closeMiniButton?.setOnClickListener(MotionBarClickListener(this, 1))
        playMiniButton?.setOnClickListener(MotionBarClickListener(this, 2))
        nextMiniButton?.setOnTouchListener(repeatTouchHelper?.fadeInTimer)
        // The carousel controller needs motionLayout, so this has to run after onViewCreated has
        // bound it.
        waveformController = AudioCarouselController(
            view,
            this,
            motionLayout,
            requireActivity(),
        )

        val coverView = view.findViewById<LPImageView>(R.id.iv_audio_cover)
        coverContainer = view.findViewById(R.id.container_audio_cover_main)
        val coverShadowView = view.findViewById<LPImageView>(R.id.iv_audio_cover_shade_main)
        coverShadowEnd = view.findViewById(R.id.iv_audio_cover_shade_main_end)
        coverShadowEndLeft = view.findViewById(R.id.iv_audio_cover_shade_main_end_left)
        coverShadowEndRight = view.findViewById(R.id.iv_audio_cover_shade_main_end_right)
        focusView = view.findViewById(R.id.action_focus)
        miniButtonBackground = view.findViewById(R.id.mini_button_background)
        moreButton = view.findViewById(R.id.action_more)
        moreButton?.setOnClickListener(MotionBarClickListener(this, 3))
        focusView?.setOnClickListener(MotionBarClickListener(this, 4))
        listButton?.setOnClickListener(MotionBarClickListener(this, 5))
        view.findViewById<View>(R.id.top_click_mask)?.let {
            MotionHelper.attachClickMask(it, motionLayout, MotionCallback(this, 3))
        }
        // This work is deferred until motionLayout has been laid out.
        motionLayout.post(DispatchRunnable(5, this, view))
        // The guide defaults to showing; the layout is then pushed down by the mini bar height
        // until updateMiniBarVisibility resets it.
        tapToPlayGuideShown = FeedbackLogger.getPrefsEditor().sharedPreferences.getBoolean(KEY_TAP_TO_PLAY_GUIDE, true)
        showTapToPlayGuide.value = tapToPlayGuideShown
        if (tapToPlayGuideShown) {
            motionLayout.translationY =
                view.resources.getDimensionPixelSize(R.dimen.mini_bar_height_new).toFloat()
        }
        // Initial media: flag 1 of the pending loader is marked. If the loader has media 1 and the
        // player has none, the cached media is shown. With neither, the guide state opens (only
        // from the mini state); otherwise the player's media is shown.
        if (!initialStateHandled) {
            val mediaCache = InflatedViewCache.pendingLoader
            mediaCache.loadedFlags.put(1, true)
            val cachedMedia: MediaWrapper? = mediaCache.mediaById[1]
            val current =
                if (PlaybackManager2.isServiceConnected()) PlaybackManager2.getCurrentMedia() else null
            initialStateHandled =
                cachedMedia != null && current == null
            if (initialStateHandled) {
                if (cachedMedia != null) {
                    waveformController?.refreshMedia(cachedMedia)
                }
            } else if (current == null) {
                showMiniBarState()
            } else {
                waveformController?.refreshMedia(current)
            }
        }
        // Only a player opened at the detail page offers these dialogs, and no rating guide is
        // shown when the battery dialog has just appeared.
        if (initialState == STATE_DETAIL) {
            val activity = requireActivity()
            // The rating guide is offered only when the battery dialog was not shown and the guide
            // is not showing already.
            if (!AppHelper.showBatteryOptimizationDialog(activity, "play_detail")) {
                if (!ScoreGuideDialog.isShowing) {
                    ScoreGuideDialog.show(activity)
                }
            }
        }
        applyPlaybackSpeed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The shared holder points at this fragment until onDestroyView clears it and removes the
        // listener.
        PlayerListenerHolder.owner = this
        PlaybackManager2.addListener(PlayerListenerHolder.listener)
        // A state set earlier by applyArguments takes precedence over the arguments.
        if (initialState == 0) {
            initialState = arguments?.getInt(KEY_INIT_STATE, STATE_DETAIL) ?: STATE_DETAIL
        }
        if (savedInstanceState != null) {
            currentAnimState = savedInstanceState.getInt(KEY_CURRENT_ANIM_STATE)
        }
        SystemUtils.prepare()
        activity?.let {
            // The activity's orientation is locked while this player view exists.
            it.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED
        }
        motionLayout = view.findViewById(R.id.motion_layout)
        // Touch-driven motion is disabled; the callbacks set below drive the layout instead.
        motionLayout.isInteractionEnabled = false
        // Applies the mini constraint changes to each mini state before any transition runs.
        applyConstraintSets(miniStateIds, MiniConstraintSetUpdater.INSTANCE)
        motionLayout.setOnClick(MotionCallback(this, 0))
        motionLayout.setOnGetAnchorDpDt(MotionPlayerCallback(this, 2))
        motionLayout.setOnTouchAnimateTo(MediaChangeCallback2(3, this))
        motionLayout.setTransitionListener(MotionTransitionListener(0, this))
        animateBackgroundColor(
            ThemeHelper.getAttrColor(
                BannerResources.getInstance(AppGlobals.getAppContext()).getCurrentTheme(),
                BaseR.attr.bg_overlay
            )
        )
        pendingPostAction?.let { motionLayout.post(it) }
        pendingPostAction = null
        miniBarLayout = view.findViewById(R.id.mini_background)
        // The mini bar layout is coloured only when the player starts as mini bar; the button
        // background and drawable are coloured every time.
        setMiniBarColor(
            ThemeHelper.getAttrColor(
                BannerResources.getInstance(AppGlobals.getAppContext()).getCurrentTheme(),
                BaseR.attr.bg_overlay
            ), initialState == STATE_MINI_BAR
        )
        // Collection stops with the view lifecycle, and each guide change is passed on with the
        // current play state.
        viewLifecycleOwner.lifecycleScope.launch {
            showTapToPlayGuide.collect {
                waveformController?.updateTapToPlayGuide(it, PlaybackManager2.isPlaying())
            }
        }
    }

    override fun onActivityReady() {
        super.onActivityReady()
        // Visibility is rechecked each time the activity is ready, since the current media may
        // have changed meanwhile.
        updateMiniBarVisibility()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        playerViewModel?.mediaSelected?.observe(
            viewLifecycleOwner,
            LiveDataObserver(18, MotionPlayerCallback(this, 3))
        )
    }

    override fun updateProgressBarPlaceholder() {
        updateProgressTint()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Restored in onViewCreated, so the last target state survives recreation.
        outState.putInt(KEY_CURRENT_ANIM_STATE, currentAnimState)
    }

    @Suppress("UNUSED_PARAMETER")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ThemeChangeEvent) {
        animateBackgroundColor(
            ThemeHelper.getAttrColor(
                BannerResources.getInstance(AppGlobals.getAppContext()).getCurrentTheme(),
                BaseR.attr.bg_overlay
            )
        )
        // The base update is called directly, so this class's guide and fade logic does not run on
        // a theme change.
        super.updatePlayPauseState()
        updateProgressTint()
    }

    override fun onBackPressed(): Boolean {
        // Order matters. Before the view exists, back is not handled. State -1 (between states) is
        // consumed with no action. The detail state of a player not opened at the detail page
        // animates to mini. The playing list returns to detail. Everything else goes on to the
        // caller.
        return when {
            !::motionLayout.isInitialized -> {
                false
            }

            motionLayout.currentState == -1 -> {
                true
            }

            motionLayout.currentState == R.id.audio_detail_state && initialState != STATE_DETAIL -> {
                MotionHelper.animateToState(R.id.audio_mini_state, motionLayout)
                true
            }

            motionLayout.currentState == R.id.audio_playing_list_state -> {
                MotionHelper.animateToState(R.id.audio_detail_state, motionLayout)
                true
            }

            else -> {
                false
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        LazyFactory2.register(this)
        // Paired with the unregister in onDestroyView.
        PlaybackErrorHandler.register(errorListener)
        // The view may come from a cache of inflated views instead of being inflated again here.
        return InflatedViewCache.obtainView(
            R.layout.fragment_player_motion_audio,
            inflater,
            container
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Undoes the registrations made in onViewCreated and onCreateView.
        PlayerListenerHolder.owner = null
        PlaybackManager2.removeListener(PlayerListenerHolder.listener)
        PlaybackErrorHandler.unregister(errorListener)
    }

    /**
     * 迷你播放栏颜色以及状态
     *
     * @param color 颜色
     * @param full 是否全显示事件
     */
    fun setMiniBarColor(color: Int, full: Boolean) {
        // The mini bar layout takes the colour only when full is set or sheetState is 1. The
        // button background, the drawable and miniBarColor always follow.
        if (full || sheetState == 1) {
            miniBarLayout?.setRVBackgroundColor(color)
        }
        miniButtonBackground?.setRVBackgroundColor(color)
        backgroundDrawable.setColor(color)
        miniBarColor = color
    }

    /**
     * 更新播放栏背景
     * @param percent 位置百分比 (0表示开始位置，1表示结束位置)
     * @param jump 是否跳转
     */
    fun updateMiniBarBackground(percent: Float, jump: Boolean) {
        miniBarLayout?.let {
            // The bounds are captured only once, on the first call with percent 0, and kept
            // afterwards.
            if (miniBarBounds == null && percent == .0f) {
                miniBarBounds = Rect(
                    it.left, it.top, it.right, it.bottom
                )
            }
            // When jumping to the mini bar, the bar carries the colour and the drawable clears.
            // When jumping away, the bar clears and the drawable, spanning the bar's bounds,
            // becomes motionLayout's background. Without a jump, the bar carries the colour.
            if (jump) {
                if (isMiniBarShown(followTouch = true)) {
                    backgroundDrawable.setColor(Color.TRANSPARENT)
                    miniBarLayout?.setRVBackgroundColor(miniBarColor)
                } else {
                    miniBarLayout?.setRVBackgroundColor(Color.TRANSPARENT)
                    miniBarLayout?.background = null
                    backgroundDrawable.setArea(it.left, it.top, it.right, it.bottom)
                    backgroundDrawable.setColor(miniBarColor)
                    motionLayout.background = null
                    motionLayout.background = backgroundDrawable
                }
            } else {
                miniBarLayout?.setRVBackgroundColor(miniBarColor)
                backgroundDrawable.setColor(Color.TRANSPARENT)
            }
        }
    }

    /**
     * 动态背景色动画
     * @param color 颜色
     */
    fun animateBackgroundColor(color: Int) {
        // Without a mini bar layout nothing happens. A transparent current colour, or one equal to
        // the new colour, is set directly with no animation.
        val cc = miniBarLayout?.animate() ?: return
        val miniBarColor = miniBarColor
        if (miniBarColor != Color.TRANSPARENT && color != miniBarColor) {
            AnimationUtils2.animateColor(cc, miniBarColor, color, MotionPlayerCallback(this, 5))
        } else {
            setMiniBarColor(color, isMiniBarShown(followTouch = true))
        }
    }

    /**
     * 设置标题跑马灯
     * @param play 是否播放
     */
    fun setTitleMarquee(play: Boolean) {
        // The marquee runs only when requested and playing; otherwise the title ends with an
        // ellipsis. The single-line setting made for the marquee stays.
        if (play && PlaybackManager2.isPlaying()) {
            titleView?.ellipsize = TextUtils.TruncateAt.MARQUEE
            titleView?.isSingleLine = true
        } else {
            titleView?.ellipsize = TextUtils.TruncateAt.END
        }
    }

    /**
     * 对每个状态的约束集应用修改器
     * @param ids 状态ID
     * @param cp 约束修改器
     */
    fun applyConstraintSets(ids: IntArray, cp: (ConstraintSet) -> Unit) {
        // Each id must have a constraint set in motionLayout's scene.
        ids.forEach {
            cp(motionLayout.getConstraintSet(it))
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_player_motion_audio

    companion object {

        /**
         * Shared by all instances and null until set.
         */
        @JvmField
        var cachedLayoutWidth: Int? = null

        @JvmField
        var cachedLayoutHeight: Int? = null

        /** Start and end margin of the ad anchor, in pixels. */
        @JvmField
        val adAnchorMargin = LazyValue {
            // Resolved on first use from the application's resources.
            LarkPlayerApplication.appContext.resources.getDimensionPixelSize(R.dimen.spacing_large)
        }

        /** Width of each title container, in pixels: the screen width less the ad anchor's margins. */
        @JvmField
        val titleContainerSize = LazyValue {
            // Whole screen width from the system display metrics. For example, with a 1080 px
            // screen and a 48 px margin this gives 1080 − 2 × 48 = 984.
            android.content.res.Resources.getSystem().displayMetrics.widthPixels - 2 * (adAnchorMargin.value as Int)
        }

        @JvmField
        val dayBrandColor = lazy { "#FFAD59" }
        val nightBrandColor by lazy { "#EECD5D" }
        val dayContentColor by lazy { "#FF000000" }
        val nightContentColor by lazy { "#FFFFFFFF" }

        private const val KEY_TAP_TO_PLAY_GUIDE = "key_tap_to_play_guide"
        private const val KEY_INIT_STATE = "key_init_state"
        private const val KEY_CURRENT_ANIM_STATE = "key_current_anim_state"
        private const val KEY_SOURCE = "key_source"

        /**
         * Values for KEY_INIT_STATE; initialState uses 0 to mean not yet set, and STATE_DETAIL is
         * the default when the key is missing.
         */
        const val STATE_MINI_BAR = 1
        const val STATE_DETAIL = 2
    }
}
