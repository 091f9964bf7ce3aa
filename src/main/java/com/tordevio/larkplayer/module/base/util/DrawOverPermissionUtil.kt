/*
 * Runs the flow that asks the user to let the app draw over other apps, with all its state held in
 * one singleton shared by every caller. A bottom sheet or a common dialog offers access, and
 * requestOverlayPermission then opens the system settings screen and marks a result as pending. On
 * Android 8.0 and 8.1 only, it also watches the app op. When the observed activity resumes,
 * onResume stops watching and calls onPermissionGranted, which either ends the flow or shows an
 * error dialog. The activity and dialogs are static state, so onDestroy drops them.
 */
package com.tordevio.larkplayer.module.base.util

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.tordevio.larkplayer.eventbus.MusicPlayEvent
import com.tordevio.larkplayer.gui.dialogs.CommonDialog
import com.tordevio.larkplayer.module.other.DrawOverPermissionActivity
import com.google.android.material.R.attr
import java.lang.ref.WeakReference
import app.core.Analytics3
import app.core.BaseDialog
import app.core.BaseFunction
import app.core.OneArgFunction
import app.core.Checks
import app.core.ClickDispatcher4
import app.core.ClickDispatcher5
import app.core.DialogClickHandler
import app.core.DialogClickListener5
import app.core.NavigationUtils
import app.core.NoArgFunction
import app.core.SystemUtils
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

@SuppressLint("StaticFieldLeak")
object DrawOverPermissionUtil : AppOpsManager.OnOpChangedListener, LifecycleObserver {
    /**
     * This is the last activity passed to showPermissionDialog or requestOverlayPermission.
     * onResume and onOpChanged act on it, and onDestroy clears it.
     */
    @JvmField
    var currentActivity: Activity? = null
    /**
     * The reference is weak, so the singleton does not keep a dismissed dialog alive.
     * isDialogShowing treats a cleared reference as not showing.
     */
    @JvmField
    var permissionDialogRef: WeakReference<CommonDialog>? = null
    @JvmField
    var errorDialogRef: WeakReference<CommonDialog>? = null
    /**
     * Only watchAppOpsMode and onOpChanged write this, and both act only on Android 8.0 and 8.1.
     * On other versions it stays false, so onResume checks without the delay.
     */
    @JvmField
    var overlayPermissionGranted = false
    /**
     * True from launching the settings screen until the next onResume, so only a return from
     * settings triggers the check.
     */
    @JvmField
    var waitingForSettingsResult = false
    @JvmField
    var bottomPermissionDialog: BaseDialog? = null

    @JvmStatic
    fun dismissDialogFragment(activity: Activity, dialogFragmentRef: WeakReference<out DialogFragment>?) {
        // Does nothing for a finishing or destroyed activity. The reference is cleared only after
        // an actual dismissal.
        if (activity.isFinishing || activity.isDestroyed) return
        dialogFragmentRef?.get()?.apply {
            if (isVisible || dialog?.isShowing == true) {
                dismiss()
                dialogFragmentRef.clear()
            }
        }
    }

    @JvmStatic
    fun onPermissionGranted(activity: Activity) {
        if (Checks.canDrawOverlays(activity)) {
            Analytics3.logPermissionNameOnly("permission_granted", "popup_windows")
            SystemUtils.postEvent(MusicPlayEvent(true))
            dismissDialogFragment(activity, errorDialogRef)
            dismissDialogFragment(activity, permissionDialogRef)
            // Only the dedicated permission activity closes itself here; any other host stays
            // open.
            if (activity is DrawOverPermissionActivity) {
                activity.finish()
            }
        } else {
            showErrorDialog(activity)
        }
    }

    @JvmStatic
    fun isDialogShowing(dialogFragmentRef: WeakReference<out DialogFragment>?): Boolean {
        return dialogFragmentRef?.get()?.let {
            it.isVisible || it.dialog?.isShowing == true
        } ?: false
    }

    @JvmStatic
    fun dismissBottomDialog(activity: Activity, dialog: BaseDialog) {
        // bottomPermissionDialog is reset only when dismiss succeeds. If dismiss throws, the
        // exception is logged and the field keeps the dialog.
        if (activity.isFinishing || !dialog.isShowing) return
        try {
            dialog.dismiss()
            bottomPermissionDialog = null
        } catch (e: Exception) {
            SystemUtils.logException(e)
        }
    }

    @JvmStatic
    fun showErrorDialog(activity: Activity) {
        // This guard stops a second error dialog from stacking on one that is already visible.
        if (activity.isFinishing || isDialogShowing(errorDialogRef)) return
        try {
            val dialog = NavigationUtils.showCommonDialogWithResIds(
                activity,
                R.string.draw_over_permission_error_dialog_title,
                R.string.draw_over_permission_error_dialog_description,
                R.string.ok,
                0,
                null,
                null
            )
            errorDialogRef = WeakReference(dialog)
        } catch (e: Exception) {
            SystemUtils.logException(e)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // Watching stops first so later op changes no longer flip the flag that is read just
        // after.
        if (waitingForSettingsResult) {
            currentActivity?.let { activity ->
                watchAppOpsMode(activity, false)
                if (overlayPermissionGranted) {
                    // 监听到权限变化时，延迟 500ms 再检查
                    Handler().postDelayed({
                        onPermissionGranted(activity)
                    }, 500)
                } else {
                    onPermissionGranted(activity)
                }
            }
            // The flag is cleared even when currentActivity is null, so a lost activity does not
            // leave a check pending forever.
            waitingForSettingsResult = false
        }
    }

    fun watchAppOpsMode(context: Context, isStart: Boolean = true) {
        // 该监听只在 Android 8.0 和 8.1 上开启
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O &&
            Build.VERSION.SDK_INT != Build.VERSION_CODES.O_MR1) {
            return
        }
        // The as? cast gives null instead of throwing, and the start and stop calls are then
        // skipped.
        val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as? AppOpsManager
        if (isStart) {
            // Seeds the flag with the current state, so a permission that is already granted
            // counts even without a change callback.
            overlayPermissionGranted = Checks.canDrawOverlays(context)
            appOps?.startWatchingMode(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, context.packageName, this)
        } else {
            appOps?.stopWatchingMode(this)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        (currentActivity as? AppCompatActivity)?.lifecycle?.removeObserver(this)
        currentActivity?.let { watchAppOpsMode(it, false) }
        // Dropping these static references keeps the singleton from holding the destroyed activity
        // and its dialog.
        bottomPermissionDialog = null
        currentActivity = null
    }

    override fun onOpChanged(op: String?, packageName: String?) {
        // Only the overlay op for the current activity's package sets the flag. Nothing here sets
        // it back to false; only the next watch start reseeds it.
        if (TextUtils.equals(op, AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW) &&
            TextUtils.equals(packageName, currentActivity?.packageName)
        ) {
            overlayPermissionGranted = true
        }
    }

    fun showPermissionDialog(activity: Activity, callback: OneArgFunction) {
        // Recorded before the guards, so currentActivity changes even when no dialog is shown.
        currentActivity = activity
        if (activity.isFinishing || activity.isDestroyed || isDialogShowing(permissionDialogRef)) return
        // If either dialog is already showing, a second prompt is blocked.
        if (bottomPermissionDialog?.isShowing == true) return
        try {
            val dialog = NavigationUtils.showCommonDialogWithResIds(activity,
                R.string.permission_over_draw_title,
                R.string.permission_over_draw_message,
                R.string.access,
                R.string.not_now,
                DialogClickHandler(activity, callback),
                DialogClickListener5( 1, callback))
            // The lifecycle observer is added only for AppCompatActivity hosts. Other hosts get no
            // onResume or onDestroy handling from here.
            permissionDialogRef = WeakReference(dialog)
            Analytics3.logPermissionNameOnly("permission_request", "popup_windows")
            (activity as? AppCompatActivity)?.lifecycle?.addObserver(this)
        } catch (e: Exception) {
            SystemUtils.logException(e)
        }
    }

    fun requestOverlayPermission(activity: Activity) {
        try {
            currentActivity = activity
            val localIntent = Intent(
                "android.settings.action.MANAGE_OVERLAY_PERMISSION",
                Uri.parse("package:" + activity.packageName))
            // Watching starts before the settings screen opens so that a change made there is
            // seen.
            watchAppOpsMode(activity)
            activity.startActivity(localIntent)
            (activity as? DrawOverPermissionActivity)?.lifecycle?.addObserver(this)
            // Set only after startActivity returns. If the launch throws, the catch stops watching
            // and shows the error dialog, and no check is left pending.
            waitingForSettingsResult = true
        } catch (e: Exception) {
            SystemUtils.logException(e)
            watchAppOpsMode(activity, false)
            showErrorDialog(activity)
        }
    }

    /**
     * 在发起权限流程前，让用户多一步选择：是否授权
     */
    fun showBottomPermissionDialog(activity: Activity, callback: NoArgFunction) {
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }
        if (bottomPermissionDialog?.isShowing == true) {
            return
        }
        BaseDialog(activity, 0).run {
            // BottomSheetDialog reads enableEdgeToEdge from the theme itself (false when absent).
            // Assigned before showing so that showPermissionDialog and dismissBottomDialog see
            // this dialog.
            bottomPermissionDialog = this
            val view = LayoutInflater.from(activity)
                .inflate(R.layout.dialog_bottom_draw_over_per, null)
            view.findViewById<View>(R.id.tv_not_now).setOnClickListener(
                ClickDispatcher4(16, activity))
            view.findViewById<View>(R.id.tv_access).setOnClickListener(
                ClickDispatcher5( 1, activity, callback))
            // After setContentView the inflated view has a parent container. Its background is
            // made transparent so that only the layout's own background shows.
            bottomPermissionDialog?.setContentView(view)
            (view.parent as? View)?.setBackgroundColor(
                activity.resources.getColor(android.R.color.transparent))
            bottomPermissionDialog?.show()
            // Logs the same request event as showPermissionDialog. The observer registration below
            // names this@DrawOverPermissionUtil because inside run, this is the dialog.
            Analytics3.logPermissionNameOnly("permission_request", "popup_windows")
            (activity as? AppCompatActivity)?.lifecycle?.addObserver(this@DrawOverPermissionUtil)
        }
    }
}
