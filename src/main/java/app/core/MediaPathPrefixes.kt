package app.core

/** The names under which Android shows the primary shared storage, for matching stored paths. */
object MediaPathPrefixes {
    @JvmField
    val prefixes: List<String> = listOf("/storage/emulated/0") + StoragePaths.filteredFolders

    /** The fixed names and the path that this device reports for its primary storage. */
    @JvmStatic
    fun allPrefixes(): List<String> = (prefixes + StoragePaths.DEFAULT_PATH).distinct()
}
