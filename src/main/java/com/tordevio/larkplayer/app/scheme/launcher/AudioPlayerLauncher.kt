/*
 * Handles the "/audio_player" path by fetching song details for the "url" extra, saving the first
 * valid result and opening the player on its play URL. The request runs on the IO scheduler and is
 * observed on the main thread, so launchIntent returns before the network call ends. Its true
 * result therefore only means the path matched.
 */
package com.tordevio.larkplayer.app.scheme.launcher

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import app.core.AppComponent2
import app.core.ApiServiceHolder
import app.core.AudioMediaWrapper
import app.core.EventParams
import app.core.NavigationUtils
import app.core.SchedulerProvider
import com.tordevio.larkplayer.app.LarkPlayerApplication
import com.tordevio.scheme.api.Launcher
import app.core.MainThreadSchedulers

class AudioPlayerLauncher : Launcher {
    init {
        // Construction throws if this lookup does not yield an AppComponent2.
        LarkPlayerApplication.instance.getSystemService("DaggerService") as AppComponent2
    }

    override fun createIntent(context: Context, params: EventParams): Intent {
        return Intent().apply {
            putExtra("path", Uri.parse(params.eventId).path)
            putExtras(params.toBundle())
        }
    }

    override fun launchIntent(context: Context, intent: Intent): Boolean {
        var res = false
        val bundle: Bundle? = intent.extras
        val path = intent.getStringExtra("path")
        if (!TextUtils.isEmpty(path)) {
            when (path) {
                "/audio_player" -> {
                    val url: String? = bundle?.getString("url")
                    // With no url extra nothing is requested, yet res is still set to true below.
                    url?.let {
                        ApiServiceHolder.jsonApiService.getTrendingSongDetail(it)
                            .subscribeOn(SchedulerProvider.get().io)
                            .observeOn(MainThreadSchedulers.mainThread())
                            .subscribe({ response ->
                                if (response.isSuccess) {
                                    // Only the first list item is used, and only if it is valid;
                                    // later items are ignored and an empty list does nothing.
                                    response.data?.let {
                                        if (it.isNotEmpty()) {
                                            it[0]?.let {
                                                if (it.isValid) {
                                                    AudioMediaWrapper(it).saveByDefaultFolder()
                                                    NavigationUtils.navigateToPlayerFromScheme(
                                                        context,
                                                        Uri.parse(it.playUrl)
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }, { e ->
                                Log.w("AudioPlayerLauncher", "Song detail request failed", e)
                            })
                    }
                    res = true
                }
            }
        }
        return res
    }
}
