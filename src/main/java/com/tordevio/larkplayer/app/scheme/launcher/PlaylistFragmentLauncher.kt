/*
 * Opens the playlist held in the "origin" parcelable extra through PlaylistOperations.navigate,
 * but only when the context is an Activity. launchIntent returns true even when nothing opens,
 * because the item is missing or the context is not an Activity.
 */
package com.tordevio.larkplayer.app.scheme.launcher

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.core.EventParams
import app.core.PlaylistOperations
import com.tordevio.scheme.api.Launcher
import com.tordevio.v4.gui.mixlist.viewholder.PlaylistItem

class PlaylistFragmentLauncher : Launcher {
    override fun createIntent(context: Context, params: EventParams): Intent {
        return Intent().apply {
            putExtras(params.toBundle())
        }
    }

    override fun launchIntent(context: Context, intent: Intent): Boolean {
        val bundle = intent.extras
        val origin = bundle?.getParcelable<PlaylistItem>("origin")
        val item = origin as? PlaylistItem
        if (context is Activity && item != null) {
            PlaylistOperations.navigate(item, 1, context, null)
        }
        return true
    }
}
