package com.tordevio.larkplayer.module.video.player

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.constraintlayout.widget.ConstraintLayout

import app.core.GestureCallbacks
import app.core.GestureSeekController
import app.core.ListenerInitializer
import app.core.PlaybackManager2
import app.core.ActionRunnable2
import app.core.ViewGestureHandler
import app.core.VideoPlayerBinding

import kotlin.jvm.JvmOverloads

@SuppressLint("ClickableViewAccessibility")
class VideoGestureLayout @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

  companion object {
    const val DEFAULT_MODE = 0

    @JvmStatic
    fun canHandleGesture(layout: VideoGestureLayout, gestureType: Int): Boolean {
      val handler = layout.gestureBridge
      // A locked screen takes no gesture; a speed hold (type 3) is taken only while playing.
      return !(
          handler?.viewModel?.isScreenLocked == true
              || (gestureType == 3
              && !PlaybackManager2.isPlaying())
          )
    }
  }

  @JvmField
  var gestureBridge: GestureSeekController? = null
  private var seekController: GestureSeekController? = null
  // The controls binding of the player screen this layout sits in.
  @JvmField
  var showThumb: VideoPlayerBinding? = null
  @JvmField
  val touchTracker = ViewGestureHandler(this)
  private val hideControlsTask = ActionRunnable2(23, this)
  private val handler = Handler(Looper.getMainLooper())

  init {
    val initializer = ListenerInitializer(this, 2)
    val listener = GestureCallbacks()
    initializer.invoke(listener)
    touchTracker.listener = listener
  }

  override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
    // schedule the next auto-hide
    if (event?.action == MotionEvent.ACTION_UP ||
      event?.action == MotionEvent.ACTION_CANCEL
    ) {
      handler.postDelayed(hideControlsTask, 4000L)
    }
    // cancel auto-hide while the screen is being touched
    if (event?.action == MotionEvent.ACTION_DOWN) {
      handler.removeCallbacks(hideControlsTask)
    }
    return super.dispatchTouchEvent(event)
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    handler.removeCallbacks(hideControlsTask)
  }

  override fun onTouchEvent(event: MotionEvent): Boolean {
    val state = touchTracker
    // remember the touch position when pressing down
    if (event.action == MotionEvent.ACTION_DOWN) {
      state.startX = event.rawX
      state.startY = event.rawY
    }
    // report the drag distance and reset when the touch ends
    if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
      state.listener?.touchEndCallback?.invoke(
        state.activePointerId, event.rawX - state.startX, event.rawY - state.startY
      )
      state.activePointerId = -1
    }

    // handle horizontal & vertical gesture
    // handle zoom out & in gesture
    return if (state.scaleDetector.onTouchEvent(event)
            != state.scaleDetector.isInProgress
    ) {
      state.gestureDetector.onTouchEvent(event)
    } else {
      true // disable scroll and zoom at the same time
    }
  }

  fun setGestureBridge(bridge: GestureSeekController) {
    gestureBridge = bridge
  }

  fun cancelAutoHide() {
    handler.removeCallbacks(hideControlsTask)
  }
}
