/*
 * Repairs stored media records that have missing metadata and runs follow-up work after scans.
 * prepareMediaList picks records that have a URI but incomplete fields, fills what it can from the
 * file and its metadata, and writes the changed records back through the shared component.
 * refreshMediaList feeds it from the database under a lock and passes the result to the media info
 * fetcher. The two suspend hooks first wait for the cache source to load, then refresh, queue push
 * tasks and adjust the scan flags, with updateFirstScanState marking the first scan finished once
 * enough time has passed.
 */
package app.core

import android.database.Cursor
import android.net.Uri
import android.text.TextUtils
import com.tordevio.larkplayer.app.LarkPlayerApplication
import com.tordevio.larkplayer.media.MediaWrapper
import com.tordevio.larkplayer.media.MediaWrapperUtils
import java.io.File
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

object MediaScanManager {
    private val prefs =
        AppUtils2.getPreferences(LarkPlayerApplication.getAppContext())
    private val lock = Any()
    /**
     * Seeded from preferences when the object is initialised, so a finish recorded in an earlier
     * run is already set.
     */
    @JvmField
    val firstScanFinished: AtomicBoolean = AtomicBoolean(
        prefs.preferences.getBoolean("key_first_scan_finish", false)
    )
    @JvmField
    val scanInProgress = AtomicBoolean(false)

    @JvmStatic
    fun getScanInProgress(): AtomicBoolean {
        return scanInProgress
    }

    @JvmStatic
    fun prepareMediaList(list: Collection<MediaWrapper>): ArrayList<MediaWrapper> {
        // Keep only items whose stored data is incomplete
        val cleanList = ArrayList<MediaWrapper>()
        // Items without a URI are dropped first because every repair below reads the file through
        // it.
        list.filter { it.getOrLoadUri() != null }
            .filter {
                val parentPath = it.getParentPath()
                parentPath.isNullOrBlank()
                || MediaWrapperUtils.hasNoLocation(it)
                || it.getFileSize() <= 0 || it.getDuration() <= 0 || it.getDateAdded() <= 0
                || TextUtils.equals(it.webUrl, "pls_parse")
            }.forEach {
                cleanList.add(it)
            }
        // Repair items with missing data
        val updates = ArrayList<MediaWrapper>()
        for (mw in cleanList) {
            var updated = false
            // parent path
            if (mw.getParentPath().isNullOrBlank()) {
                val parent: String? = AppUtils3.getParentPath(mw.getOrLoadUri()?.path)
                if (!parent.isNullOrBlank()) {
                    mw.parentPath = parent
                    updated = true
                }
            }
            // getFileSize & getDateAdded
            if (mw.getFileSize() <= 0 || mw.getDateAdded() <= 0) {
                var uri: Uri? = mw.getOrLoadUri()
                if (uri != null) {
                    val path = uri.path
                    if (!path.isNullOrEmpty()) {
                        val file = File(path)
                        if (mw.getFileSize() <= 0) {
                            val length = file.length()
                            if (length > 0) {
                                updated = true
                                mw.fileSize = length
                            }
                        }
                        if (mw.getDateAdded() <= 0) {
                            val lastModified = file.lastModified()
                            if (lastModified > 0) {
                                updated = true
                                mw.dateAdded = lastModified
                            }
                        }
                    }
                }
            }
            // Duration is probed only when it is missing; the 0L default keeps the next check from
            // applying anything.
            val realDuration = if (mw.getDuration() <= 0) {
                CachedMediaFile(mw.getOrLoadUri()).durationMs
            } else 0L
            if (mw.getDuration() <= 0 && realDuration > 0) {
                updated = true
                mw.setDuration(realDuration)
            }
            // Items with a location are written back only when a field changed. Items without one
            // are always written, after trying to read a lyrics path from metadata and falling
            // back to "unknown".
            if (!MediaWrapperUtils.hasNoLocation(mw)) {
                if (!updated) continue
            } else {
                val uri = mw.getOrLoadUri()
                val path = uri?.path
                val lyricsPath = MetadataExtractor.loadMetadata(mw.getPlayableUri(), path)
                    ?.getString(MetadataExtractor.metadataKey)
                mw.lyricsPath = lyricsPath
                if (mw.getLyricsPath().isNullOrBlank()) mw.lyricsPath = "unknown"
            }
            updates.add(mw)
        }
        // Persists every returned item in one batch, restricted to the listed columns.
        MediaRepository.lock.getSharedComponent()
            .updateMedias(updates, arrayOf("last_modified", "parent_file_path", "file_size", "length", "referrer_url"))
        return updates
    }

    @JvmStatic
    fun refreshMediaList() {
        // The lock keeps two refreshes from repairing and fetching the same records at once.
        synchronized(lock) {
            val mediaMap = MediaDatabase.getInstance().queryMediaByType(15)
            val cleanList = prepareMediaList(mediaMap?.values?.filterIsInstance<MediaWrapper>() ?: emptyList())
            MediaRepository.lock.getMediaInfoFetcher().startFetch(cleanList)
        }
    }

    @JvmStatic
    fun updateFirstScanState() {
        val currentTime = System.currentTimeMillis()
        val firstScanFinishTime =
            prefs.preferences.getLong("key_first_scan_finish_time", -1L)
        // The first call stores the current time, and a call more than 30 minutes later (1,800,000
        // ms; for example 1,860,000 ms after) marks the first scan finished. Calls within that
        // window, or with a stored value of zero, change nothing.
        if (firstScanFinishTime > 0 && currentTime - firstScanFinishTime > 30 * 60 * 1000L) {
            firstScanFinished.set(true)
            prefs.putBoolean("key_first_scan_finish", true)
            prefs.apply()
            SystemUtils.onPreferencesChanged()
        } else if (firstScanFinishTime < 0) {
            prefs.putLong("key_first_scan_finish_time", currentTime)
            prefs.apply()
            SystemUtils.onPreferencesChanged()
        }
    }

    suspend fun handleWhatsAppVoiceNotes() {
        MediaRepository.lock.getSharedComponent()
            .cacheSource.awaitLoaded(mapOf("from" to "doSomeTaskWhenFullScanFinished"))
        refreshMediaList()
        MainThreadExecutor.post(PushTaskRunnable(8))
        val database = MediaDatabase.getInstance()
        var count = -1L
        // Counted under the database monitor; a failed query is logged and leaves count at -1, so
        // nothing is deleted.
        synchronized(database) {
            var cursor: Cursor? = null
            try {
                val db = database.getReadableDb()
                if (db != null) {
                    // Counts media rows whose _id matches the WhatsApp voice-notes file pattern
                    // through LIKE wildcards.
                    cursor = db.rawQuery(
                        String.format(
                            Locale.US, "SELECT COUNT(%s) FROM %s WHERE %s LIKE %s",
                            "_id", "media_table", "_id", "'file:%WhatsApp%Voice%Notes%'"
                        ), null
                    )
                    if (cursor != null) {
                        cursor.moveToFirst()
                        count = cursor.getLong(0)
                    }
                }
            } catch (e: Throwable) {
                SystemUtils.logException(e)
            } finally {
                IoUtils.closeQuietly(cursor)
            }
        }
        if (count > 0) {
            MediaDatabase.getInstance().deleteWhatsAppVoiceNotes()
        }
    }

    suspend fun onMediaLibraryPrepared() {
        MediaRepository.lock.getSharedComponent()
            .cacheSource.awaitLoaded(mapOf("from" to "doSomeTaskWhenMediaLibraryDataPrepared"))
        refreshMediaList()
        MediaDatabase.executor.execute(PushTaskRunnable(10))
        MediaDatabase.executor.execute(PushTaskRunnable(9))
        // Clears the in-progress flag only after the refresh and the task queuing, and before the
        // first-scan check.
        scanInProgress.set(false)
        if (!firstScanFinished.get()) {
            updateFirstScanState()
        }
    }
}
