/*
 * Common base activity. It scales fonts through a clamped base context and applies the default
 * theme before the base onCreate. It then builds a LinearLayout container with id R.id.content and
 * passes the launch intent to handleIntent, which onNewIntent also calls for later intents. Back
 * presses first go to a fragment in that container. Volume keys are routed to a lazily built
 * VolumeController when a feature check allows it, and every receiver registration goes through a
 * filter adjustment. Subclasses customise the flow by overriding the open hook methods.
 */
package com.tordevio.v4.gui.base

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.ViewGroup
import android.widget.LinearLayout
import app.core.ActivityLifecycleTracker
import app.core.AppUtils2
import app.core.BackPressListener
import app.core.BannerResources
import app.core.Checks
import app.core.PlaybackReporter2
import app.core.AtomicHelper
import app.core.VolumeController
import app.core.ServiceProvider2
import app.core.ViewUtils
import com.tordevio.larkplayer.base.componnent.DyAppCompatActivity
import com.tordevio.larkplayer.main.RedirectActivity
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

@SuppressLint("Registered")
open class BaseActivity : DyAppCompatActivity() {

    /**
     * Lazy, so the VolumeController is created on first access through keyHandler, which onCreate
     * triggers at its end.
     */
    private val keyHandlerLazy: Lazy<VolumeController> =
        lazy { VolumeController(this) }

    /**
     * Null until onCreate assigns it, so onStart and onStop reach it with safe calls.
     */
    protected var themeHelper: BannerResources? = null

    /**
     * Subclasses override this to hide the volume controller; onCreate copies it into
     * keyHandler.visibleFlag.
     */
    open val isControllerEnabled: Boolean
        get() = true

    override fun attachBaseContext(newBase: Context) {
        // Subclasses returning false from shouldWrapBaseContext keep the unmodified context.
        if (shouldWrapBaseContext()) {
            super.attachBaseContext(AppUtils2.withClampedFontScale(newBase))
        } else {
            super.attachBaseContext(newBase)
        }
    }

    override fun onBackPressed() {
        // When a fragment consumes the press, the method returns early, so the keyboard is not
        // hidden and default back handling is skipped.
        if (interceptBackPress()) {
            return
        }
        ViewUtils.hideKeyboard(currentFocus)
        super.onBackPressed()
    }

    protected open fun interceptBackPress(): Boolean {
        val fragment = supportFragmentManager.findFragmentById(R.id.content)
        // True only when the content fragment implements BackPressListener and its own
        // onBackPressed returns true.
        return fragment is BackPressListener &&
                fragment.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so it applies when the window is created;
        // RedirectActivity instances skip it.
        if (shouldApplyTheme()) {
            setTheme(Checks.getDefaultThemeResId(this))
        }
        super.onCreate(savedInstanceState)
        // The container id R.id.content is what interceptBackPress and subclasses such as
        // PlayerDetailsActivity look up.
        setupContentView()
        handleIntent(intent)
        themeHelper = BannerResources.getInstance(this)
        keyHandler.visibleFlag = isControllerEnabled
    }

    protected open fun shouldWrapBaseContext(): Boolean {
        return true
    }

    protected open fun shouldApplyTheme(): Boolean {
        return this !is RedirectActivity
    }

    protected open fun setupContentView() {
        setContentView(LinearLayout(this).apply {
            id = R.id.content
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)
        })
    }

    protected open fun handleIntent(intent: Intent): Boolean {
        // Default does nothing; called from onCreate and from onNewIntent with the latest intent.
        return false
    }

    /**
     * Every registerReceiver overload passes its filter through AtomicHelper.adjustFilter before
     * registering.
     */
    override fun registerReceiver(
        receiver: BroadcastReceiver?,
        filter: IntentFilter
    ): Intent? {
        return super.registerReceiver(receiver, AtomicHelper.adjustFilter(filter))
    }

    override fun registerReceiver(
        receiver: BroadcastReceiver?,
        filter: IntentFilter,
        flags: Int
    ): Intent? {
        return super.registerReceiver(receiver, AtomicHelper.adjustFilter(filter), flags)
    }

    override fun registerReceiver(
        receiver: BroadcastReceiver?,
        filter: IntentFilter,
        broadcastPermission: String?,
        scheduler: Handler?
    ): Intent? {
        return super.registerReceiver(
            receiver, AtomicHelper.adjustFilter(filter), broadcastPermission,
            scheduler
        )
    }

    override fun registerReceiver(
        receiver: BroadcastReceiver?,
        filter: IntentFilter,
        broadcastPermission: String?,
        scheduler: Handler?,
        flags: Int
    ): Intent? {
        return super.registerReceiver(
            receiver,
            AtomicHelper.adjustFilter(filter),
            broadcastPermission,
            scheduler,
            flags
        )
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        themeHelper?.onActivityStart(this)
        PlaybackReporter2.clearNotificationCancel()
    }

    override fun onStop() {
        super.onStop()
        themeHelper?.onActivityStop(this)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // With the feature off, every key, including volume keys, goes to default handling.
        if (!ServiceProvider2.isFeatureEnabled()) {
            return super.onKeyDown(keyCode, event)
        }
        return when (keyCode) {
            // A missing event gives a repeat count of 0; the boolean marks volume up.
            KeyEvent.KEYCODE_VOLUME_UP -> keyHandler.onVolumeKey(event?.repeatCount ?: 0, true)
            KeyEvent.KEYCODE_VOLUME_DOWN -> keyHandler.onVolumeKey(event?.repeatCount ?: 0, false)
            else -> super.onKeyDown(keyCode, event)
        }
    }

    fun handleVolumeKey(keyCode: Int, event: KeyEvent): Boolean {
        // Any key other than volume up or down is reported as not handled.
        if (event.keyCode != KeyEvent.KEYCODE_VOLUME_UP &&
            event.keyCode != KeyEvent.KEYCODE_VOLUME_DOWN
        ) {
            return false
        }
        // Down events go through onKeyDown. Any other action reports handled only while the
        // feature is on, so the matching up event of a routed press is consumed too.
        return if (event.action == KeyEvent.ACTION_DOWN) {
            onKeyDown(keyCode, event)
        } else ServiceProvider2.isFeatureEnabled()

    }

    val keyHandler: VolumeController
        get() = keyHandlerLazy.value

    override fun onNewIntent(intent: Intent) {
        ActivityLifecycleTracker.getInstance()
        StringBuilder("onActivityNewIntent(), activity = ").append(javaClass.name).append(" hash =")
            .append(hashCode()).append(",  intent = ").append(intent)
        // Stored before handleIntent so getIntent returns the new intent in subclasses from then
        // on.
        setIntent(intent)
        super.onNewIntent(intent)
        handleIntent(intent)
    }
}
