/*
 * Handles system volume-change broadcasts for the music stream while no app activity is active in
 * the foreground. When volumeFromStage is set, the work goes to VolumeController's single-thread
 * executor as a BackgroundTask4.
 */
package com.tordevio.larkplayer.receiver

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import app.core.ActivityHelper
import app.core.BackgroundTask4
import app.core.VolumeController

class VolumeChangedReceiver : BroadcastReceiver() {

    companion object {
        const val defaultValue = 0
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // Returns early only when the app is in the foreground and at least one activity is
        // active. In the background, or when every activity is inactive, processing continues.
        if (!ActivityHelper.isInBackground()
            && ActivityHelper.getActivities().any {
                it.isActive(it)
            }) {
            return
        }

        if (VolumeController.volumeFromStage && intent != null) {
            val action = intent.action
            if (action == "android.media.VOLUME_CHANGED_ACTION") {
                val streamType =
                    intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", -1)
                if (streamType == AudioManager.STREAM_MUSIC) {
                    VolumeController.singleThreadExecutor.execute(BackgroundTask4(context, 6))
                }
            }
        }
    }

    // An activity counts as active when it is focused or started, but not while in picture-in-picture mode
    private fun Activity.isActive(activity: Activity): Boolean{
        // STARTED also covers RESUMED, so a started AppCompatActivity counts as visible even
        // without window focus.
        val visible = activity.hasWindowFocus() ||
            (activity is AppCompatActivity && activity.lifecycle.currentState >= Lifecycle.State.STARTED)
        // The check is guarded because isInPictureInPictureMode exists only from API 24 (N).
        return visible && !(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && activity.isInPictureInPictureMode)
    }
}
