package app.core

import android.media.MediaScannerConnection
import android.net.Uri
import com.tordevio.larkplayer.app.LarkPlayerApplication
import java.io.File

/**
 * Directories, files rejected by MediaFileFilter3, and files whose URI MediaFilter2 already finds are
 * skipped. Exceptions from any later step go to handleScanError instead of propagating.
 */
suspend fun MediaScanner2.scan(file: File) {
    if (file.isDirectory) {
        return
    }
    val accept = MediaFileFilter3().accept(file)
    if (!accept) {
        return
    }
    try {
        val uri = Uri.fromFile(file).toString()
        val c = MediaFilter2.findMediaByPath(uri)
        if (c != null) return
        MediaFilter2.scanFile(file, "scan_file", MediaScanCallback(1, this))

        try {
            try {
                // Completion is delivered to ScanCompletedListener.
                MediaScannerConnection.scanFile(LarkPlayerApplication.appContext, arrayOf(file.path), null, MediaScanListener(this, file))
            } catch (e: java.lang.Exception) {
                handleScanError(file, e)
            }
        } catch (e: java.lang.Exception) {
            handleScanError(file, e)
        }
    } catch (e: java.lang.Exception) {
        handleScanError(file, e)
    }
}

/** A file that fails to scan is reported with its path and left out of the library. */
private fun handleScanError(file: File, e: Exception) {
    SystemUtils.reportCaughtException(RuntimeException("file path:" + file.path, e))
    ScanLogger.reportError(e.toString(), "scan_file", null)
}
