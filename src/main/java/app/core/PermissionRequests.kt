package app.core

import android.Manifest
import android.app.Activity
import android.view.View
import androidx.fragment.app.FragmentActivity

fun getVideoPermission(): String = AppVersions.getVideoPermission()

fun Activity.checkPermissionRequestState(permission: String): Boolean =
    Checks.checkPermissionRequestState(this, permission)

fun FragmentActivity.requestStoragePermissionDefault(
    permission: String,
    objectId: String?,
    requestFrom: String?,
    callback: ((Any?) -> Any?)? = null,
) {
    AppVersions.requestStoragePermissionDefault(this, permission, objectId, requestFrom, callback, 8)
}

/**
 * Asks again for the video permission together with the user-selected media access, so the user
 * can grant all videos or pick more of them.
 */
fun FragmentActivity.requestPlayPartialPermission() {
    requestPartialPermission("player_detail_page")
}

fun FragmentActivity.requestPlayPartialPermissionAlbum() {
    requestPartialPermission("player_detail_page_screenshots_album")
}

private fun FragmentActivity.requestPartialPermission(objectId: String) {
    val permissions = if (SystemUtils.supportsPartialMediaAccess()) {
        arrayOf(getVideoPermission(), Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
    } else {
        arrayOf(getVideoPermission())
    }
    AppVersions.requestPermissions(this, permissions, objectId, "play_more_videos", true, null, null, 0)
}

/**
 * Click listener that drops repeated clicks within a second, as DebouncedClickListener does.
 */
fun View.setClickAction(action: (View) -> Any?) {
    setOnClickListener(DebouncedClickListener { view -> action(view as View) })
}
