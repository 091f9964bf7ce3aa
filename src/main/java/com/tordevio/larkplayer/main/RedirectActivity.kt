/*
 * Routes an incoming Intent to its destination and then closes itself. onCreate installs a splash
 * helper chosen by SDK level. handleIntent then tries a fixed sequence of checks: super's
 * handling, deep-link schemes, direct-to-main or audio-player extras, starting MainActivity when
 * none is open, action_intent, and shortcut, shared-media, PiP and permission cases. The first
 * check that matches wins, and every return path calls finish() and returns true.
 * hasMainActivityInStack decides several of these branches by scanning the tracked activity list.
 */
package com.tordevio.larkplayer.main

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import com.tordevio.larkplayer.eventbus.MainTabEvent
import com.tordevio.larkplayer.media.MediaWrapper
import com.tordevio.v4.gui.AudioPlayerActivity
import com.tordevio.v4.gui.base.BaseMusicActivity
import app.core.Analytics3
import app.core.AppUtils2
import app.core.AppUtils6
import app.core.ActivityHelper
import app.core.AppHelper
import app.core.AtomicHelper
import app.core.CoroutineCompletion
import app.core.EventParams
import app.core.ExternalIntentRouter
import app.core.NavigationUtils
import app.core.PlaylistFiles
import app.core.PlaylistManager
import app.core.PushGuideManager
import app.core.SplashCallback
import app.core.SplashScreenHelper
import app.core.SplashScreenHelperApi31
import app.core.SystemUtils
import app.core.ViewUtils

class RedirectActivity : BaseMusicActivity() {
    /**
     * Every exit from handleIntent passes through here, so no redirect plays a window transition.
     */
    override fun finish() {
        super.finish()
        // 关闭动画
        overridePendingTransition(0, 0)
    }

    override fun onCreate(bundle: Bundle?) {
        // Android 12 (API 31) and later get the platform-backed splash helper; older versions get
        // the base helper.
        val splashScreen: SplashScreenHelper =
            if (Build.VERSION.SDK_INT >= 31) {
                SplashScreenHelperApi31(this)
            } else {
                SplashScreenHelper(this)
            }

        // The theme is applied before super.onCreate, since theme changes made after the window is
        // set up may not take effect.
        splashScreen.applyTheme()
        ActivityHelper.currentActivity()
        super.onCreate(bundle)
        splashScreen.holdUntilReady(SplashCallback(21))
    }

    /**
     * The order of the checks below is significant: an earlier match finishes the activity before
     * any later branch runs.
     */
    override fun handleIntent(intent: Intent): Boolean {
        // Runs for every intent, before super's handling and whether or not a later branch
        // matches.
        PlaylistFiles.handleIntentPlaylist(this, intent)

        val handled = super.handleIntent(intent)
        val action = intent.getStringExtra("action")
        // 推送点击时上报，即使父类已处理该 Intent
        if (AppHelper.isPushUrl(intent.getStringExtra("key_source")) || "push" == Analytics3.getUrlHost(action)) {
            val playLocation = intent.getStringExtra("play_media_location")
            var mediaWrapper: MediaWrapper? = null
            if (playLocation != null) {
                mediaWrapper =
                    runCatching { PlaylistManager.getMediaByUri(Uri.parse(playLocation)) }.getOrNull()
            }
            val sourceId = intent.getStringExtra("key_source_id")
            // A missing key_source_id is sent as an empty string.
            CoroutineCompletion.reportPushAction(
                intent,
                "click",
                sourceId ?: "",
                action,
                intent.getStringExtra("content_source"),
                mediaWrapper?.title,
                mediaWrapper?.lyricsPath
            )
            SystemUtils.isDebugLoggerEnabled()
        }
        if (handled) {
            finish()
            return true
        }

        val data = intent.data
        // 处理 deeplink
        if (data != null && "larkvideo" == data.scheme &&
            ("deeplink" == data.host || "offline" == data.host)
        ) {
            val action = data.getQueryParameter("action")
            if (action != null) {
                Analytics3.dispatchInterceptors(this, EventParams(AppUtils6.buildDeepLink(action)))
                finish()
                return true
            }
        }
        // A larkplayer:// route that another app or NavigationUtils.handleDeepLink views.
        if (data != null && "larkplayer" == data.scheme) {
            // The whole URI string, not a single query parameter, is turned into the dispatched
            // link.
            Analytics3.dispatchInterceptors(this, EventParams(AppUtils6.buildDeepLink(data.toString())))
            finish()
            return true
        }
        if (intent.getBooleanExtra("extra_direct_to_main", false) ||
            intent.getBooleanExtra("extra_direct_to_audioplayer", false)
        ) {
            // AudioPlayerActivity is chosen only when MainActivity is already open and
            // extra_direct_to_main is unset. With both flags set, the target is always
            // MainActivity.
            if (hasMainActivityInStack() && !intent.getBooleanExtra(
                    "extra_direct_to_main",
                    false
                )
            ) {
                intent.setClass(baseContext, AudioPlayerActivity::class.java)
                // If the mini bar takes the intent, nothing is started here. Otherwise the intent,
                // now aimed at AudioPlayerActivity, is started below.
                if (NavigationUtils.tryStartInMiniBar(intent)) {
                    finish()
                    return true
                }
            } else {
                intent.setClass(baseContext, MainActivity::class.java)
            }
            SystemUtils.postParcelableEvent(MainTabEvent("Music"))
            intent.extras?.let { intent.putExtras(it) }
            startActivity(intent)
            finish()
            return true
        }
        // With no MainActivity open, the intent is forwarded to it, marked with from_redirect and
        // dont_need_finish_self.
        if (!hasMainActivityInStack()) {
            try {
                val intent = intent.clone() as Intent
                intent.putExtra("from_redirect", true)
                intent.putExtra("dont_need_finish_self", true)
                // Clears only the BROUGHT_TO_FRONT bit. Shared (ACTION_SEND) intents also lose
                // CLEAR_TASK.
                intent.flags = intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT.inv()
                if (intent.action == Intent.ACTION_SEND) {
                    intent.flags = intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK.inv()
                }
                intent.setClass(this, MainActivity::class.java)
                startActivity(intent)
            } catch (e: Exception) {
                // Here `intent` is the handleIntent parameter, not the clone from the try block.
                // The failure is logged with whether its MIME type contains "audio".
                AppUtils2.logWatchMedia(
                    "media_share_to_main_crash",
                    intent.data,
                    true,
                    intent.type?.contains("audio") ?: false
                )
                // The retry drops all flags and sets only from_redirect.
                val clonedIntent = intent.clone() as Intent
                clonedIntent.putExtra("from_redirect", true)
                clonedIntent.setClass(this, MainActivity::class.java).setFlags(0)
                startActivity(clonedIntent)
            }
            finish()
            return true
        }
        // The route that MainActivity takes from action_intent on a start, for the main screen that is up.
        val actionIntent = intent.getStringExtra("action_intent")
        // Reached only when MainActivity is already open. Null or empty values skip this branch.
        if (!actionIntent.isNullOrEmpty()) {
            NavigationUtils.handleUri(this, actionIntent)
            finish()
            return true
        }
        if (intent.action == "open_lp_push") {
            PushGuideManager.getInstance().setPushOpened(true)
        } else if (ExternalIntentRouter.handleShortcut(this)) {
            SystemUtils.isDebugLoggerEnabled()
        } else {
            // These branches read the activity's own getIntent() rather than the handleIntent
            // parameter.
            var videoIntent = getIntent()
            if (ExternalIntentRouter.isExternalMediaIntent(videoIntent)) {
                val isAudio = videoIntent.type?.contains("audio") ?: false
                val videoIntentUri = ViewUtils.getSharedUri(videoIntent)
                AppUtils2.logWatchMedia("media_share_start", videoIntentUri, false, isAudio)
                // A shared URI is opened only once it resolves. Audio shares switch the main
                // screen to the Music tab first.
                val videoUri = AtomicHelper.resolveUri(videoIntentUri, this)
                if (videoUri != null) {
                    if (isAudio) {
                        SystemUtils.postParcelableEvent(MainTabEvent("Music"))
                    }
                    ExternalIntentRouter.openMediaUri(this, videoUri, videoIntent.clone() as Intent)
                    SystemUtils.isDebugLoggerEnabled()
                    finish()
                    return true
                }
                AppUtils2.logWatchMedia("media_share_uri_null", null, false, isAudio)
                finish()
            }
            videoIntent = getIntent()
            // The PiP return is treated as handled only if playVideoUri succeeds. Otherwise the
            // permission and playlist checks run.
            if ("video_return_from_pip" == videoIntent.getType() && NavigationUtils.playVideoUri(
                    null,
                    this
                )
            ) {
                SystemUtils.isDebugLoggerEnabled()
            } else {
                videoIntent = getIntent()
                if ("partial_video_permission" == videoIntent.getAction()) {
                    videoIntent = videoIntent.clone() as Intent
                    videoIntent.putExtra("show_permission_dialog", true)
                    // Starts MainActivity with the permission-dialog extra and all flags cleared.
                    videoIntent.setClass(this, MainActivity::class.java).setFlags(0)
                    startActivity(videoIntent)
                    SystemUtils.isDebugLoggerEnabled()
                } else {
                    SystemUtils.isDebugLoggerEnabled()
                    videoIntent = getIntent()
                    // Fallback for any intent no earlier branch claimed.
                    ExternalIntentRouter.openPlaylistFromIntent(this, videoIntent, false)
                }
            }
        }
        finish()
        return true
    }

    companion object {
        @JvmStatic
        fun hasMainActivityInStack(): Boolean {
            val activityStack = ActivityHelper.getActivities()
            if (!activityStack.isEmpty()) {
                for (activity in activityStack) {
                    if (activity is MainActivity) {
                        return true
                    }
                }
            }
            return false
        }
    }
}
