package app.core

import android.content.Context
import com.tordevio.larkplayer.media.MediaWrapperUtils
import com.tordevio.larkplayer.media.MediaWrapper
import com.alvatix.exoplayer.impl.PlaybackExceptionDetail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

suspend fun mediaImportCoroutine(
    rootDir: CoverResolver,
    detail: PlaybackExceptionDetail?,
    context: Context,
    wrapper: MediaWrapper,
    target: Ref.BooleanRef
) {
    // Only files whose path equals the path named in the error are handled, so a null detail or
    // null path matches nothing. Several matching files are each processed in turn.
    val errorPath = detail?.getPath()
    for (file in rootDir.listFiles()) {
        if (errorPath != null && errorPath == UriUtils.getFilePath(file.getUri(), context)) {
            SystemUtils.isDebugLoggerEnabled()
            wrapper.setUriString(file.getUri().toString(), false)
            val item = ChildJobHolder()
            // Reuse the stored media for this URI. If none exists, build one from the file, stamp
            // it with the file's last-modified time and save it before use.
            item.value = MediaFilter2.findMediaByPath(file.getUri().toString())
            if (item.value == null) {
                val mediaWrapper = MediaWrapperUtils.createMediaWrapper(CachedMediaFile(file.getUri()), null, false)
                item.value = mediaWrapper
                mediaWrapper.dateAdded = file.lastModified()
                PlaybackErrorHandler.appGraph.localSource.addMedias(listOf(mediaWrapper))
            }
            // The wrapper is removed from the local source only after its URI has been updated.
            PlaybackErrorHandler.appGraph.localSource.removeMediasSuspend(arrayListOf(wrapper))
            ScanLogger.logMediaState(wrapper, "ScopedPermissionHelper", InvalidFileState.INVALID_FILE)
            // Playback starts on the main dispatcher. The suspending store calls above run in the
            // caller's context.
            withContext(Dispatchers.Main) {
                PlaybackManager2.playMedias(arrayListOf(item.value as MediaWrapper))
            }
            PlaybackErrorHandler.logPermissionEvent(0, errorPath)
            target.element = true
        }
    }
}
