/*
 * Hosts the audio player screen by placing a MotionAudioPlayerFragment in the content container
 * and handing it the intent extras. A static weak reference keeps only the newest instance open.
 * Creation sets up the window and injection before the base onCreate builds the content and
 * handles the intent. The screen closes itself when audio permission is missing after a storage
 * permission result, when a playlist is deleted, or when playback is reported stopped.
 */
package com.tordevio.v4.gui

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import app.core.ActivityResultHelper
import app.core.Injector
import app.core.AppHelper3
import app.core.AppUtils2
import app.core.Checks
import app.core.JsonStore
import app.core.LazyConfigHolder
import app.core.LowMemoryTip
import app.core.MediaReceiverRegistry
import app.core.ScreenUtils
import com.tordevio.larkplayer.eventbus.AudioStopEvent
import com.tordevio.larkplayer.eventbus.DeletePlaylistEvent
import com.tordevio.v4.gui.base.BaseMusicActivity
import com.tordevio.v4.gui.fragment.MotionAudioPlayerFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.lang.ref.WeakReference
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

/**
 * 播放器Base页面
 */
open class PlayerDetailsActivity : BaseMusicActivity() {

    @Suppress("PromiseActivityResultDeclare")
    override fun onStoragePermissionResult(requestCode: Int) {
        super.onStoragePermissionResult(requestCode)
        // The base result handling runs first; the screen closes only if audio permission is still
        // absent afterwards.
        if (!Checks.hasAudioPermission()) {
            finish()
        }
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.no_anim, R.anim.slide_out_bottom)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the slide-in from the bottom pairs with the slide-out used
        // in finish.
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.no_anim)
        ScreenUtils.setupWindow(window)
        window.setBackgroundDrawable(null)
        (getSystemService("DaggerService") as Injector).inject()
        super.onCreate(savedInstanceState)
        findViewById<View>(R.id.content).background = null
        // Any earlier instance still referenced is finished, so a new launch replaces the open
        // screen instead of stacking a second one.
        activityRef?.get()?.finish()
        activityRef = WeakReference(this)
        JsonStore.register(this)
        ActivityResultHelper.launch(this, intent)
        Checks.logCrashlyticsMessage("onCreate: ${javaClass.simpleName}")
    }

    override fun onDestroy() {
        super.onDestroy()
        // The reference is cleared only if it still points here. Example: A is created, then B
        // finishes A and stores itself; when A is destroyed the reference holds B and is left
        // intact.
        if (activityRef?.get() == this) {
            activityRef?.clear()
            activityRef = null
        }
    }

    @Suppress("UNUSED_PARAMETER")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: DeletePlaylistEvent?) {
        // Closes on any playlist deletion; the event itself, which may be null, is not read.
        finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        ActivityResultHelper.launch(this, intent)
    }

    override fun onResume() {
        super.onResume()
        AppUtils2.logLifecycle("onResume", "AudioPlayerActivity")
        LowMemoryTip.maybeShowTip(this)
        MediaReceiverRegistry.getInstance().registerReceivers()
    }

    override fun setTheme(resid: Int) {
        // The requested resid is ignored. A true config flag or API 26 gives the opaque AppTheme
        // styles, otherwise the translucent ones; theme id 2000 picks the Day variant. Example:
        // flag false, API 30, id 2000 gives Translucent_Day_Theme.
        val theme = if (LazyConfigHolder.instance.value as Boolean || Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            if (AppHelper3.getThemeId(this) == 2000) {
                R.style.AppTheme_Day_Default
            } else {
                R.style.AppTheme_Night_Default
            }
        } else {
            if (AppHelper3.getThemeId(this) == 2000) {
                R.style.Translucent_Day_Theme
            } else {
                R.style.Translucent_Night_Theme
            }
        }
        super.setTheme(theme)
    }

    @Suppress("UNUSED_EXPRESSION")
    override fun handleIntent(intent: Intent): Boolean {
        val fragment = supportFragmentManager.findFragmentById(R.id.content)
        // With an empty container, a new fragment gets the extras as arguments and is committed
        // allowing state loss. Otherwise the existing fragment's arguments are replaced by the new
        // extras.
        if (fragment == null) {
            MotionAudioPlayerFragment().also {
                val transaction = supportFragmentManager.beginTransaction()
                it.arguments = intent.extras
                transaction.replace(
                    R.id.content,
                    it,
                    null
                )
                transaction.commitAllowingStateLoss()
            }
        } else {
            fragment.arguments = intent.extras
            if (fragment is MotionAudioPlayerFragment) {
            }
        }
        // The result comes from the base, which returns false in BaseActivity.
        return super.handleIntent(intent)
    }

    @Suppress("EventBusMonitor")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: AudioStopEvent) {
        if (event.stopped) {
            finish()
        }
    }

    companion object {
        /**
         * A weak reference to the most recently created instance, shared by all instances; being
         * weak, it does not keep a destroyed activity in memory.
         */
        private var activityRef: WeakReference<PlayerDetailsActivity>? = null
    }
}
