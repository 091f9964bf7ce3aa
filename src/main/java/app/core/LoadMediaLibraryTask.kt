package app.core

import android.util.SparseBooleanArray
import com.tordevio.larkplayer.app.LarkPlayerApplication
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Cold-start load: the DB load is timed, the saved current song is restored, and loaded is
 * announced last.
 */
suspend fun MediaRepository.loadMediaLibraryTask() {
    // Only updateFromSource falls inside the reported duration.
    val loadMediaBegin = System.currentTimeMillis()
    localSource.updateFromSource(null)
    AppUtils2.sendWatchEvent(
        "debug",
        "MediaLibrary",
        "load_media_lib_from_db", "cold_start",
        System.currentTimeMillis() - loadMediaBegin
    )
    // The saved playlists need the library's media, so they are read back after it.
    PlaylistManager.loadPlaylists()
    InflatedViewCache.pendingLoader.apply {
        // Slot 1 holds the current media; restore it only if it isn't loaded yet
        if (!(loadedFlags as SparseBooleanArray).get(1)) {
            val context = LarkPlayerApplication.getAppContext()!!
            if (!CommonUtils.hasNoSavedQueue(context)) {
                val playbackSource = CommonUtils.getCurrentSong(context)
                val media = PlaylistManager.getMediaByPath(playbackSource)
                // A missing path or other media types leave slot 1 empty.
                if (media != null && (media.isAudio || media.isCacheableVideo)) {
                    mediaById.put(1, media)
                }
            }
        }
    }
    LogHelper.flush()
    MediaScanManager.onMediaLibraryPrepared()

    // The loaded library asks for the scan: the first scan while the library was never scanned, else the fast one,
    // then the full scan.
    fileSource.requestScan("MediaRepository", true)
}

/** The launch block that runs [loadMediaLibraryTask] on the repository. */
class LoadMediaLibraryTask(private val repository: MediaRepository, completion: Continuation<Any?>?) :
    Function2<Any?, Continuation<Unit>, Any?> {
    override fun invoke(scope: Any?, completion: Continuation<Unit>): Any? {
        val block: suspend MediaRepository.() -> Unit = { loadMediaLibraryTask() }
        return block.startCoroutineUninterceptedOrReturn(repository, completion)
    }
}
