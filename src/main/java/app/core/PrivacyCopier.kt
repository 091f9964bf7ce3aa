/*
 * Copies each media item's content into a file in privacyFolder under a derived "lock" name, on an
 * IO coroutine that run() launches. copyFiles resolves the destination, streams the bytes through
 * copyStream, and on success hands the new file to the scan source with a LockScanCallback. On
 * failure it deletes the destination and posts a ListenerNotifier to the main thread. The
 * cancelled flag is checked before each item, and the wrappers list is shared with every
 * LockScanCallback. After the loop, a non-empty wrappers list goes to deleteMediaList, while an
 * empty one is reported straight through notifyResult.
 */
package app.core

import com.tordevio.larkplayer.app.LarkPlayerApplication
import com.tordevio.larkplayer.media.MediaWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicInteger

class PrivacyCopier(
    files: ArrayList<MediaWrapper>,
    @JvmField val listener: LockListener,
    val privacyFolder: CoverResolver
) : Runnable {

    @JvmField val files: List<MediaWrapper> = files

    /**
     * Volatile so that a write from another thread is seen by the IO coroutine, which reads it
     * before each item; when set, the loop stops and reports what has been gathered so far.
     */
    @Volatile var cancelled = false
    @JvmField val pendingCount = AtomicInteger()

    suspend fun copyFiles(list: List<MediaWrapper>, lockListener: LockListener) {
        // The counter is reset to zero at the start of every copyFiles call.
        pendingCount.set(0)
        val wrappers = arrayListOf<MediaWrapper>()
        for (wrapper in list) {
            if (cancelled) {
                notifyResult(wrappers, true)
                return
            }
            val uri = wrapper.uri
            try {
                val name = wrapper.fileName
                val base = name.substringBeforeLast(".")
                var ext = FileNames.getExtensionWithDot(uri.path)
                // Without an extension in the uri path, ".mp4" is assumed, so "clip" becomes
                // "clip_mp4lock".
                if (ext.isNullOrEmpty()) ext = ".mp4"
                // e.g. "song.mp3" becomes "song_mp3lock"
                val destName = base + ext.replace('.', '_') + "lock"
                var lockFile = privacyFolder.resolve(destName)
                val contentUri = wrapper.contentUri
                var copied = false
                if (lockFile != null) {
                    try {
                        val input = LarkPlayerApplication.appContext.contentResolver.openInputStream(contentUri)
                        // If opening the output throws, the input is closed first, and the
                        // rethrown IOException is caught at the outer handler below.
                        val output = try {
                            LarkPlayerApplication.appContext.contentResolver.openOutputStream(lockFile!!.uri)
                        } catch (e: IOException) {
                            input?.close()
                            throw e
                        }
                        // copyStream closes both streams itself, whether or not the copy succeeds.
                        copied = copyStream(input, output)
                    } catch (e: IOException) {
                        SystemUtils.reportCatchError("lock  copyFile fail", e)
                    }
                    if (copied) {
                        MediaRepository.getInstance().scanSource.resolveUri(wrapper, lockFile!!.uri, ext,
                            LockScanCallback(wrappers, wrapper, this, lockFile, lockListener))
                        // Skips the delete and failure notice below, leaving the outcome for this
                        // item to LockScanCallback.
                        continue
                    }
                }
                // Reached when no destination resolved or the copy failed; the partial file is
                // removed and code 0 is posted.
                if (lockFile != null) lockFile!!.delete()
                MainThreadExecutor.post(ListenerNotifier(lockListener, wrapper, this, 0))
            } catch (e: Exception) {
                SystemUtils.reportCatchError("lock fail", e)
                // Any other exception posts code 1 instead of 0.
                MainThreadExecutor.post(ListenerNotifier(lockListener, wrapper, this, 1))
            }
        }
        if (wrappers.size != 0) {
            MediaRepository.getInstance()
                .deleteMediaList(wrappers, ScanResultAction(24, this, wrappers), false)
        } else {
            notifyResult(wrappers, false)
        }
    }

    fun notifyResult(list: ArrayList<MediaWrapper>, notifyChanged: Boolean) {
        val success = list.size
        // Failures are counted as the total minus the list size, so 5 files with 3 in the list
        // logs 3 and 2.
        AppUtils2.logPrivacyEvent("lock", success, files.size - success)
        MainThreadExecutor.post(RemoveTailTask(this, success, notifyChanged))
    }

    override fun run() {
        // Each run() starts a fresh scope and returns at once, without waiting for the copy.
        CoroutineScope(Dispatchers.IO).launch { copyFiles(files, listener) }
    }
}

/**
 * Returns true only when reading reaches end of stream (-1) without an IOException, using a
 * 1024-byte buffer.
 */
private fun copyStream(inputStream: InputStream?, outputStream: OutputStream?): Boolean {
    var copied = false
    try {
        val buffer = ByteArray(1024)
        while (true) {
            val read = inputStream!!.read(buffer)
            if (read == -1) break
            outputStream!!.write(buffer, 0, read)
        }
        copied = true
    } catch (e: IOException) {
        SystemUtils.reportCatchError("copy error", e)
    } finally {
        // Both branches close the input, then flush and close the output, each close guarded on
        // its own so one failure doesn't skip the other.
        if (copied) {
            try {
                inputStream!!.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            outputStream?.apply {
                try {
                    flush()
                    close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        } else {
            try {
                inputStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            outputStream?.apply {
                try {
                    flush()
                    close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }
    return copied
}
