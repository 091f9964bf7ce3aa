package app.core

import android.net.Uri

/**
 * The authorize-folders row: the messenger media folder, when known, and how many other folders
 * are authorized; type is the media type of the list (1 music, otherwise video).
 */
data class AuthorizeFolderData(
    @JvmField val info: FolderInfo?,
    @JvmField val otherCount: Int,
    @JvmField val type: Int = 0,
    @JvmField val extra: Any? = null
) {
    data class FolderInfo(
        @JvmField val folderName: String?,
        @JvmField val isNotFound: Boolean,
        @JvmField val treeUri: Uri? = null
    )
}
