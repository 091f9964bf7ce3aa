package app.core

/**
 * The authorize-folders row: the messenger media folder, when known, and how many other folders
 * are authorized.
 */
data class AuthorizeFolderData(
    @JvmField val info: FolderInfo?,
    @JvmField val otherCount: Int
) {
    data class FolderInfo(
        @JvmField val folderName: String?,
        @JvmField val isNotFound: Boolean
    )
}
