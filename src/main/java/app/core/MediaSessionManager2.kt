/*
 * Owns the MediaSessionCompat that exposes playback to media buttons and system controls.
 * startSession creates the session through initSession only when none exists, refreshes the
 * session cover through PlaybackManager and points media buttons at RemoteControlClientReceiver.
 * updatePlaybackState publishes state and does nothing until a session exists. release tears
 * everything down; it dereferences progressTask with !! and then nulls it, so it can run only once
 * per instance.
 */
package app.core

import android.app.ActivityManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import com.tordevio.larkplayer.feature.player.handler.`PlaybackMediaSessionHandler$MediaSessionCallback`
import com.tordevio.larkplayer.media.MediaWrapper
import com.tordevio.larkplayer.receiver.RemoteControlClientReceiver
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R.drawable
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R.string

class MediaSessionManager2(playbackManager: PlaybackManager,
                           appContext: PlaybackManager,
                           playbackListener: DelegateForwarder
) : BaseSessionManager(playbackManager, appContext) {

    var mediaSession: MediaSessionCompat? = null
    var playbackListener: DelegateForwarder? = playbackListener
    /**
     * Shared main-thread handler; release removes every pending callback and message on it.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    var mediaWrapper: MediaWrapper? = null
    var isPlaybackPaused = false
    var isHighMemoryDevice = false
    /**
     * Built on the main looper with a MediaSessionUpdater bound to this manager and the value
     * 500L; release clears its messages 1 and 2 and drops it.
     */
    var progressTask: SeekTask2? = SeekTask2(null, 500L, MediaSessionUpdater(this), Looper.getMainLooper())

    override fun startSession() {
        val session = this.mediaSession
        // Everything below runs only while no session exists. A failed initSession is reported and
        // the receiver setup still runs, where the null-safe call then does nothing.
        if (null == session) {
            if (null == session) {
                try {
                    initSession()
                } catch (e: Exception) {
                    SystemUtils.reportCaughtException(e)
                }
            }

            (this.playbackManager as PlaybackManager).refreshSessionCover(true, false)

            SystemUtils.isDebugLoggerEnabled()
            // The explicit receiver class and package keep the media button broadcast inside this
            // app. It uses request code 0, with FLAG_IMMUTABLE from Android 12 (API 31, S).
            val localIntent = Intent("android.intent.action.MEDIA_BUTTON").apply {
                val context = this@MediaSessionManager2.appContext
                setPackage(context.packageName)
                setClass(context, RemoteControlClientReceiver::class.java)
                setPackage(context.packageName)
            }

            val context = this@MediaSessionManager2.appContext
            val mediaPendingIntent = PendingIntent.getBroadcast(context, 0, localIntent,
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE else 0)

            this.mediaSession?.setMediaButtonReceiver(mediaPendingIntent)
        }
    }

    override fun release() {
        mainHandler.removeCallbacksAndMessages(null)
        this.mediaSession?.release()
        this.mediaSession = null
        this.playbackListener = null
        val handler = progressTask!!.handler
        handler.removeMessages(1)
        handler.removeMessages(2)
        progressTask = null
    }

    fun initSession() {
        val context = this@MediaSessionManager2.appContext
        val eventReceiver = ComponentName(context, RemoteControlClientReceiver::class.java)

        val mediaSessionCallback = `PlaybackMediaSessionHandler$MediaSessionCallback`(this)
        // Handles both media buttons and transport controls and delivers callbacks on the main
        // looper. It starts paused at the current position, because state 1 falls to the else
        // branch.
        this.mediaSession = MediaSessionCompat(context, "LarkVideo", eventReceiver, null)
        this.mediaSession!!.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS or MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS)
        updatePlaybackState(1, PositionProvider.getCurrentPosition(true), 1f)
        this.mediaSession!!.setCallback(mediaSessionCallback, Handler(Looper.getMainLooper()))

        // Total device memory is read once and cached
        val totalMemorySize = DeviceUtils.getTotalMemory(context)
        // 4 * 1024 * 1024 is an Int (4,194,304) and the final 1024L widens it to Long, giving
        // 4,294,967,296 bytes without overflow; at least 4 GiB counts as high memory.
        isHighMemoryDevice = totalMemorySize >= 4 * 1024 * 1024 * 1024L

        // If activation throws NullPointerException, the session is deactivated, its flags are cut
        // to transport controls only (dropping media-button handling), and it is activated again.
        try {
            this.mediaSession?.isActive = true
        } catch (e: NullPointerException) {
            this.mediaSession?.isActive = false
            this.mediaSession?.setFlags(MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS)
            this.mediaSession?.isActive = true
        }
    }

    // state: 2 playing, 4 stopped, anything else paused
    fun updatePlaybackState(state: Int, position: Long, speed: Float) {
        if (null == mediaSession) {
            return
        }
        val bob = PlaybackStateCompat.Builder().also {
            // Every state advertises the same transport actions; the remove custom action is added
            // only on Android 13 and later.
            it.setActions(PlaybackStateCompat.ACTION_PLAY
                    or PlaybackStateCompat.ACTION_PAUSE
                    or PlaybackStateCompat.ACTION_PLAY_PAUSE
                    or PlaybackStateCompat.ACTION_STOP
                    or PlaybackStateCompat.ACTION_SKIP_TO_NEXT
                    or PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
                    or PlaybackStateCompat.ACTION_SEEK_TO)
            if (SystemUtils.isAtLeastAndroid13()) {
                it.addCustomAction(MediaActions.actionRemove,
                        appContext.getString(string.clear), drawable.ic_controller_remove)
            }
        }
        // Matching on state - 1 maps 2 to playing with the given position and speed, and 4 to
        // stopped with unknown position and speed 0. Any other value, such as 1 from initSession,
        // becomes paused at the given position with speed 0.
        when (state - 1) {
            1 -> {
                bob.setState(PlaybackStateCompat.STATE_PLAYING, position, speed)
            }
            3 -> {
                bob.setState(PlaybackStateCompat.STATE_STOPPED, PlaybackStateCompat.PLAYBACK_POSITION_UNKNOWN, 0.0f)
            }
            else -> {
                bob.setState(PlaybackStateCompat.STATE_PAUSED, position, 0.0f)
            }
        }

        val finalState = bob.build()
        try {
            this.mediaSession?.setPlaybackState(finalState)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The session stays active for every state except 4; failures in either setter are printed
        // and not rethrown.
        try {
            this.mediaSession?.isActive = state != 4
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
