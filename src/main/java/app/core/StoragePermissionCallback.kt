package app.core

import android.view.View
import com.tordevio.larkplayer.module.base.widget.NoStoragePermissionView
import com.tordevio.larkvideo.fragment.main.MainShortsFragment
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

/**
 * Sets up the no-permission view that a list inflates; kind 0 is the shorts list's. Returns the
 * permission view.
 */
class StoragePermissionCallback(private val fragment: MainShortsFragment, private val kind: Int) : (View) -> Any? {
    override fun invoke(view: View): Any? {
        val permissionView = view.findViewById<NoStoragePermissionView>(R.id.noStoragePermissionView) ?: return null
        permissionView.setTitleText(view.context.getString(R.string.allow_to_play_videos))
        permissionView.setPositionSource(fragment.getSourceName())
        permissionView.hideTitle()
        // Folder authorization is offered only below Android 11.
        permissionView.setAuthorizeVisibility(!SystemUtils.isAtLeastAndroid11())
        permissionView.invalidate()
        return permissionView
    }
}
