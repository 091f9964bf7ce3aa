package app.core

import com.tordevio.larkplayer.media.MediaWrapperUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs two independent steps: it records a changed storage-permission bitmask, then on an initial
 * cache load with entries it marks a scan as in progress and notifies the media library.
 */
suspend fun CacheMap.syncStoragePermissionJob() {
    if (this.modification !is MediaCacheUnchanged) {
        val hasFile = this.map.isNotEmpty()
        val hasUri = this.map.entries.any { MediaWrapperUtils.isValidUriMedia(it.value) }

        // Reads the last saved bitmask, defaulting to 0 when nothing has been stored yet.
        val originalStatus = AppUtils2.getPreferences(app.core.AppGlobals.appContext)
            .sharedPreferences.getInt("storage_permission_type", 0)

        // status:
        // bit 0: checkAndRunPermissionCallback() returned true
        // bit 1: partial media files permission
        // bit 2: there are media entries
        // bit 3: an entry passes isValidUriMedia()
        val permissionCallback = if (Checks.checkAndRunPermissionCallback()) 1 else 0
        // Example: entries exist, none pass isValidUriMedia, partial permission held, callback
        // true gives 0b100 or 0b10 or 1 = 7.
        val status = (if (hasFile) 0b100 else 0) or (if (hasUri) 0b1000 else 0) or
            (if (Checks.hasPartialMediaPermission()) 0b10 else 0) or permissionCallback

        // Only a differing mask is reported and saved, so repeated identical states send no event.
        if (originalStatus != status) {
            AnalyticsEvent().apply {
                category = "UserLogUpdate"
                action = "storage_permission_change"
                setProperty(status, "storage_permission_type")
            }.report()
            SystemUtils.isDebugLoggerEnabled()
            Analytics2.getInstance().setProperty("storage_permission_type", status)
            val editor = AppUtils2.getPreferences(app.core.AppGlobals.appContext)
            editor.putInt("storage_permission_type", status)
            editor.apply()
        }
    }
    val scanFiles = this.map
    if (this.modification is MediaCacheInit && scanFiles.isNotEmpty()) {
        // Refreshes the first-scan flag once; if it is still false, returns before scanInProgress
        // is set.
        if (!MediaScanManager.firstScanFinished.get()) {
            MediaScanManager.updateFirstScanState()
            if (!MediaScanManager.firstScanFinished.get()) {
                return
            }
        }
        MediaScanManager.scanInProgress.set(true)
        SystemUtils.isDebugLoggerEnabled()
        // Suspends until onMediaLibraryPrepared finishes on the main dispatcher.
        withContext(Dispatchers.Main) { MediaScanManager.onMediaLibraryPrepared() }
    }
}
