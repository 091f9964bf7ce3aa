/*
 * Sends work that needs the playback service through runWhenConnected, and onConnected runs the
 * queued items once the connector reports a connection. getSystemService builds a per-activity
 * dependency component once and hands it out; onCreate uses it for injection. A main-thread
 * StoragePermissionEvent starts a media scan or a position-source notice, then runs the
 * storage-permission queue. Between onResume and onPause the activity is listed in
 * MultiPlaybackServiceConnector.activeActivities.
 */
package com.tordevio.v4.gui.base

import com.tordevio.larkplayer.app.scheme.launcher.PushLauncher
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.tordevio.larkplayer.eventbus.StoragePermissionEvent
import app.core.AppComponent2
import app.core.AppServiceComponent
import app.core.AtomicHelper
import app.core.AppUtils4
import app.core.DefaultConnectionCallback
import app.core.Injector
import app.core.JsonStore
import app.core.MediaRepository
import app.core.MultiPlaybackServiceConnector
import app.core.OnServiceConnectedListener
import app.core.PlaybackManager2
import app.core.ResumeNotifier
import app.core.ScanTask
import app.core.SystemUtils
import app.core.TaskUtils
import app.core.CoroutineDispatchers
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Collections

/**
 * An activity that connects to the playback service and runs queued tasks once it is connected.
 */
@SuppressLint("Registered")
open class BaseMusicActivity : BaseActivity(), OnServiceConnectedListener {

    @Volatile
    var daggerComponent: AppServiceComponent? = null

    var shouldReport: Boolean = true

    /**
     * Filled by runWhenConnected while there is no connection, run in insertion order and cleared
     * by onConnected, and dropped in onDestroy.
     */
    val pendingWhenConnected: ArrayList<Runnable> = ArrayList()

    /**
     * Run and cleared after each StoragePermissionEvent, and cleared in onDestroy.
     */
    val pendingOnStoragePermission: ArrayList<Runnable> = ArrayList()


    fun runWhenConnected(runnable: Runnable) {
        if (PlaybackManager2.connector.isConnected()) {
            runnable.run()
        } else {
            pendingWhenConnected.add(runnable)
        }
    }

    /**
     * Posts only when a storage or media check is needed. Without storage permission the state is
     * replaced by -1, so a state of 1 becomes -1 and onMessageEvent takes the notify branch
     * instead of scanning.
     */
    open fun onStoragePermissionResult(state: Int) {
        if (TaskUtils.isStorageCheckNeeded() || TaskUtils.isMediaCheckNeeded()) {
            SystemUtils.postEvent(StoragePermissionEvent(if (!SystemUtils.hasStoragePermission()) -1 else state))
        }
    }

    open fun shouldConnectOnStart(): Boolean {
        return true
    }

    /**
     * Any failure, from super.onStart or from attaching, is logged with the intent's URI, and the
     * activity finishes.
     */
    override fun onStart() {
        try {
            super.onStart()
            if (shouldConnectOnStart()) {
                PlaybackManager2.connector.attachContext(applicationContext, DefaultConnectionCallback(), false)
            }
        } catch (e: Exception) {
            val currentIntent: Intent? = intent
            SystemUtils.logException(IllegalArgumentException("onStart failed Intent: " +
                currentIntent?.toUri(1), e))
            finish()
        }
    }


    override fun handleIntent(intent: Intent): Boolean {
        return PushLauncher().launchIntent(this, intent)
    }


    /**
     * "DaggerService" is answered here and never passed to super; it wraps the application's
     * AppComponent2. Other names go to super, and an exception there is logged and gives null.
     */
    final override fun getSystemService(name: String): Any? {
        var result: Any? = null
        if ("DaggerService" == name) {
            val component = synchronized(this) {
                var current = daggerComponent
                if (current == null) {
                    val appComponent = applicationContext.getSystemService("DaggerService") as AppComponent2
                    current = AppServiceComponent(appComponent)
                }
                daggerComponent = current
                current
            }
            return component
        }

        try {
            result = super.getSystemService(name)
        } catch (e: Exception) {
            SystemUtils.logException(e)
        }
        return result
    }

    final override fun onConnected() {
        val runnables = pendingWhenConnected
        for (runnable in runnables) {
            runnable.run()
        }
        runnables.clear()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: StoragePermissionEvent) {
        val lock = MediaRepository.lock
        val repository = lock.getSharedComponent()
        val map = Collections.singletonMap("from", "StoragePermissionEvent")
        repository.cacheSource.putMediaMap(map)

        // State 1 starts a file scan on the IO dispatcher; any other state only notifies the
        // position source. The pending runnables below run in both cases.
        if (event.permissionState == 1) {
            val fileSource = lock.getSharedComponent().fileSource
            val dispatcher = CoroutineDispatchers.IO
            val task = ScanTask(fileSource, null)
            AppUtils4.launchCoroutine(fileSource.scanConfig, dispatcher, 0, task, 2)
        } else {
            lock.getSharedComponent().notifyPositionSource("BaseMusicActivity", true)
        }

        val runnables = pendingOnStoragePermission
        for (runnable in runnables) {
            runnable.run()
        }
        runnables.clear()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (getSystemService("DaggerService") as Injector).inject()

        JsonStore.registerEventBus(this)
    }

    /**
     * The queues are emptied before super.onDestroy, so queued work cannot run after the activity
     * is destroyed.
     */
    override fun onDestroy() {
        SystemUtils.unregisterEventBus(this)
        pendingWhenConnected.clear()
        pendingOnStoragePermission.clear()
        super.onDestroy()

        PlaybackManager2.connector
        synchronized(MultiPlaybackServiceConnector::class.java) {}
    }

    /**
     * The activity adds itself only once. If the connector is already connected for this context,
     * pending work runs at once. On failure the error is logged, the activity finishes and returns
     * early, and ResumeNotifier is not told.
     */
    override fun onResume() {
        try {
            val activeActivities = MultiPlaybackServiceConnector.activeActivities
            if (!activeActivities.contains(this)) {
                activeActivities.add(this)
                if (PlaybackManager2.connector.isConnectedFor(applicationContext)) {
                    onConnected()
                }
            }

            super.onResume()
        } catch (e: Exception) {
            val currentIntent: Intent? = intent
            SystemUtils.logException(IllegalArgumentException("onResume failed Intent: " +
                currentIntent?.toUri(1), e))


            // Marks the super call as done so the framework accepts the failed resume.
            runCatching {
                val mCalledField = Activity::class.java.getDeclaredField("mCalled")
                mCalledField.isAccessible = true
                mCalledField.setBoolean(this, true)
            }

            finish()
            return
        }
        ResumeNotifier.instance.notifyResumed()
    }

    /**
     * Leaves the active list only after super.onPause succeeds; exceptions are printed and not
     * rethrown.
     */
    final override fun onPause() {
        try {
            super.onPause()
            MultiPlaybackServiceConnector.activeActivities.remove(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onStop() {
        super.onStop()
        // Set on every stop; no code here sets it back.
        MultiPlaybackServiceConnector.stopped = true
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
