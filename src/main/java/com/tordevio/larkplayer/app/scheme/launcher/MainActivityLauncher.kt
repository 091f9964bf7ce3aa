/*
 * Routes main-screen paths to a tab of MainActivity. launchIntent posts a MainTabEvent to a
 * running MainActivity for non-push sources. For push sources, or with no MainActivity, it starts
 * MainActivity with a "target_tab" extra and CLEAR_TOP. Both branches get the tab name from
 * resolveTargetTab in the companion.
 */
package com.tordevio.larkplayer.app.scheme.launcher

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import app.core.ActivityHelper
import app.core.AppHelper
import app.core.EventParams
import app.core.SystemUtils
import com.tordevio.larkplayer.app.LarkPlayerApplication
import com.tordevio.larkplayer.eventbus.MainTabEvent
import com.tordevio.larkplayer.eventbus.TabContentInfo
import com.tordevio.larkplayer.main.MainActivity
import com.tordevio.scheme.api.Launcher
import java.util.LinkedHashMap

class MainActivityLauncher : Launcher {
    override fun createIntent(context: Context, params: EventParams): Intent {
        return Intent().apply {
            val uri = Uri.parse(params.eventId)
            // A missing "type" parameter leaves the intent type null.
            type = params.toBundle().getString("type", null)
            SystemUtils.logDebug("MainActivityLauncher", "eventId: $uri, type: $type, ${params.toBundle()}")
            putExtra("path", uri.path)
            putExtras(params.toBundle())
        }
    }

    override fun launchIntent(context: Context, intent: Intent): Boolean {
        var isSchemeIsFinish = false
        val bundle = intent.extras
        val path = intent.getStringExtra("path")
        val strategyType = intent.getStringExtra("strategy_type")
        SystemUtils.logDebug("MainActivityLauncher", "path: $path, params: ${intent.extras}")
        if (!TextUtils.isEmpty(path)) {
            // Non-push sources are sent as an event to MainActivity. Push sources start
            // MainActivity directly.
            // Without a main screen up (a cold start) nobody would receive the event: the main screen
            // is started on the tab, as for a push.
            if (!AppHelper.isPushUrl(intent.getStringExtra("key_source")) && MainActivity.instance != null) {
                // With "is_finish" set, activities are finished in the list's order until the
                // first MainActivity; the flag is removed so it is not copied into the tab
                // parameters.
                if (bundle != null && bundle.getBoolean("is_finish")) {
                    bundle.remove("is_finish")
                    val iterator: Iterator<Activity?> =
                        ActivityHelper.getActivities().iterator()
                    while (iterator.hasNext()) {
                        val activity: Activity? = iterator.next()
                        if (activity is MainActivity) {
                            break
                        } else {
                            activity?.finish()
                        }
                    }
                }
                val params = LinkedHashMap<String, String>()
                var sourceName: String? = null
                val childTabName = if (bundle != null) {
                    // key_source is removed before the copy below, so it travels as the source
                    // name and not as a tab parameter.
                    sourceName = bundle.getString("key_source")
                    bundle.remove("key_source")
                    bundle.getString("child_tab")
                } else {
                    null
                }
                if (bundle != null) {
                    // Every remaining extra becomes a string parameter; null or non-string values
                    // are stored as empty strings, so no key is dropped.
                    for (str in bundle.keySet()) {
                        bundle.getString(str)?.also {
                            params[str] = it
                        } ?: kotlin.run {
                            params[str] = ""
                        }
                    }
                }
                val contentInfo = TabContentInfo(sourceName, params)
                // No strategy type is passed here, so only the path and child tab decide; an
                // unknown path returns false and posts nothing.
                val tabName = resolveTargetTab(null, path, childTabName)
                val event = if (tabName != null) MainTabEvent(tabName, contentInfo = contentInfo) else null
                if (event == null) {
                    return isSchemeIsFinish
                }
                SystemUtils.postParcelableEvent(event)
            } else {
                intent.setClass(LarkPlayerApplication.instance, MainActivity::class.java)
                // Here strategy_type wins over the path, e.g. "mv" gives "MV" even for "/music".
                intent.putExtra("target_tab", resolveTargetTab(strategyType, path, bundle?.getString("child_tab")))
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                SystemUtils.startActivitySafely(context, intent, null)
            }
            // Any non-empty path reaches here and returns true, whichever branch ran.
            isSchemeIsFinish = true
        }
        return isSchemeIsFinish
    }

    companion object {
        /**
         * A known strategy type wins, or else the path decides; "/music" defers to the child tab,
         * so child "albums" gives "Albums" and a null or unknown child gives "Music".
         */
        fun resolveTargetTab(strategyType: String?, path: String?, childTabName: String?): String? {
            // strategy_type 优先级最高，如果有则直接使用
            val fromStrategy = when (strategyType) {
                "continue_play" -> "Video"
                "mv" -> "MV"
                "unwatch_shorts" -> "Shorts"
                "playlist_video" -> "VideoPlaylists"
                else -> null
            }
            if (fromStrategy != null) return fromStrategy

            return when (path) {
                "/music" -> toChildTabName(childTabName) ?: "Music"
                "/video" -> "Video"
                "/mv" -> "MV"
                "/shorts" -> "Shorts"
                "/playlists" -> "VideoPlaylists"
                else -> when (path) {
                    "/albums" -> "Albums"
                    "/folder" -> "Folder"
                    "/artists" -> "Artists"
                    else -> null
                }
            }
        }

        /**
         * Any child key not listed, including null, gives null, which lets "/music" fall back to
         * "Music".
         */
        fun toChildTabName(child: String?): String? {
            return when (child) {
                "playlists" -> "AudioPlaylists"
                "albums" -> "Albums"
                "folder" -> "Folder"
                "artists" -> "Artists"
                else -> null
            }
        }
    }
}
