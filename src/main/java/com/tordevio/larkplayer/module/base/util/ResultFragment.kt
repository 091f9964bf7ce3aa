/*
 * Hosts activity-result launchers for permission requests and a settings screen, each routed to
 * ResultFragmentCallback with its own index. It also holds callbacks set by callers, plus the
 * permission class and list for the current request. requestNormalPermission starts a
 * multiple-permission request only when the fragment is attached and its activity is alive;
 * otherwise it reports a watch event and logs an exception. onPause uses the remembered list to
 * stamp a startup watchdog start time once, but only when the pending request is the storage
 * permission set and the watchdog record belongs to this activity.
 */
package com.tordevio.larkplayer.module.base.util

import android.os.SystemClock
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.core.AnalyticsEvent
import app.core.AppUtils2
import app.core.AppUtils3
import app.core.PermissionUtils
import app.core.NoArgFunction
import app.core.OneArgFunction
import app.core.BaseFunction
import app.core.MapUtils3
import app.core.Pair2
import app.core.ResultFragmentCallback
import app.core.ResultHandler
import app.core.SharedCallback
import app.core.StartupWatchDog2
import app.core.SystemUtils

/**
 * 用于处理 startActivityForResult 和 requestPermissions 回调的 Fragment。
 */
class ResultFragment : Fragment() {
    /**
     * Launchers must be registered before the fragment is created, hence field initializers. The
     * int chooses which ResultFragmentCallback branch handles the result.
     */
    @JvmField
    val singlePermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), ResultFragmentCallback(this, 0)::onActivityResult)
    @JvmField
    val secondPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), ResultFragmentCallback(this, 1)::onActivityResult)
    @JvmField
    val settingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ResultFragmentCallback(this, 2)::onActivityResult)
    @JvmField
    val thirdPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), ResultFragmentCallback(this, 3)::onActivityResult)
    @JvmField
    val multiplePermissionsLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), ResultFragmentCallback(this, 4)::onActivityResult)
    /**
     * The callbacks are non-null fields with shared default handlers, so a result has a handler
     * even before a caller assigns one.
     */
    @JvmField
    var onGrantedCallback: OneArgFunction = ResultHandler.MAP_CONSUMER
    @JvmField
    var onDeniedCallback: OneArgFunction = ResultHandler.INTENT_CONSUMER_2
    @JvmField
    var onRationaleCallback: NoArgFunction = SharedCallback.DEFAULT
    @JvmField
    var permissionClass: Class<*>? = null
    @JvmField
    var pendingPermissions: Array<String>? = null
    fun requestNormalPermission(permissions: Array<String>) {
        val activity = activity
        // sendWatchData is true when the activity is null, finishing or destroyed. For a finishing
        // activity, the else branch reports str_data "true". For a live activity with a detached
        // fragment, the else branch still runs but reports "false".
        val sendWatchData = !(activity != null && !activity.isFinishing && !activity.isDestroyed)
        if (isAdded && !isDetached && !sendWatchData) {
            // The list is stored before launching so that onPause can compare it with the storage
            // permission set.
            pendingPermissions = permissions
            multiplePermissionsLauncher.launch(permissions)
        } else {
            AppUtils2.sendWatchEventMap("watch", "requestNormalPermission", MapUtils3.mapOf<String, String>(*arrayOf(
                Pair2("arg1", "false"), Pair2("str_data", sendWatchData.toString()))))
            SystemUtils.logException(IllegalStateException(
                "requestNormalPermission error, result fragment is detached or activity is finish"))
        }
    }

    override fun onPause() {
        val permissions = pendingPermissions
        // contentEquals compares element by element in order, so the same permissions in a
        // different order do not match.
        if (permissions != null && permissions.contentEquals(PermissionUtils.getStoragePermissions())) {
            val activity: FragmentActivity? = activity
            val record = StartupWatchDog2.startupInfo
            if (record != null) {
                // A null activity hashes to 0 here, which matches only a record whose activityId
                // is 0.
                val activityHash = activity?.hashCode() ?: 0
                if (record.activityId == activityHash) {
                    val current = StartupWatchDog2.startupInfo
                    // A startTime of 0 means the record is not yet stamped, so only the first
                    // matching pause records a time and reports the WatchDog event.
                    if (current != null && current.startTime == 0L) {
                        current.startTime = SystemClock.elapsedRealtime()
                        val event = AnalyticsEvent()
                        event.category = "WatchDog"
                        event.setAction("debug")
                        event.setProperty("permission_start_v2", "type")
                        event.setProperty(current.startTime, "duration")
                        event.report()
                    }
                }
            }
        }
        // super.onPause runs after the bookkeeping, whichever branch was taken.
        super.onPause()
    }

    companion object {
        const val DEFAULT_RESULT_CODE = 0
    }
}
