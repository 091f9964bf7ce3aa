package app.core

import android.view.View
import com.tordevio.larkvideo.feature.permission.PartialPermissionDialog
import com.tordevio.v4.gui.base.BaseMusicActivity

/**
 * Buttons of PartialPermissionDialog: action 0 only closes the dialog, 1 asks for the whole video
 * permission and 2 lets the user select more videos. The dialog is dismissed in every case.
 */
class PermissionDialogClickListener(
    private val dialog: PartialPermissionDialog,
    private val source: String,
    private val action: Int
) : (View) -> Unit {

    override fun invoke(view: View) {
        val activity = dialog.activity
        when (action) {
            1 -> (activity as? BaseMusicActivity)?.let { PartialPermissionDialog.requestPermission(dialog, it) }
            2 -> activity?.requestPlayPartialPermission()
        }
        dialog.dismiss()
    }
}

/**
 * Grant button of the default PartialPermissionDialog: requests the permission when the system
 * may still ask for it, otherwise opens the app settings.
 */
class PermissionGrantClickListener(
    private val permissionAllowed: Boolean,
    private val dialog: PartialPermissionDialog,
    private val source: String
) : (View) -> Unit {

    override fun invoke(view: View) {
        val activity = dialog.activity
        if (permissionAllowed) {
            (activity as? BaseMusicActivity)?.let { PartialPermissionDialog.requestPermission(dialog, it) }
        } else {
            AppVersions.startStoragePermissionScreen(activity)
        }
        dialog.dismiss()
    }
}
