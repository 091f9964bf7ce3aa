package app.core

import android.view.View
import com.tordevio.larkvideo.video.videolist.holder.FindMoreViewHolder
import com.tordevio.v4.gui.base.BaseMusicActivity

/**
 * "Find more videos" at the end of the list: while video access is missing or limited to some
 * videos it asks for access, otherwise it opens the scan folder settings.
 */
class ManageFileClickListener(private val holder: FindMoreViewHolder) : (View) -> Unit {

    override fun invoke(view: View) {
        val context = view.context
        if (!SystemUtils.hasStoragePermission() || Checks.hasPartialMediaPermission()) {
            val activity = context as? BaseMusicActivity
                ?: ActivityHelper.getCurrentActivity() as? BaseMusicActivity
                ?: return
            AppVersions.showDialogFragmentSafely(
                activity,
                AppUtils.createPartialPermissionDialog(1, "find_more_videos", false),
                "PartialPermissionDialog"
            )
        } else {
            NavigationUtils.openScanFolders(context, "videos")
        }
    }
}
