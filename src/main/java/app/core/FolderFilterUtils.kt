package app.core

/** Folder filter lists, matched on whole paths apart from case. */
object FolderFilterUtils {
    @JvmStatic
    fun containsPath(path: String, folders: List<*>): Boolean = folders.any { path.equals(it as String?, ignoreCase = true) }
}
