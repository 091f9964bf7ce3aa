/*
 * Drives the video player's on-screen controls. It binds an already inflated control layout and
 * the activity-scoped view model. In init it wires the gesture, seek-bar, brightness, volume and
 * panel listeners. It then switches panel visibility and sizes by orientation and lock state.
 * updateState is the central switch: every call first hides the vertical brightness and volume
 * bars, then shows the full controls (0), a seek-only view (2) or nothing (3), or fades out (any
 * other value). rewind and fastForward share the debouncer, gestureBridge and two posted end
 * tasks, and each cancels a pending seek in the other direction before scheduling its own.
 */
package app.core

import androidx.lifecycle.ViewModelProvider
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.tordevio.larkplayer.media.MediaWrapper
import com.tordevio.larkplayer.module.base.widget.BrightnessVerticalBar
import com.tordevio.larkplayer.module.base.widget.VerticalSeekBar
import com.tordevio.larkplayer.module.base.widget.VolumeVerticalBar
import com.bratevia.base.R.attr
import java.util.Locale
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

/**
 * container is the root that data binding attaches to and that GestureSeekController also
 * receives; touchView is the view whose touches that controller reads.
 */
class PlayerControlPresenter(
  @JvmField val activity: AppCompatActivity,
  val operation: FragmentCallback,
  container: View,
  touchView: View,
) {
  var mode = 0
  @JvmField
  var isLocked = false
  // 1 while the seek bar is dragged, 2 right after its release, else 0.
  @JvmField
  var seekState = 0
  @JvmField
  var controlCallback: ControlCallback? = null
  /**
   * Obtained through the activity's ViewModelProvider, so every caller that asks the same activity
   * for VideoPlayerViewModel gets this same instance.
   */
  @JvmField
  val viewModel: VideoPlayerViewModel = ViewModelProvider(activity).get(VideoPlayerViewModel::class.java)
  /**
   * backgroundDrawable casts the holder's value to ColorDrawable on each read.
   */
  private val backgroundDrawableLazy = LazyFactory2.create(EmptyColorDrawableProvider.DEFAULT)
  val backgroundDrawable: ColorDrawable
    get() = backgroundDrawableLazy.value as ColorDrawable
  /**
   * bind attaches to the existing container instead of inflating, so container must be the root of
   * the layout behind VideoPlayerControlsBinding or the cast fails.
   */
  @JvmField
  val binding: VideoPlayerControlsBinding =
    androidx.databinding.DataBindingUtil.bind<androidx.databinding.ViewDataBinding>(container) as VideoPlayerControlsBinding
  @JvmField
  val volumeController = VolumeController(activity)
  @JvmField
  val brightnessController = BrightnessController(activity)
  @JvmField
  val autoHideAction = VideoHideTask(this, 2)
  @JvmField
  val gestureBridge = GestureSeekController(activity, touchView, container)
  @JvmField
  var isReady = true
  /**
   * Shared by rewind and fastForward; its 800 ms matches the delay they use when posting the end
   * tasks. It gets its own PlayerControlListener2 instance, separate from gestureHandler below.
   */
  @JvmField
  val debouncer = DelayedTaskScheduler(activity, 800L, PlayerControlListener2(this))
  /**
   * Posted by rewind as its end task; fastForward removes it when the direction switches.
   * showAction plays the mirror role for fastForward.
   */
  private val hideAction = VideoHideTask(this, 3)
  private val showAction = VideoHideTask(this, 4)
  @JvmField
  val gestureHandler = PlayerControlListener2(this)
  @JvmField
  val seekBarListener = SeekBarListener(this)

  /**
   * Runs after every property above is initialized, so binding, the controllers and the listeners
   * already exist here.
   */
  init {
    binding.gestureLayout.animate().alpha(1f).setDuration(1000L).start()
    // The trackers are set on gestureBridge before it is handed to gestureLayout.
    gestureBridge.scrollTracker = gestureHandler
    gestureBridge.panTracker = SettingsUpdater(this, 6)
    gestureBridge.seekTracker = VideoPlayerAction2(1, this)
    binding.gestureLayout.setGestureBridge(gestureBridge)
    binding.setClickListener(ClickAction(this, 0))
    // The seek bar thumb starts fully transparent.
    binding.seekBar.thumb.alpha = 0
    binding.seekBar.setOnSeekBarChangeListener(seekBarListener)
    binding.gestureLayout.showThumb = binding
    binding.volumePanel.imageFirst.setOnClickListener(ClickAction(this, 1))
    binding.volumePanel.imageSecond.setOnTouchListener(debouncer.fadeOutTimer)
    binding.volumePanel.imageThird.setOnTouchListener(debouncer.fadeInTimer)
    binding.setFragmentCallback(operation)
    binding.volumePanel.bindPlaybackState(viewModel)
    binding.brightnessPanel.bindMediaData(operation)
    binding.progressPanel.setMediaItem(operation)
    // Seeds the play button's activated state from current playback; bindMedia and updateState
    // refresh it later.
    binding.volumePanel.imageFirst.isActivated = PlaybackManager2.isPlaying()
    binding.setLockStateListener(LockStateListener(this, 0))
    binding.brightnessPanel.bindPlayerState(LockStateListener(this, 1))
    binding.progressPanel.setUiState(LockStateListener(this, 2))
    binding.brightnessPanel.bindTrackInfo(ClickAction(this, 2))
    binding.progressPanel.setItemState(ClickAction(this, 3))
    // An orientation of 2 is Configuration.ORIENTATION_LANDSCAPE, so the first layout pass matches
    // the current rotation.
    applyLayout(activity.getResources().getConfiguration().orientation == 2)
    binding.brightnessBar.setOnPressListener(SettingsUpdater(this, 0))
    binding.volumeBar.setOnPressListener(SettingsUpdater(this, 1))
    binding.brightnessBar.setOnReleaseListener(GestureProgressHandler(0, this), SettingsUpdater(this, 2))
    binding.volumeBar.setOnReleaseListener(GestureProgressHandler(1, this), SettingsUpdater(this, 3))
    binding.volumeBar.setOnProgressChangeListener(SettingsUpdater(this, 4))
    // Only the text is set here; the speed color is applied when updateRate runs from bindMedia.
    binding.progressPanel.titleView.text = SystemUtils.formatRateString(PlaybackManager2.getPlaybackSpeed()).lowercase()
    binding.brightnessPanel.titleView.text = SystemUtils.formatRateString(PlaybackManager2.getPlaybackSpeed()).lowercase()
    // applyBrightness returns the level that is applied, and the bar shows that value as its
    // starting progress.
    val brightness = brightnessController.applyBrightness()
    binding.brightnessBar.setProgress(brightness)
    binding.brightnessBar.setOnProgressChangeListener(SettingsUpdater(this, 5))
    // The controller must hold the bar before refreshProgress, which pushes the current volume
    // into it.
    val volumeBar: VolumeVerticalBar = binding.volumeBar
    volumeController.volumeBar = volumeBar
    volumeController.adjusting = false
    volumeController.refreshProgress()
    binding.volumeBar.setEnableTouch(true)
    val levelBar: VolumeVerticalBar = binding.volumeBar
    // getReducedMaxVolume() runs first so getVolumeScale reads the current step.
    volumeController.getReducedMaxVolume()
    levelBar.stepSize = volumeController.getVolumeScale()
  }

  companion object {
    @JvmStatic
    fun rewind(presenter: PlayerControlPresenter) {
      val scheduler = presenter.debouncer
      val active = scheduler.isPending()
      val bridge = presenter.gestureBridge
      val rewindEnd = presenter.hideAction
      if (active) {
        val task = scheduler.pendingTask
        // A pending task that is null or backward is left running, so repeated rewind taps
        // continue one sequence.
        if (task != null && task.isForward) {
          scheduler.cancel(2, true)
          bridge.hideSeekOverlay(true, false)
          AppGlobals.mainHandler.removeCallbacks(presenter.showAction)
        }
        // Removing the old end task makes each tap restart the 800 ms window instead of ending
        // early.
        AppGlobals.mainHandler.removeCallbacks(rewindEnd)
      }
      // The second argument is true only when nothing is pending after the cancel above.
      bridge.showSeekOverlay(false, !scheduler.isPending())
      AppGlobals.mainHandler.postDelayed(rewindEnd, 800L)
      scheduler.schedule(2, false)
      // Switches the controls to the seek-only view while the step is shown.
      presenter.updateState(2)
    }

    @JvmStatic
    fun fastForward(presenter: PlayerControlPresenter) {
      // Mirror of rewind for forward seeking, using showAction as its end task.
      val scheduler = presenter.debouncer
      val active = scheduler.isPending()
      val bridge = presenter.gestureBridge
      val forwardEnd = presenter.showAction
      if (active) {
        val task = scheduler.pendingTask
        // Unlike rewind, a pending scheduler whose pendingTask is null is also cancelled here, not
        // only a backward task.
        if (task == null || !task.isForward) {
          scheduler.cancel(2, false)
          bridge.hideSeekOverlay(false, false)
          AppGlobals.mainHandler.removeCallbacks(presenter.hideAction)
        }
        AppGlobals.mainHandler.removeCallbacks(forwardEnd)
      }
      bridge.showSeekOverlay(true, !scheduler.isPending())
      AppGlobals.mainHandler.postDelayed(forwardEnd, 800L)
      scheduler.schedule(2, true)
      presenter.updateState(2)
    }

    @JvmStatic
    fun getBinding(presenter: PlayerControlPresenter): VideoPlayerControlsBinding {
      return presenter.binding
    }

    @JvmStatic
    fun isLockedOf(presenter: PlayerControlPresenter): Boolean {
      return presenter.isLocked
    }

    @JvmStatic
    fun showBrightnessBar(presenter: PlayerControlPresenter) {
      presenter.updateState(3)
      val views = presenter.binding
      val bar: VerticalSeekBar = views.brightnessBar.vSeekbar
      bar.removeCallbacks(bar.hideRunnable)
      val brightnessBar: BrightnessVerticalBar = views.brightnessBar
      brightnessBar.setVisibility(0)
      brightnessBar.setProgress(presenter.brightnessController.applyBrightness())
    }

    @JvmStatic
    fun showVolumeBar(presenter: PlayerControlPresenter) {
      presenter.updateState(3)
      val views = presenter.binding
      val bar: VerticalSeekBar = views.volumeBar.vSeekbar
      bar.removeCallbacks(bar.hideRunnable)
      val view: View = views.volumeBar
      if (view.getVisibility() != 0) {
        presenter.volumeController.refreshProgress()
        view.setVisibility(0)
      }
    }
  }

  /**
   * Updates the media flags before setMedia. executePendingBindings applies the binding now
   * instead of on the next frame, and updateRate then recolors the speed labels.
   */
  fun bindMedia(wrapper: MediaWrapper) {
    val views = binding
    wrapper.removeFlag(4)
    wrapper.addFlag(1)
    views.setMedia(wrapper)
    binding.volumePanel.imageFirst.isActivated = PlaybackManager2.isPlaying()
    binding.executePendingBindings()
    updateRate(PlaybackManager2.getPlaybackSpeed())
  }

  /**
   * uiState, set by applyLayout, picks the panel: brightnessPanel is shown in landscape and
   * progressPanel in portrait, each only when visible is true. While stateAlias is true, the
   * play-as-audio buttons stay hidden whatever visible is.
   */
  fun setHeaderVisible(visible: Boolean) {
    val views = binding
    val headTitle: View = views.rightPanel
    headTitle.setVisibility(if (visible) 0 else 8)
    val headAction: View = views.leftPanel
    headAction.setVisibility(if (visible) 0 else 8)
    val landscape = views.uiState == true
    val landPanel = views.brightnessPanel
    val landRoot = landPanel.root
    landRoot.setVisibility(if (landscape && visible) 0 else 8)
    val portPanel = views.progressPanel
    val portRoot = portPanel.root
    portRoot.setVisibility(if (!landscape && visible) 0 else 8)
    val volumeRoot = views.volumePanel.root
    volumeRoot.setVisibility(if (visible) 0 else 8)
    if (viewModel.stateAlias.value == true) {
      hidePlayAsAudio()
    } else {
      val portPlayAsAudio = portPanel.imageFirst
      portPlayAsAudio.setVisibility(if (!landscape && visible) 0 else 8)
      val landPlayAsAudio = landPanel.imageSecond
      landPlayAsAudio.setVisibility(if (landscape && visible) 0 else 8)
    }
  }

  /**
   * All three margins are zeroed first, so at most one side gets the status bar height. With 0 the
   * top margin gets it; with 1 the start margin and with 3 the end margin, but only on notched
   * devices. Any other value leaves all three margins at zero. An early return skips
   * setLayoutParams.
   */
  fun updateMargins(position: Int) {
    val views = binding
    val layoutParams = views.rootLayout.getLayoutParams()
    val params = layoutParams as? ConstraintLayout.LayoutParams ?: return
    params.topMargin = 0
    params.setMarginEnd(0)
    params.setMarginStart(0)
    val context = activity
    if (position != 0) {
      if (position != 1) {
        if (position == 3) {
          if (!AppUtils2.hasNotch(context)) {
            return
          }
          params.setMarginEnd(ScreenUtils.getStatusBarHeight(context))
        }
      } else {
        if (!AppUtils2.hasNotch(context)) {
          return
        }
        params.setMarginStart(ScreenUtils.getStatusBarHeight(context))
      }
    } else {
      params.topMargin = ScreenUtils.getStatusBarHeight(context)
    }
    views.rootLayout.setLayoutParams(params)
  }

  /**
   * Resets the gesture scale to 1 and stores the orientation in uiState, which setHeaderVisible
   * and updateState later read. Sizes are in dp; for example the header title gets a 54 dp start
   * margin and 48 dp height in landscape, and 16 dp and 56 dp in portrait.
   */
  fun applyLayout(isLandscape: Boolean) {
    val views = binding
    views.gestureLayout.touchTracker.scaleFactor = 1.0f
    val landscapeState: Boolean = isLandscape
    views.setUiState(landscapeState)
    val headViews = binding
    val headTitle: View = headViews.rightPanel
    val titleParams = headTitle.getLayoutParams() as ConstraintLayout.LayoutParams
    val defaultBottom = 16.0f
    val titleStart = if (isLandscape) 54.0f else 16.0f
    val context = activity
    titleParams.marginStart = AppUtils2.dpToPx(context, titleStart)
    titleParams.topMargin = AppUtils2.dpToPx(context, 8.0f)
    titleParams.height = AppUtils2.dpToPx(context, if (isLandscape) 48.0f else 56.0f)
    headTitle.setLayoutParams(titleParams)
    val headAction: View = headViews.leftPanel
    val actionParams = headAction.getLayoutParams() as ConstraintLayout.LayoutParams
    actionParams.marginEnd = AppUtils2.dpToPx(context, if (!isLandscape) 16.0f else 54.0f)
    actionParams.topMargin = AppUtils2.dpToPx(context, 8.0f)
    actionParams.width = AppUtils2.dpToPx(context, if (isLandscape) 48.0f else 56.0f)
    actionParams.height = AppUtils2.dpToPx(context, if (isLandscape) 48.0f else 56.0f)
    headAction.setLayoutParams(actionParams)
    val barViews = binding
    val brightnessBar: View = barViews.brightnessBar
    val brightnessParams = brightnessBar.getLayoutParams() as ConstraintLayout.LayoutParams
    val barContext = activity
    // The vertical bars sit 30 dp above the bottom in portrait and flush with it in landscape.
    brightnessParams.bottomMargin = if (isLandscape) 0 else AppUtils2.dpToPx(barContext, 30.0f)
    brightnessBar.setLayoutParams(brightnessParams)
    val volumeBar: View = barViews.volumeBar
    val volumeParams = volumeBar.getLayoutParams() as ConstraintLayout.LayoutParams
    volumeParams.bottomMargin = if (isLandscape) 0 else AppUtils2.dpToPx(barContext, 30.0f)
    volumeBar.setLayoutParams(volumeParams)
    val buttonContext = activity
    // The three control buttons and their container share one size: 56 dp in portrait and 48 dp in
    // landscape.
    val portraitSize = AppUtils2.dpToPx(buttonContext, 56.0f)
    val landscapeSize = AppUtils2.dpToPx(buttonContext, 48.0f)
    val panelViews = binding
    val controlBar: View = panelViews.volumePanel.container
    val controlBarParams = controlBar.getLayoutParams() as ConstraintLayout.LayoutParams
    controlBarParams.height = if (isLandscape) landscapeSize else portraitSize
    controlBarParams.bottomMargin = AppUtils2.dpToPx(buttonContext, if (isLandscape) 8.0f else defaultBottom)
    controlBar.setLayoutParams(controlBarParams)
    val firstButton = panelViews.volumePanel.imageFirst
    val firstParams = firstButton.getLayoutParams() as ConstraintLayout.LayoutParams
    firstParams.width = if (isLandscape) landscapeSize else portraitSize
    firstParams.height = if (isLandscape) landscapeSize else portraitSize
    firstButton.setLayoutParams(firstParams)
    val secondButton = panelViews.volumePanel.imageSecond
    val secondParams = secondButton.getLayoutParams() as ConstraintLayout.LayoutParams
    secondParams.width = if (isLandscape) landscapeSize else portraitSize
    secondParams.height = if (isLandscape) landscapeSize else portraitSize
    secondButton.setLayoutParams(secondParams)
    val thirdButton = panelViews.volumePanel.imageThird
    val thirdParams = thirdButton.getLayoutParams() as ConstraintLayout.LayoutParams
    thirdParams.width = if (isLandscape) landscapeSize else portraitSize
    thirdParams.height = if (isLandscape) landscapeSize else portraitSize
    thirdButton.setLayoutParams(thirdParams)
    // Same play-as-audio rule as setHeaderVisible, but using only orientation and not header
    // visibility.
    if (viewModel.stateAlias.value == true) {
      hidePlayAsAudio()
    } else {
      val audioViews = binding
      val portPlayAsAudio = audioViews.progressPanel.imageFirst
      portPlayAsAudio.setVisibility(if (!isLandscape) 0 else 8)
      val landPlayAsAudio = audioViews.brightnessPanel.imageSecond
      landPlayAsAudio.setVisibility(if (isLandscape) 0 else 8)
    }
    val unlockView: View = binding.roundPanel
    val unlockParams = unlockView.getLayoutParams() as ConstraintLayout.LayoutParams
    unlockParams.bottomMargin = unlockView.getResources().getDimensionPixelSize(if (isLandscape) R.dimen.spacing_normal else R.dimen.spacing_medium)
    unlockView.setLayoutParams(unlockParams)
    val progressViews = binding
    val seekbarView: View = progressViews.seekBar
    val seekbarParams = seekbarView.getLayoutParams() as ConstraintLayout.LayoutParams
    // The seek bar is inset 44 dp per side in landscape and 6 dp in portrait; its bottom margin is
    // 12 dp and 27 dp.
    val horizontalMargin = if (isLandscape) 44.0f else 6.0f
    val seekContext = activity
    seekbarParams.leftMargin = AppUtils2.dpToPx(seekContext, horizontalMargin)
    seekbarParams.rightMargin = AppUtils2.dpToPx(seekContext, if (isLandscape) 44.0f else 6.0f)
    seekbarParams.bottomMargin = AppUtils2.dpToPx(seekContext, if (isLandscape) 12.0f else 27.0f)
    seekbarView.setLayoutParams(seekbarParams)
    // Portrait shows titleText and sizeText, and landscape shows timeText and speedText in their
    // place.
    val isPortrait = !isLandscape
    progressViews.titleText.setVisibility(if (isPortrait) 0 else 8)
    progressViews.sizeText.setVisibility(if (isPortrait) 0 else 8)
    progressViews.timeText.setVisibility(if (isLandscape) 0 else 8)
    progressViews.speedText.setVisibility(if (isLandscape) 0 else 8)
  }

  /**
   * Keeps the root visible and opaque and cancels its animation, so a running fade-out stops, and
   * hides only the children. updateState's 2 and 3 branches build on this by re-showing what they
   * need.
   */
  fun hideAll() {
    val views = binding
    val container = views.rootLayout
    container.setVisibility(0)
    views.rootLayout.setAlpha(1.0f)
    views.rootLayout.animate().cancel()
    val headTitle = views.rightPanel
    headTitle.setVisibility(8)
    val headAction = views.leftPanel
    headAction.setVisibility(8)
    val portRoot = views.progressPanel.root
    portRoot.setVisibility(8)
    val landRoot = views.brightnessPanel.root
    landRoot.setVisibility(8)
    val volumeRoot = views.volumePanel.root
    volumeRoot.setVisibility(8)
    val background = views.overlayView
    background.setVisibility(8)
    views.overlayView.animate().cancel()
    val seekbar = views.seekBar
    seekbar.setVisibility(8)
    val current = views.titleText
    current.setVisibility(8)
    val total = views.sizeText
    total.setVisibility(8)
    val currentLand = views.timeText
    currentLand.setVisibility(8)
    val totalLand = views.speedText
    totalLand.setVisibility(8)
    // setHeaderVisible(false) also hides the play-as-audio buttons, which the lines above leave
    // untouched.
    setHeaderVisible(false)
    hideGestureBars()
  }

  fun hidePlayAsAudio() {
    val views = binding
    val portPlayAsAudio = views.progressPanel.imageFirst
    portPlayAsAudio.setVisibility(8)
    val landPlayAsAudio = views.brightnessPanel.imageSecond
    landPlayAsAudio.setVisibility(8)
  }

  fun hideGestureBars() {
    val views = binding
    val brightnessBar = views.brightnessBar
    brightnessBar.setVisibility(8)
    val volumeBar = views.volumeBar
    volumeBar.setVisibility(8)
  }

  /**
   * Lock state is read from viewModel.lockState, with null counting as unlocked, not from the
   * isLocked field.
   */
  fun updateState(state: Int) {
    val views = binding
    views.volumePanel.imageFirst.setActivated(PlaybackManager2.isPlaying())
    val locked = (viewModel.lockState.value as Boolean?)
    val isLockedNow = locked ?: false
    val landscape = views.uiState == true
    // Every state starts with the vertical bars hidden; showBrightnessBar and showVolumeBar
    // re-show their bar after calling updateState(3).
    hideGestureBars()
    when (state) {
      // Full controls: root and overlay are forced opaque, with any fade cancelled.
      0 -> {
        val container = views.rootLayout
        container.setVisibility(0)
        views.rootLayout.setAlpha(1.0f)
        views.rootLayout.animate().cancel()
        val background = views.overlayView
        background.setVisibility(0)
        views.overlayView.setAlpha(1.0f)
        views.overlayView.animate().cancel()
        val seekbar = views.seekBar
        seekbar.setVisibility(0)
        val current = views.titleText
        current.setVisibility(if (!landscape) 0 else 8)
        val total = views.sizeText
        total.setVisibility(if (!landscape) 0 else 8)
        val currentLand = views.timeText
        currentLand.setVisibility(if (landscape) 0 else 8)
        val totalLand = views.speedText
        totalLand.setVisibility(if (landscape) 0 else 8)
        // When locked, only the unlock panel and a disabled seek bar remain interactive, and the
        // header stays hidden.
        if (isLockedNow) {
          setHeaderVisible(false)
          val unlock = views.roundPanel
          unlock.setVisibility(0)
          views.seekBar.setEnabled(false)
          hideGestureBars()
        } else {
          setHeaderVisible(true)
          val unlock = views.roundPanel
          unlock.setVisibility(8)
          views.seekBar.setEnabled(true)
        }
      }

      // Seek-only view: the volume panel is INVISIBLE (4), not GONE, so it keeps its space in the
      // layout.
      2 -> {
        hideAll()
        val seekbar = views.seekBar
        seekbar.setVisibility(0)
        views.volumePanel.root.setVisibility(4)
        val current = views.titleText
        current.setVisibility(if (!landscape) 0 else 8)
        val total = views.sizeText
        total.setVisibility(if (!landscape) 0 else 8)
        val currentLand = views.timeText
        currentLand.setVisibility(if (landscape) 0 else 8)
        val totalLand = views.speedText
        totalLand.setVisibility(if (landscape) 0 else 8)
      }

      // Cancels the gesture layout's auto-hide before hiding everything.
      3 -> {
        views.gestureLayout.cancelAutoHide()
        hideAll()
      }

      else -> {
        // Any other state fades root and overlay over 200 ms and hides the unlock panel at once.
        views.rootLayout.animate().alpha(0.0f).setDuration(200L).withEndAction(VideoHideTask(this, 0)).start()
        views.overlayView.animate().alpha(0.0f).setDuration(200L).withEndAction(VideoHideTask(this, 1)).start()
        val unlock = views.roundPanel
        if (unlock.getVisibility() == 0) {
          val unlockView = views.roundPanel
          unlockView.setVisibility(8)
        }
      }
    }
  }

  /**
   * A speed of exactly 1.0f uses the white_solid color and any other speed uses positive_content;
   * for example 1.5f turns both speed icons and labels that color. Both panels are updated, so the
   * one shown after a rotation is already current.
   */
  fun updateRate(speed: Float) {
    val color = ThemeUtils.getColor(activity.getTheme(), if (speed == 1.0f) attr.white_solid else attr.positive_content)
    val views = binding
    views.brightnessPanel.imageThird.setColorFilter(color)
    val landSpeed = views.brightnessPanel.titleView
    val landRate = SystemUtils.formatRateString(speed)
    // Locale.ROOT keeps the lowercasing free of locale-specific case rules.
    val locale = Locale.ROOT
    val landText = landRate.lowercase(locale)
    landSpeed.text = landText
    views.brightnessPanel.titleView.setTextColor(color)
    views.progressPanel.imageSecond.setColorFilter(color)
    val portSpeed = views.progressPanel.titleView
    val portRate = SystemUtils.formatRateString(speed)
    val portText = portRate.lowercase(locale)
    portSpeed.text = portText
    views.progressPanel.titleView.setTextColor(color)
  }
}
