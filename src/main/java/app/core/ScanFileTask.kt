/*
 * Scans filePath, or file when the path is null or blank, retrying once two seconds later if that
 * scan fails on a missing or empty file.
 */
package app.core

import java.io.File
import kotlinx.coroutines.delay

suspend fun MediaScanner2.scanFileTask(filePath: String?, file: File) {
    val targetFile = if (filePath.isNullOrBlank()) file else File(filePath)

    if (!MediaFilter2.scanFile(targetFile, "system_scan", MediaScanCallback(1, this)) && (!targetFile.exists() || targetFile.length() <= 0)) {
        delay(2000)
        MediaFilter2.scanFile(targetFile, "delay_scan", MediaScanCallback(1, this))
    }
}
