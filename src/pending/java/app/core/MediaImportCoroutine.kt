package app.core

import android.content.Context
import com.tordevio.larkplayer.media.MediaFactory
import com.tordevio.larkplayer.media.MediaWrapper
import com.alvatix.exoplayer.impl.PlaybackExceptionDetail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun mediaImportCoroutine(
    rootDir: CoverResolver,
    detail: PlaybackExceptionDetail?,
    context: Context,
    wrapper: MediaWrapper,
    target: ProgressTarget
) {
    // Only files whose folder path equals detail.folderPath are handled, so a null detail or null
    // folderPath matches nothing. Several matching files are each processed in turn.
    for (file in rootDir.listFiles()) {
        if (detail?.folderPath != null && detail.folderPath == ActivityResultHelper.getFolderPath(file.getUri(), context)) {
            wrapper.reset()
            SystemUtils.isDebugLoggerEnabled()
            wrapper.updateUri(file.getUri().toString(), false)
            val item = ChildJobHolder()
            // Reuse the stored media for this URI. If none exists, build one from the file, stamp
            // it with the file's last-modified time and save it before use.
            item.value = MediaFilter2.findMediaByPath(file.getUri().toString())
            if (item.value == null) {
                val mediaWrapper = MediaFactory.createMediaWrapper(CachedMediaFile(file.getUri()), null, false)
                item.value = mediaWrapper
                mediaWrapper.dateAdded = file.lastModified()
                PlaybackErrorHandler.appGraph.localSource.addMedias(listOf(item.value))
            }
            // The wrapper is removed from the local source only after its URI has been updated.
            PlaybackErrorHandler.appGraph.localSource.removeMediasSuspend(arrayListOf(wrapper))
            ScanLogger.logMediaState(wrapper, "ScopedPermissionHelper", InvalidFileState.INVALID_FILE)
            // The continuation runs on the main dispatcher. The suspending store calls above run
            // in the caller's context.
            withContext(Dispatchers.Main) {
                PlayAllMediaContinuation(item)
            }
            PlaybackErrorHandler.logPermissionEvent(0, detail.source)
            target.done = true
        }
    }
}
