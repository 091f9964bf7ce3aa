package app.core

/**
 * A row of the hidden folders list: the folder, and whether it is still being scanned.
 */
data class HiddenFolderData(
    @JvmField val folder: MediaFolderItem,
    @JvmField val scanning: Boolean
)
