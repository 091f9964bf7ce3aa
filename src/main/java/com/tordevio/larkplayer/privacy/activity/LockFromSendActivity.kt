/*
 * Runs a small screen flow for locking content that reaches the app from outside. On creation it
 * wires the close and open buttons and calls refreshLockInView, which finishes when there is no
 * intent, shows a storage-permission prompt when access is missing, and otherwise shows the
 * lock-in prompt. showVideoLockInView switches the same views to a video check prompt. lockState
 * records which prompt is showing, and onBackPressed reads lockState and videoCount to decide
 * whether to show a toast, redirect to the video prompt or leave normally.
 */
package com.tordevio.larkplayer.privacy.activity

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import app.core.AnalyticsEvent
import app.core.LockFromSendBinding
import app.core.LockFromSendClickListener
import app.core.PermissionUtils
import app.core.PreferenceHelper
import app.core.PrivacyFolder
import app.core.SystemUtils
import app.core.ToastUtils
import com.tordevio.v4.gui.base.BaseActivity
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class LockFromSendActivity : BaseActivity() {
    /**
     * Values for lockState; only onBackPressed reads it, and only STATE_QUIT_CHECK changes what
     * back does.
     */
    companion object {
        private const val STATE_NONE = 0
        private const val STATE_LOCK_IN_DONE = 1
        private const val STATE_QUIT_CHECK = 2
        private const val STATE_LOCK_CHECK = 3
    }

    /**
     * Assigned in onCreate before any view work, so every method that uses it depends on onCreate
     * having run.
     */
    lateinit var binding: LockFromSendBinding

    /**
     * Public JVM fields so the click listeners can read and write them directly.
     */
    @JvmField
    var lockState = STATE_NONE
    /**
     * Above zero, this drives the plural toast and the switch to the video prompt on back.
     */
    @JvmField
    var videoCount = 0

    override fun shouldApplyTheme(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layoutId = R.layout.activity_lock_from_send
        binding = DataBindingUtil.setContentView(this, layoutId)
        binding.run {
            // The numeric codes passed to the listener tell its handler which button was pressed.
            closeBtn.setOnClickListener(LockFromSendClickListener(this@LockFromSendActivity, 1))
            openBtn.setOnClickListener(LockFromSendClickListener(this@LockFromSendActivity, 2))
        }
        refreshLockInView();
    }

    /**
     * Also serves as a retry point: the permission screen's button can lead back here after access
     * is granted.
     */
    fun refreshLockInView() {
        if(intent==null) {
            finish();
            return;
        }
        // Storage access: all-files access where used, otherwise the write permission when runtime permissions apply
        val hasStoragePermission = if (SystemUtils.usesAllFilesAccess()) {
            PermissionUtils.hasManageStoragePermission()
        } else {
            // Below the runtime-permission level the write permission counts as granted, so the
            // check short-circuits to true.
            !SystemUtils.usesRuntimePermissions() || PermissionUtils.hasPermission("android.permission.WRITE_EXTERNAL_STORAGE")
        }
        // The permission screen reuses the lock-in layout but hides the tip, and it leaves
        // lockState unchanged.
        if (!hasStoragePermission) {
            binding.run {
                llLockIn.setVisibility(View.VISIBLE)
                llLoading.setVisibility(View.GONE)
                tvTip.setVisibility(View.GONE)
                toolbar.text = getString(R.string.no_storage_permission_notification_content)
                loginBtn.text = getString(R.string.confirm)
                loginBtn.setOnClickListener(LockFromSendClickListener(this@LockFromSendActivity, 4))
            }
            return;
        }
        // This event and the flow-step call run only once storage access exists.
        val event = AnalyticsEvent()
        event.category = "PrivacyFolder"
        event.setAction("check_lock_in")
        event.setProperty("out_send", "operation_source")
        event.report()
        SystemUtils.onLockFlowStep()

        lockState = STATE_LOCK_IN_DONE
        binding.run {
            llLockIn.setVisibility(View.VISIBLE)
            llLoading.setVisibility(View.GONE)
            tvTip.setVisibility(View.VISIBLE)
            toolbar.text = getString(R.string.out_lock_in_title);
            tvTip.text = getString(R.string.out_lock_in_tip)
            loginBtn.text = getString(R.string.lock_in)
            loginBtn.setOnClickListener(LockFromSendClickListener(this@LockFromSendActivity, 3))
        }
    }

    /**
     * Same analytics and layout as the lock-in prompt, but it sets STATE_LOCK_CHECK and a
     * different title and button.
     */
    fun showVideoLockInView() {
        val event = AnalyticsEvent()
        event.category = "PrivacyFolder"
        event.setAction("check_lock_in")
        event.setProperty("out_send", "operation_source")
        event.report()
        SystemUtils.onLockFlowStep()

        lockState = STATE_LOCK_CHECK
        binding.run {
            llLockIn.setVisibility(View.VISIBLE)
            llLoading.setVisibility(View.GONE)
            tvTip.setVisibility(View.VISIBLE)
            toolbar.text = getString(R.string.out_lock_video_in_title)
            tvTip.text = getString(R.string.out_lock_in_tip)
            loginBtn.text = getString(R.string.check_now)
            loginBtn.setOnClickListener(LockFromSendClickListener(this@LockFromSendActivity, 0))
        }

    }

    override fun onBackPressed() {
        // Example: in STATE_QUIT_CHECK with videoCount 3, pending tasks are cancelled and a plural
        // toast for 3 videos is posted before the check below.
        if (lockState == STATE_QUIT_CHECK) {
            SystemUtils.onLockFlowStep()
            PrivacyFolder.storage?.cancelTasks()
            if (videoCount > 0) {
                val plural = resources.getQuantityString(R.plurals.video_locked_tip, videoCount, videoCount)
                ToastUtils.postToast(0, plural, 0, 0)
            }
        }
        // A missing key reads as true, so the video prompt is shown until that preference is
        // stored as false.
        val lockIn = PreferenceHelper.getPreferences().getBoolean("first_out_lock_in", true)
        // When the video prompt is shown the activity stays open; otherwise back proceeds
        // normally.
        if (lockIn && videoCount > 0) {
            showVideoLockInView()
        } else {
            super.onBackPressed()
        }
    }
}
