package app.core

import android.content.Context
import android.net.Uri
import android.os.Environment
import com.alvatix.exoplayer.impl.PlaybackExceptionDetail
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Handles playback errors and media that can no longer be read, reporting
 * them as permission watch events.
 */
object PlaybackErrorHandler : ListObserverBase() {

    private const val WATCH_TYPE_PERMISSION = "Permission"
    var jumpRequested = false
    val storageRootPath = Environment.getExternalStorageDirectory().path + File.separator
    /**
     * The root entry ends with a separator; the two Android entries do not.
     */
    val scopedDirectories = arrayListOf(
        storageRootPath,
        Environment.getExternalStorageDirectory().path + "/Android",
        Environment.getExternalStorageDirectory().path + "/Android/data"
    )

    /** Screens told of each playback error, whatever the activity. */
    private val errorListeners = CopyOnWriteArrayList<ListObserverBase>()
    val errorHandler = ErrorHandler()
    val errorEvents = errorHandler
    val appGraph = MediaRepository.getInstance()

    /**
     * Runs once when the object is first used, so the handler listens to playback from its first
     * use.
     */
    init {
        PlaybackManager2.addListener(this)
    }

    fun handleJumpError(detail: PlaybackExceptionDetail?) {
        // Skips to the next item only when the detail allows a jump. The error is handled either
        // way, with null info when detail is null.
        if (detail != null && detail.canJump()) {
            PlaybackManager2.next("jump_by_error", false)
        }
        PlaybackManager2.handleError(detail?.getErrorInfo())
    }

    fun register(listener: ListObserverBase) {
        if (!errorListeners.contains(listener)) {
            errorListeners.add(listener)
        }
    }

    fun unregister(listener: ListObserverBase) {
        errorListeners.remove(listener)
    }

    fun logPermissionEvent(eventId: Int, path: String?) {
        AppUtils2.sendWatchEvent(
            "watch",
            WATCH_TYPE_PERMISSION,
            path,
            "ScopedPermissionHelper",
            eventId.toLong()
        )
    }

    override fun onPlaybackError(type: Int, detail: PlaybackExceptionDetail?) {
        for (listener in errorListeners) {
            listener.onPlaybackError(type, detail)
        }
        // Only type 6 errors are handled, and only when no activity is active or the player failed
        // to initialise.
        if (type == 6 && detail != null && (!ActivityHelper.isActive() || detail.getErrorType() == "InitializationException")) {
            errorHandler.value = detail
        }
    }

    /**
     * Looks up the media referenced by [detail] off the main thread and
     * returns its uri, or null when it can't be found.
     */
    suspend fun resolveMediaUri(
        context: Context,
        detail: PlaybackExceptionDetail?
    ): Uri? {
        val result = withContext(Dispatchers.IO) { detail?.getPath()?.let { appGraph.localSource.getMedia(it) } }
        // A failed lookup is logged as event -4 with the path, which may be null.
        if (result == null) {
            logPermissionEvent(-4, detail?.getPath())
        }
        return result?.getOrLoadUri()
    }

    /**
     * Refreshes the media referenced by [detail].
     * Returns true if a matching media was found.
     */
    suspend fun removeErrorMedia(
        detail: PlaybackExceptionDetail?
    ): Boolean {
        Logger.check()
        // Event -5 is logged on every call, before the null checks, so a null detail is reported
        // too.
        logPermissionEvent(-5, detail?.getPath())
        if (detail == null) return false
        val uriString = detail.getPath() ?: return false
        val mediaWrapper = appGraph.localSource.getMedia(uriString) ?: return false
        // Jump handling runs only once the media is found, so unknown paths leave the playback
        // flags untouched.
        handleJumpError(detail)
        val list = listOf(mediaWrapper)
        appGraph.historySource.refreshMedia(list, true)
        return true
    }
}
