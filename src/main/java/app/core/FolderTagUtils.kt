package app.core

import android.widget.ImageView
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

/**
 * The source tag of a media folder: folders where other apps save their videos get that app's
 * icon, matched with the same location patterns that sort the short videos.
 */
object FolderTagUtils {

    /**
     * Sets the folder's tag icon on view and tells whether one was set; a folder of no known app
     * gets fallbackRes when given.
     */
    @JvmStatic
    fun bindFolderTag(view: ImageView, folderPath: String, fallbackRes: Int?): Boolean {
        val res = tagOf(folderPath) ?: fallbackRes ?: return false
        view.setImageResource(res)
        return true
    }

    @JvmStatic
    fun tagOf(folderPath: String): Int? {
        if (folderPath.isEmpty()) return null
        // The patterns match file locations inside the folder, with spaces encoded as in a URI.
        val location = folderPath.trimEnd('/') + "/"
        val encoded = location.replace(" ", "%20")
        return when {
            KwaiMediaFilter.PATTERN.matches(location) -> R.drawable.ic_folder_kwai
            InstagramMediaFilter.PATTERN.matches(location) -> R.drawable.ic_folder_instgram
            FacebookMediaFilter.PATTERN.matches(location) -> R.drawable.ic_folder_facebook
            SnapchatMediaFilter.PATTERN.matches(location) -> R.drawable.ic_folder_snapchat
            ShortVideoFilter.locationPattern.matches(encoded) -> R.drawable.ic_folder_alvatix
            else -> null
        }
    }
}
