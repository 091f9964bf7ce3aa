/*
 * Host activity whose intent extras choose the fragment, layout, animations and orientation.
 * onCreate reads those extras before super.onCreate. It then sets either the mini-player layout,
 * which also builds the MiniPlayerController used by getRouter and back handling, or the plain
 * base layout. handleIntent places a fragment in R.id.content by class name. Back and Up presses
 * go first to fragments that implement BackPressListener.
 */
package com.tordevio.larkplayer.module.base.activity

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.MenuItem
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import app.core.AppUtils2
import app.core.AppVersions
import app.core.BackPressListener
import app.core.AppComponent2
import app.core.ContainerPermissionCallback
import app.core.IntentHandler2
import app.core.MiniPlayerController
import app.core.PlaybackModeState
import app.core.TouchListener
import app.core.ViewUtils
import app.core.PermissionUtils
import com.tordevio.v4.gui.base.BaseFragment
import com.tordevio.v4.gui.base.BaseMusicActivity
import java.util.concurrent.CopyOnWriteArrayList
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

open class ContainerActivity : BaseMusicActivity(), IntentHandler2 {

    companion object {
        const val DEFAULT_FLAGS = 0
    }



    var useTransitions: Boolean = true
    val contentViewId: Int = android.R.id.content
    /**
     * Holds four animation resources: entries 0 and 1 play on opening in onCreate, and entries 2
     * and 3 play in finish. It is set only when content transitions are off and the extra has
     * exactly four entries.
     */
    var animArray: IntArray? = null
    var miniPlayerMode = true
    var userLeftApp: Boolean = false

    /**
     * Copy-on-write, so a listener may add or remove listeners while dispatchTouchEvent iterates a
     * snapshot.
     */
    val touchListeners = CopyOnWriteArrayList<TouchListener>()
    var transitionHelper: MiniPlayerController? = null

    final override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        touchListeners.forEach { it.onTouchEvent(ev) }
        return super.dispatchTouchEvent(ev)
    }

    final override fun finish() {
        super.finish()
        if (animArray != null) {
            overridePendingTransition(animArray!![2], animArray!![3])
        }
    }

    final override fun getRouter(): MiniPlayerController? = transitionHelper

    final override fun onActivityReenter(resultCode: Int, data: Intent?) {
        super.onActivityReenter(resultCode, data)
        val fragment = supportFragmentManager.findFragmentById(R.id.content) as? BaseFragment
        fragment?.onResultReceived(resultCode, data)
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        val animArray = intent.getIntArrayExtra("anim_array_key")
        val initialized = PlaybackModeState.initialized
        miniPlayerMode = intent.getBooleanExtra("mini_player_key", false)
        useTransitions = intent.getBooleanExtra("use_transitions", false)
        if (useTransitions) {
            // Window features must be requested before any content is set, which is why this runs
            // ahead of super.onCreate and setContentView.
            window?.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        } else if (animArray != null && animArray.size == 4) {
            overridePendingTransition(animArray[0], animArray[1])
            this.animArray = animArray
        }
        if (intent.getBooleanExtra("landscape", false)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_BEHIND
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        applicationContext.getSystemService("DaggerService") as AppComponent2

        super.onCreate(savedInstanceState)
        val layoutId =
            if (miniPlayerMode) R.layout.activity_miniplayer_base else R.layout.activity_base
        setContentView(layoutId)
        // transitionHelper is only created here, so with the plain layout getRouter returns null
        // and onBackPressed goes straight to the content fragment.
        if (miniPlayerMode) {
            val bg = findViewById<ViewGroup>(R.id.background)
            val content = findViewById<ViewGroup>(R.id.content)
            transitionHelper = MiniPlayerController(
                this, bg, content, supportFragmentManager,
                ContainerPermissionCallback(this)
            )
        }
    }

    final override fun handleIntent(intent: Intent): Boolean {
        // When no fragment is shown yet, the fragment is created from the extras; when one is
        // already shown, only its arguments are swapped and onActivityReady is called.
        var fragment: Fragment? = supportFragmentManager.findFragmentById(R.id.content)
        if (fragment == null) {
            val fragmentName = intent.getStringExtra("fragment_name_key")

            val arguments = intent.getBundleExtra("fragment_args_key")
            if (fragmentName != null) {
                // The class needs a public no-argument constructor; an unknown class name throws
                // ClassNotFoundException and a non-Fragment class throws ClassCastException.
                fragment = Class.forName(fragmentName).newInstance() as Fragment
                fragment.arguments = arguments
                // allowStateLoss lets the commit go through even after the activity state was
                // saved.
                supportFragmentManager.commit(allowStateLoss = true) {
                    replace(R.id.content, fragment!!)
                }
            }
        } else {
            fragment.arguments = intent.getBundleExtra("fragment_args_key")
            (fragment as? BaseFragment)?.onActivityReady()
        }
        return true
    }

    final override fun handleIntent2(intent: Intent?): Boolean {
        return false
    }

    final override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId != android.R.id.home) {
            super.onOptionsItemSelected(item)
        } else if (dispatchBackToFragment()) {
            if (useTransitions) {
                super.onBackPressed()
            } else {
                finish()
            }
            true
        } else {
            true
        }
    }

    final override fun onBackPressed() {
        // The fragment shown by the mini-player controller gets the press first, and if it returns
        // true the press stops here.
        if (transitionHelper?.currentFragment is BackPressListener) {
            if (transitionHelper?.currentFragment is BackPressListener &&
                (transitionHelper?.currentFragment as BackPressListener).onBackPressed()
            ) {
                return
            }
        }
        if (dispatchBackToFragment()) {
            super.onBackPressed()
        }
    }

    final override fun onResume() {
        super.onResume()
        AppUtils2.logLifecycle("onResume", "ContainerActivity")
        PermissionUtils.runPendingCallback(
            AppVersions.getVideoPermission(),
            ContainerPermissionCallback(this)
        )
        shouldReport = false
    }

    final override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        userLeftApp = PermissionUtils.hasPartialMediaPermission()
    }

    /**
     * Returns true when there is no content fragment, when it is not a BackPressListener, or when
     * its onBackPressed returns false; returns false only when it consumed the press.
     */
    fun dispatchBackToFragment(): Boolean {
        val fragment = supportFragmentManager.findFragmentById(R.id.content);
        return fragment !is BackPressListener || !(fragment as BackPressListener).onBackPressed();
    }

    final override fun reset() {
        ViewUtils.collapseToMiniPlayer(this)
    }
}
