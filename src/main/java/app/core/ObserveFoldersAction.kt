/*
 * After a delay, replaces the folder watcher with one MediaFileObserver over the saved folder
 * list. The work is skipped when the list is empty or equals the one last watched.
 */
package app.core

import android.os.FileObserver
import java.io.File
import kotlinx.coroutines.delay

suspend fun observeFolders(timeout: Long, registry: FileWatcherRegistry) {
    @Suppress("UNCHECKED_CAST")
    val pendingObserveFolders = AppPrefs.getFolderFilter("key_need_observer_folder") as ArrayList<String>
    if (pendingObserveFolders.isEmpty() || pendingObserveFolders == FileWatcherRegistry.getPendingWatchList()) {
        return
    }
    delay(timeout)

    // Missing folders are not watched. The full list, missing paths included, is still stored as
    // pending below, so the next call with the same saved list returns early.
    val destList = pendingObserveFolders.filter { filePath -> File(filePath).exists() }
    val watchFolderFileList = ArrayList<File>(destList.size)
    destList.forEach { watchFolderFileList.add(File(it)) }

    // Every existing watcher is stopped and both registry lists are cleared before the single new
    // observer is registered.
    FileWatcherRegistry.stopAllWatching()
    FileWatcherRegistry.getWatchList().clear()
    FileWatcherRegistry.getPendingWatchList().clear()

    val fileObserver: FileObserver = MediaFileObserver(watchFolderFileList, registry)
    fileObserver.startWatching()
    FileWatcherRegistry.getWatchList().add(fileObserver)
    FileWatcherRegistry.getPendingWatchList().addAll(pendingObserveFolders)
}
