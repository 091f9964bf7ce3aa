/*
 * Moves each media item into the privacy movies folder on an IO coroutine. For each item it copies
 * the file, points the stored URI at the copy and deletes the old file found through
 * privacyFolder. A result code for each item and a final summary are posted to the listener on the
 * main thread. A rescan follows if anything moved.
 */
package app.core

import android.content.Context
import android.net.Uri
import android.os.Build
import com.tordevio.larkplayer.media.MediaWrapper
import java.io.File
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope

class PrivacyCopyTask(
    private val context: Context,
    private val mediaList: ArrayList<MediaWrapper>,
    private val listener: UnlockListener,
    private val privacyFolder: CoverResolver
) : Runnable {

    /**
     * Reset to zero at the start of each copy run.
     */
    val completedCount = AtomicInteger()

    /**
     * Read by the IO coroutine before each item, so a write from another thread is seen. Setting
     * it skips the remaining items but still sends the summary.
     */
    @Volatile
    var cancelled = false

    private suspend fun copyMediaList(
        context: Context,
        mediaList: List<MediaWrapper>,
        listener: UnlockListener
    ) {
        completedCount.set(0)
        val successList = ArrayList<MediaWrapper>()
        for (media in mediaList) {
            if (cancelled) {
                break
            }
            val uri = media.uri
            val resultCode = try {
                uri.toString()
                val originalName = FileUtils.getName(media.uri.path)
                // Drops the last underscore and what follows, so "clip_abc" becomes "clip". A name
                // with no underscore is kept whole.
                val fileName = originalName.substringBeforeLast('_')
                val sourceTag = media.searchKey
                // searchKey is used as the extension unless it is null, empty or contains
                // "children", in which case ".mp4" is used.
                val fileExt = if (sourceTag.isNullOrEmpty() || sourceTag.contains("children")) {
                    ".mp4"
                } else {
                    sourceTag
                }

                val sourceUri = media.uri
                val mediaFolderPath = PrivacyFolder.MOVIES_FOLDER_PATH
                if (!FileUtils.exists(mediaFolderPath)) {
                    File(mediaFolderPath).mkdirs()
                }

                // The path is joined with no separator, so MOVIES_FOLDER_PATH must end with one. If
                // "clip.mp4" exists, "clip(1).mp4", then "clip(2).mp4", and so on are tried.
                var targetFile = File("$mediaFolderPath$fileName$fileExt")
                var index = 0
                while (targetFile.exists()) {
                    index++
                    targetFile = File("${PrivacyFolder.MOVIES_FOLDER_PATH}$fileName($index)$fileExt")
                }

                val displayName = targetFile.name
                // On Android 11+ the folder path is made relative to the storage root
                val relativePath = if (Build.VERSION.SDK_INT >= 30) {
                    // Strips the root path and its separator, so a folder "<root>/Movies/x/"
                    // becomes "Movies/x/". Before API 30 the full folder path plus the file name
                    // is passed instead.
                    PrivacyFolder.MOVIES_FOLDER_PATH.replace(StoragePaths.rootPath + File.separator, "")
                } else {
                    PrivacyFolder.MOVIES_FOLDER_PATH + displayName
                }

                // A null from copyToPath gives 2002. Otherwise the old file, looked up by its
                // original name, is deleted only after the stored URI is updated; a failed update
                // gives 2003.
                if (UriToTempPathUtil.copyToPath(context, sourceUri, displayName, relativePath, targetFile.path) == null) {
                    2002
                } else {
                    media.uri.toString()
                    val repository = MediaRepository.lock.getSharedComponent()
                    if (repository.updateUri(media, Uri.fromFile(targetFile))) {
                        privacyFolder.findFile(originalName)?.delete()
                        2000
                    } else {
                        2003
                    }
                }
            } catch (e: Exception) {
                LogUtil.logException("unlock fail", e)
                // Any exception gives 2001 for this item, and the loop goes on to the next.
                2001
            }

            // Only 2000 counts as success, but every processed item gets its own result callback.
            if (resultCode == 2000) successList.add(media)
            MainThreadExecutor.execute(
                MultiTaskRunnable(listener, media, resultCode, this, 1)
            )
        }

        // A rescan is launched only when at least one item was moved.
        if (successList.size != 0) {
            val scanner = MediaRepository.lock.getSharedComponent().fileSource
            Checks.launchCoroutine(scanner.scanConfig, Dispatchers.IO, 0, ScanTask(scanner, null), 2)
        }

        // Posted even after cancellation or when nothing succeeded, carrying both the successes
        // and the full input list.
        MainThreadExecutor.execute(CopyResultEvent(listener, successList, mediaList))
    }

    override fun run() {
        // Each call starts a coroutine in a new IO scope and returns at once. Nothing keeps that
        // scope, so only the cancelled flag stops the loop.
        CoroutineScope(Dispatchers.IO).launch { copyMediaList(context, mediaList, listener) }
    }

    companion object {
        /**
         * Runs the copy of [task] for a continuation that resumes it; null arguments take the
         * task's own context, list and listener.
         */
        @JvmStatic
        suspend fun copyFiles(task: PrivacyCopyTask, context: Context?, mediaList: List<MediaWrapper>?, listener: UnlockListener?) =
            task.copyMediaList(context ?: task.context, mediaList ?: task.mediaList, listener ?: task.listener)
    }
}
