/*
 * Frame layout hosting a play-position controller for window mode. setupViewProvider swaps in the
 * provider's view, builds a PlayPosController wired to its time, title, seek bar and button views,
 * and then binds it. seekTo, part of the Closeable2 contract, forwards positions to
 * seekChangeListener. A PlayPosVisibilityTracker is registered while the view is attached and
 * refreshed on every visibility or window visibility change. close needs setupViewProvider to have
 * run first, then stops playback and hides the inflated view.
 */
package com.tordevio.larkplayer.feature.windowmode

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import com.tordevio.larkplayer.app.LarkPlayerApplication
import app.core.ActionDispatcher
import app.core.AppComponent
import app.core.Closeable2
import app.core.ControllerTask
import app.core.JsonStore
import app.core.PlaybackManager2
import app.core.PlayPosController
import app.core.PlayPosVisibilityTracker
import app.core.PlayerView2
import app.core.PlayerViewRef
import app.core.SystemUtils
import app.core.ViewRef

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class PlayPosView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), Closeable2 {

    /**
     * Created once per view and reused across attach cycles; its enabled flag and hiddenReasons
     * are reset by the attach and detach callbacks.
     */
    private val visibilityTracker = PlayPosVisibilityTracker(this, ActionDispatcher(18, this))

    /**
     * Receives every position passed to seekTo; while it is null, positions are dropped.
     */
    var seekChangeListener: ((Long) -> Unit)? = null

    override fun seekTo(position: Long) {
        seekChangeListener?.invoke(position)
    }

    override fun close() {
        // The controller must have been set up by setupViewProvider()
        if (!::controller.isInitialized) {
            // Throws the same exception type an uninitialized lateinit read would, before playback
            // is stopped.
            throw UninitializedPropertyAccessException("lateinit property controller has not been initialized")
        }
        PlaybackManager2.stopPlayback()
        // root is assigned right after controller in setupViewProvider, so the check above covers
        // it as well.
        root.visibility = View.GONE
        // Color 0 makes the background fully transparent.
        setBackgroundColor(0)
    }

    private lateinit var controller: PlayPosController
    private lateinit var root: View

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registration happens here and is undone through SystemUtils.unregisterEventBus on
        // detach.
        JsonStore.register(visibilityTracker)
        visibilityTracker.enabled = true
        visibilityTracker.updateVisibility(false)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        visibilityTracker.enabled = false
        SystemUtils.unregisterEventBus(visibilityTracker)
        // Dropping every hidden reason means a later attach starts from a fresh state.
        visibilityTracker.hiddenReasons.clear()
        visibilityTracker.updateVisibility(false)
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        visibilityTracker.updateVisibility(false)
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        visibilityTracker.updateVisibility(false)
    }

    fun setupViewProvider(provider: ViewRef) {
        // Clears any earlier provider view, so repeated calls replace content instead of stacking
        // it.
        removeAllViews()
        val inflated = provider.view
        addView(inflated)

        controller = PlayPosController().apply {
            active = true
            // Resolves the app's Dagger component
            LarkPlayerApplication.instance.getSystemService("DaggerService") as AppComponent
            task = ControllerTask(this, 0)
            listener = this@PlayPosView
            // viewProvider is only reassigned when it differs from the given provider.
            if (viewProvider != provider) {
                viewProvider = provider
            }

            totalTimeView = inflated.findViewById(R.id.totalTime)
            curTimeView = inflated.findViewById(R.id.curTime)
            titleView = inflated.findViewById(R.id.video_title)
            seekBarView = inflated.findViewById(R.id.play_process)
            playButtonView = inflated.findViewById(R.id.play_controller)
            nextButtonView = inflated.findViewById(R.id.iv_play_next)
            previousButtonView = inflated.findViewById(R.id.iv_play_previous)
            backButtonView = inflated.findViewById(R.id.back_btn)
            youtubeImageView = inflated.findViewById(R.id.youtube_image)
            // The shadow list holds just the single bottom shadow view.
            bottomShadowViews = arrayListOf(inflated.findViewById<View>(R.id.bottom_shadow_backgroud))

            val networkStub = inflated.findViewById<ViewStub>(R.id.play_network_stub)
            val errorStub = inflated.findViewById<ViewStub>(R.id.play_error_stub)

            val playerView = (provider as PlayerViewRef).playerView.findViewById<View>(R.id.player_view) as PlayerView2

            // Binding runs only after every view field above has been assigned.
            bind(false)
        }
        // root is set last, so it refers to the same view that was just added.
        root = inflated
    }

    fun setReadyStatus(isReady: Boolean) {}

    companion object {
        const val STATE_IDLE = 0
    }
}
