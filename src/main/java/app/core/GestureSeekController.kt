/*
 * Connects player gestures to the seek overlay and zoom handling of a video player screen. The
 * constructor builds a GestureOverlayController whose callbacks send centre taps to the shared
 * VideoPlayerViewModel and seek gestures to showSeekOverlay and hideSeekOverlay. Those two methods
 * share the overlay's seekCount, so repeated seeks raise the label until a hide resets it.
 * applyZoomScale pushes a clamped scale to the player view and cover view, and reports the change
 * when the zoom is manual. updateElapsedTime keeps a pending seek position in pendingSeekTime and
 * lastFrameTime, and resyncs from PlaybackManager2 when the media duration changes.
 */
package app.core

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.constraintlayout.widget.ConstraintLayout
import com.alvatix.exoplayer.impl.BasePlayerView
import kotlin.math.abs
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class GestureSeekController(
    val activity: AppCompatActivity,
    containerView: View,
    controlsView: View
) {

    @JvmField
    val viewModel: VideoPlayerViewModel = ViewModelProvider(activity).get(VideoPlayerViewModel::class.java)
    @JvmField
    val seekOverlay = GestureOverlayController(activity, containerView, controlsView).apply {
        // The view model receives the negation of show; the animate flag is not used here.
        onTouchCentralClick = { show, animate ->
            viewModel.handleCentralClick(PlaybackManager2.getCurrentMedia(), !show)
        }
        // Sides are inverted: a gesture with isLeft true calls the overlay methods with their
        // direction flag false, which is the backward panel, and the second flag is passed on as
        // their animate argument.
        seekAnimState = { isLeft, isForward, isEnd ->
            if (isEnd) {
                hideSeekOverlay(!isLeft, isForward)
            } else {
                showSeekOverlay(!isLeft, isForward)
            }
        }
    }

    @JvmField
    var scrollTracker: PlayerControlListener2? = null
    var seekTracker: (() -> Any?)? = null
    var panTracker: OneArgFunction? = null

    fun applyZoomScale(scale: Float, isManually: Boolean) {
        with(viewModel) {
            // A NaN scale leaves every view untouched.
            if (scale.isNaN()) return
            val validScale: Float =
                if (scale < 1f) 1f else if (scale > 4f) 4f else scale
            playerHolder?.let {
                (it.secondary as BasePlayerView?)?.setScaleFactor(validScale, isManually, false)
            }
            val coverView = coverViewRef?.get() as View?
            coverView?.scaleX = validScale
            coverView?.scaleY = validScale
            // Copies the video frame's pan offset onto the cover view so the scaled cover stays
            // aligned with the frame.
            playerHolder?.let { ref ->
                (ref.secondary as BasePlayerView).videoFrame?.let { frame ->
                    coverView?.translationX = frame.translationX
                    coverView?.translationY = frame.translationY
                }
            }
            if (isManually) {
                PlaybackManager2.getCurrentMedia()?.let { mediaWrapper ->
                    val isPanDrag = playerHolder?.let { ref ->
                        (ref.secondary as BasePlayerView).videoFrame?.let {
                            it.translationX != 0f || it.translationY != 0f
                        }
                    } ?: false
                    // lastSeekPosition holds the timestamp of the previous manual zoom, so this is
                    // the time in ms between the two zooms.
                    val durationMs = System.currentTimeMillis() - lastSeekPosition
                    // playbackSpeed holds the previous manual scale, and the raw unclamped scale
                    // is used here: 1.0 followed by 2.5 gives "1.5".
                    val multiple: String = abs(scale - playbackSpeed).toString()
                    // Both fields are updated before the report, so the next manual zoom is
                    // measured against this one.
                    lastSeekPosition = System.currentTimeMillis()
                    playbackSpeed = scale
                    PlaybackReporter2.reportMapEvent(
                        "drag_media",
                        mediaWrapper.sourceName,
                        mediaWrapper,
                        mapOf(
                            "zoom_multiple" to scale,
                            "is_pan_drag" to isPanDrag,
                            "number_data" to durationMs,
                            "str_data" to multiple
                        )
                    )
                    SystemUtils.isDebugLoggerEnabled()
                }
            }
        }
    }

    // false: returns the previous pending position clamped to the duration and restarts from the
    // current position; null: moves the pending position back by duration * durationSpeed.
    fun updateElapsedTime(isNext: Boolean?, durationSpeed: Float): Long {
        val mediaDuration = PlaybackManager2.getDuration()
        if (isNext == false) {
            // Returns the old pending value clamped to 0..duration before resyncing both fields;
            // 120000 with a 100000 duration returns 100000.
            val elapsed = pendingSeekTime.coerceAtMost(PlaybackManager2.getDuration()).coerceAtLeast(0L)
            pendingSeekTime = PlaybackManager2.getPosition()
            lastFrameTime = PlaybackManager2.getDuration()
            return elapsed
        } else if (isNext == true || lastFrameTime != mediaDuration) {
            // always update frame time for valid position
            pendingSeekTime = PlaybackManager2.getPosition()
            lastFrameTime = PlaybackManager2.getDuration()
        } else if (isNext == null) {
            // With duration 100000, durationSpeed 0.1 and pending 30000 the result is 20000, which
            // is then clamped to 0..duration.
            pendingSeekTime = (pendingSeekTime - mediaDuration * durationSpeed).toLong()
            pendingSeekTime = pendingSeekTime.coerceAtMost(mediaDuration).coerceAtLeast(0L)
        }

        return pendingSeekTime
    }
    
    /**
     * Position that the next backward step or false call starts from; it stays 0 until the first
     * resync.
     */
    var pendingSeekTime = 0L
    /**
     * Duration recorded at the last resync, compared with the current duration to detect a media
     * change.
     */
    var lastFrameTime = 0L

    // Shows the fast-forward or fast-backward overlay and adds another 10 seconds to its label.
    fun showSeekOverlay(seekForward: Boolean, animate: Boolean) {
        val overlay = seekOverlay
        SystemUtils.isDebugLoggerEnabled()
        val context = overlay.context
        val binding = overlay.binding
        val playerView = overlay.playerView
        if (playerView != null) {
            val videoContainer = playerView.videoContainer
            if (videoContainer != null) {
                var height = videoContainer.height
                // A zero height means the container is not laid out yet, so the panel heights are
                // left as they are.
                if (height != 0) {
                    // checkSize runs first so that sizeSwapped is set before choosing between
                    // screen width and screen height.
                    if (!ScreenUtil.sizeChecked) ScreenUtil.checkSize()
                    // Caps the panel height at the screen extent along the current orientation.
                    if (height > if (ScreenUtil.sizeSwapped) ScreenUtil.getScreenWidth(context) else ScreenUtil.getScreenHeight(context)) {
                        if (!ScreenUtil.sizeChecked) ScreenUtil.checkSize()
                        height = if (ScreenUtil.sizeSwapped) ScreenUtil.getScreenWidth(context) else ScreenUtil.getScreenHeight(context)
                    }
                    (binding.layoutFastBackward.layoutParams as ConstraintLayout.LayoutParams).height = height
                    (binding.layoutFastForward.layoutParams as ConstraintLayout.LayoutParams).height = height
                }
            }
        }
        overlay.setSeekOverlayShown(true)
        binding.layoutSpeed.visibility = View.GONE
        // Each call adds one step and the label formats seekCount * 10, so the third consecutive
        // call puts 30 into R.string.x_seconds.
        overlay.seekCount++
        if (seekForward) {
            binding.groupFastForward.visibility = View.VISIBLE
            binding.ivFastForwardAnim.playAnimation()
            val text = context.getString(R.string.x_seconds, overlay.seekCount * 10)
            binding.tvFastForward.text = text
            // An animated show starts the show animator; otherwise the layout becomes fully opaque
            // at once.
            if (animate) {
                overlay.forwardShowAnimator.start()
            } else {
                binding.layoutFastForward.alpha = 1f
            }
        } else {
            binding.groupFastBackward.visibility = View.VISIBLE
            binding.ivFastBackwardAnim.playAnimation()
            val text = context.getString(R.string.x_seconds, overlay.seekCount * 10)
            binding.tvFastBackward.text = text
            if (animate) {
                overlay.backwardShowAnimator.start()
            } else {
                binding.layoutFastBackward.alpha = 1f
            }
        }
    }

    // Resets the seek count and hides the fast-forward or fast-backward overlay.
    fun hideSeekOverlay(isForward: Boolean, animate: Boolean) {
        val overlay = seekOverlay
        SystemUtils.isDebugLoggerEnabled()
        // Resetting here makes the next showSeekOverlay start again at 10.
        overlay.seekCount = 0
        val binding = overlay.binding
        if (isForward) {
            binding.ivFastForwardAnim.cancelAnimation()
            binding.ivFastForwardAnim.visibility = View.GONE
            binding.tvFastForward.text = ""
            if (animate) {
                // The listener gets 0 for the forward group and 1 for the backward group; on the
                // animated path the group visibility, alpha and shown flag are not changed here.
                val listener = SeekGroupHideListener(overlay, 0)
                val animator = overlay.forwardHideAnimator
                animator.addListener(listener)
                animator.start()
            } else {
                binding.groupFastForward.visibility = View.GONE
                binding.layoutFastForward.alpha = 0f
                // Only the non-animated path clears the shown flag directly.
                overlay.setSeekOverlayShown(false)
            }
        } else {
            binding.ivFastBackwardAnim.cancelAnimation()
            binding.ivFastBackwardAnim.visibility = View.GONE
            binding.tvFastBackward.text = ""
            if (animate) {
                val listener = SeekGroupHideListener(overlay, 1)
                val animator = overlay.backwardHideAnimator
                animator.addListener(listener)
                animator.start()
            } else {
                binding.groupFastBackward.visibility = View.GONE
                binding.layoutFastBackward.alpha = 0f
                overlay.setSeekOverlayShown(false)
            }
        }
    }

}
