/*
 * Runs the app's media scans and reports their results as analytics events. requestScan decides
 * whether a scan may start and then, on an IO coroutine, runs one optional startup pass (first
 * scan, or else fast scan) and then a full folder scan. Each pass calls reportScanStart before its
 * work and reportScanComplete after it. These two calls share isScanning, isFullScanning,
 * lastScanStartTime and the ScanLogger session fields. Found files are turned into MediaWrapper
 * entries, filtered, stored through scanRepository and passed to ScanNotificationManager.
 * scanFolderList runs a one-off scan of folders the user picked.
 */
package app.core

import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.StatFs
import android.provider.MediaStore
import android.util.Pair
import com.tordevio.larkplayer.app.LarkPlayerApplication
import com.tordevio.larkplayer.config.ListenMVConfig
import com.tordevio.larkplayer.media.MediaWrapper
import com.tordevio.larkplayer.media.MediaWrapperUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.util.Collections
import java.util.Locale

/**
 * Holds the scan state for one repository and launches its background work in the given scope.
 */
class MediaScanner2(scanRepository: MediaStore2, @JvmField val scanConfig: CoroutineScope) {

    /**
     * Receives every batch of media that a pass finds, through addMedias or findMedias.
     */
    @JvmField
    val scanRepository: MediaStore2 = scanRepository

    @JvmField
    val scanLock: PlaybackReporter2 = PlaybackReporter2(0)

    /**
     * Set by reportScanStart each time a pass begins. requestScan uses it as a 5000 ms throttle,
     * and reportScanComplete uses it to measure duration. Starting at 0 lets the first request
     * through.
     */
    @Volatile
    @JvmField
    var lastScanStartTime: Long = 0L

    /**
     * Counts completed full scans; reportScanComplete increments it only for the "full_scan"
     * scene.
     */
    @Volatile
    @JvmField
    var fullScanCount: Long = 0L

    @JvmField
    val tag: String = MediaScanner2::class.java.simpleName

    /**
     * Synchronized so that two callers cannot both see isScanning as false and launch overlapping
     * runs. Without audio permission, and when the permission callback check also fails, it only
     * records the map of "from" to "startScan_<source>" and does not scan. While a non-full scan
     * is running, every request is dropped. While a full scan is running, non-silent requests are
     * dropped.
     */
    @Synchronized
    fun requestScan(positionSource: String, isSilent: Boolean) {
        if (!AppUtils4.hasAudioPermission() && !PermissionUtils.checkAndRunPermissionCallback()) {
            val map = Collections.singletonMap("from", "startScan_" + positionSource)
            MediaRepository.lock.getSharedComponent().cacheSource.putMediaMap(map)
        } else if (isScanning && !isFullScanning) {
        } else if (isScanning && !isSilent) {
        } else if ((isSilent && (positionSource == "songs.reScanMedia" || positionSource == "BaseMusicActivity")) || (System.currentTimeMillis() - lastScanStartTime >= 5000L)) {
            // Reached for silent requests from "songs.reScanMedia" or "BaseMusicActivity", or when
            // the last start was at least 5000 ms ago. For example, a start at t=10000 followed by
            // a request at t=13000 from another source falls short by 2000 ms and is ignored. The
            // flag is set here, before the coroutine starts, so requests that arrive meanwhile are
            // already rejected.
            isScanning = true
            scanConfig.launch(Dispatchers.IO) {
                // The fast scan runs only when the first scan did not run, and the full scan runs
                // after either one. The full scan also scans the collected scan folders only when
                // the request was silent.
                if (!runFirstScan(this@MediaScanner2, positionSource)) {
                    runFastScan(this@MediaScanner2, positionSource)
                }
                runFullScan(this@MediaScanner2, positionSource, isSilent)
                touchTag(this@MediaScanner2)
            }
        }
    }

    @Volatile
    @JvmField
    var isScanning = false

    @Volatile
    @JvmField
    var isFullScanning = false

    companion object {

        /**
         * Returns true only when it actually performed the startup scan, which makes the caller
         * skip the fast scan. It returns false if the "need_fast_scan" preference is unset. It
         * also returns false if the media table already holds a row, and in that case it clears
         * the flag first.
         */
        private suspend fun runFirstScan(thisRef: MediaScanner2, positionSource: String): Boolean {
            val application = LarkPlayerApplication.getAppContext()
            val preferencesFactory = (application.applicationContext.getSystemService("DaggerService") as AppComponent).preferencesFactory()
            val prefs = preferencesFactory.create(application.packageName + "_preferences")
            if (!prefs.getBoolean("need_fast_scan", false)) return false
            AppUtils4.getProcessName(LarkPlayerApplication.getAppContext())

            // A non-empty media table means the scan flag is stale
            val database = MediaDatabase.getInstance()
            var hasStoredMedia = false
            synchronized(database) {
                var cursor: Cursor? = null
                try {
                    val db = database.getReadableDb()
                    if (db != null) {
                        // LIMIT 1 makes this a cheap existence check. moveToFirst is true only if
                        // at least one row exists.
                        cursor = db.rawQuery(String.format(Locale.US, "SELECT %s FROM %s LIMIT 1", "_id", "media_table"), null)
                        hasStoredMedia = cursor?.moveToFirst() == true
                    }
                } catch (t: Throwable) {
                    // A failed query leaves hasStoredMedia false, so the first scan goes ahead.
                    SystemUtils.reportCaughtException(t)
                } finally {
                    AppHelper2.closeQuietly(cursor)
                }
            }

            if (hasStoredMedia) {
                AppUtils2.sendWatchEvent("watch", "first_scan_mmkv_error", AppUtils4.getProcessName(LarkPlayerApplication.getAppContext()), "first_scan", 0L)
                AppUtils4.getProcessName(LarkPlayerApplication.getAppContext())
                prefs.putBoolean("need_fast_scan", false)
                prefs.apply()
                return false
            }

            // Videos are scanned and stored first, then audio; the order does not depend on what
            // the audio pass finds.
            thisRef.reportScanStart("first_scan", positionSource)

            val scanStartTime = System.currentTimeMillis()

            val videoMedias = ShapeCorner.getHolder().scanVideo(true)

            val videoMediaWrappers = thisRef.scanRepository.addMedias(videoMedias.values)

            val videoCount = videoMediaWrappers.size

            ScanNotificationManager.addMediaList(videoMediaWrappers)

            var audioMedias = ShapeCorner.getHolder().scanAudio(true)

            // Keeps the videos that MediaFilter2 pairs with the scanned audio, and then looks them
            // up in the repository with the "tag" field.
            val listenMvMedias = videoMedias.values.filter({
                MediaFilter2.isListenMvMedia(it, audioMedias.values)
            })

            thisRef.scanRepository.findMedias(listenMvMedias, arrayOf("tag"))

            val toSaveMedias = MediaMap<String, MediaWrapper>()

            // If the first audio pass finds nothing, it retries with the other argument value and
            // turns off the "scan_filter_by_time" and "scan_filter_by_length" preferences.
            if (audioMedias.isEmpty()) {
                audioMedias = ShapeCorner.getHolder().scanAudio(false)
                val sPrefs = AppUtils2.getPreferences(LarkPlayerApplication.getAppContext())
                sPrefs.putBoolean("scan_filter_by_time", false)
                sPrefs.putBoolean("scan_filter_by_length", false)
                sPrefs.apply()
            }

            // Fall back to the longest internal audio file
            if (audioMedias.isEmpty()) {
                val scanner = ShapeCorner.getHolder()
                val contentResolver = AppGlobals.appContext.contentResolver
                val internalAudios = MediaMap<String, MediaWrapper>()
                val uri = MediaStore.Audio.Media.INTERNAL_CONTENT_URI
                val lastIds = arrayOf("%/%wb")
                var cursor: Cursor? = null

                try {
                    // Both branches ask for a single row: the longest internal audio whose mime
                    // type does not match the pattern. On Oreo and later this uses Bundle query
                    // arguments, where sort direction 1 means descending. Older versions put "DESC
                    // LIMIT 1" into the sort-order string.
                    cursor = if (SystemUtils.isAtLeastOreo()) {
                        val queryArgs = Bundle()
                        queryArgs.putString("android:query-arg-sql-selection", "mime_type NOT LIKE ? ")
                        queryArgs.putStringArray("android:query-arg-sql-selection-args", lastIds)
                        queryArgs.putStringArray("android:query-arg-sort-columns", arrayOf("duration"))
                        queryArgs.putInt("android:query-arg-sort-direction", 1)
                        queryArgs.putInt("android:query-arg-limit", 1)
                        queryArgs.putInt("android:query-arg-offset", 0)
                        contentResolver.query(uri, scanner.audioProjection, queryArgs, null)
                    } else {
                        contentResolver.query(uri, scanner.audioProjection, "mime_type NOT LIKE ? ", lastIds, "duration DESC LIMIT 1")
                    }

                    scanner.loadAudioColumnIndices(cursor)
                    // Stops at the first row that parses into a MediaWrapper, so the map holds at
                    // most one entry, keyed by its decoded, lower-cased load URI.
                    while (cursor != null && cursor.moveToNext()) {
                        val media = scanner.parseMediaWrapper(1, cursor, true, internalAudios)
                        if (media != null) {
                            internalAudios.put(media.orLoadUri.toString().decodeUrlToLowerCase(), media)
                            break
                        }
                    }
                } catch (e: Exception) {
                    // Any failure here leaves internalAudios empty, so the first scan goes on with
                    // no audio.
                    ScanLogger.logException(e.toString(), "internal_audio_media")
                    e.toString()
                } finally {
                    cursor?.close()
                }

                // The internal result replaces audioMedias even when it is empty, and the
                // one-entry case is reported with its path and duration.
                audioMedias = internalAudios
                if (!internalAudios.isEmpty()) {
                    val media = audioMedias.values.toList()[0]
                    val loadUri = media.orLoadUri
                    AppUtils2.sendWatchEvent("watch", "scan_internal_audio", loadUri?.path, "first_scan", media.duration)
                }
            }

            if (audioMedias.isEmpty()) {
                AppUtils2.sendWatchEvent("watch", "first_scan_empty", "after_optimize_scan", "first_scan", 0L)
            }

            toSaveMedias.putAll(audioMedias as Map<String, MediaWrapper>)

            // audioCount is the number of wrappers the repository returned for the audio batch,
            // and may differ from audioMedias.size.
            val scannedMediaWrappers = thisRef.scanRepository.addMedias(toSaveMedias.values)
            val audioCount = scannedMediaWrappers.size

            MediaFilter2.updateTags(toSaveMedias.values)

            System.currentTimeMillis()
            SystemUtils.isDebugLoggerEnabled()

            // Completion reports the scanned map sizes, not the stored counts; sysMediaNum is
            // their sum.
            thisRef.reportScanComplete("first_scan", audioMedias.size, videoMedias.size, null, videoMedias.size + audioMedias.size, null, null)

            // The flag is cleared only when something was stored. If both stores return nothing,
            // the next requestScan runs the first scan again.
            if (audioCount > 0 || videoCount > 0) {
                prefs.edit().putBoolean("need_fast_scan", false).apply()
            }

            val audioList = audioMedias.values.toMutableList()
            val videoList = videoMedias.values.toMutableList()

            // A file counts as supported when its lower-cased path name is in either
            // supportedFormats or extraSupportedFormats. For example, 10 audios with 8 matches
            // give 8 supported and 2 not supported.
            val audioSupportCount = audioList.filter({
                val ext = MediaWrapperUtils.getPathName(it).lowercase(Locale.ENGLISH)
                FormatRegistry.extraSupportedFormats.contains(ext) || FormatRegistry.supportedFormats.contains(ext)
            }).size
            val videoSupportCount = videoList.filter({
                val ext = MediaWrapperUtils.getPathName(it).lowercase(Locale.ENGLISH)
                FormatRegistry.extraSupportedFormats.contains(ext) || FormatRegistry.supportedFormats.contains(ext)
            }).size

            val audioNotSupportCount = audioList.size - audioSupportCount
            val videoNotSupportCount = videoList.size - videoSupportCount
            val audioNum = audioList.size
            val videoNum = videoList.size
            val mediaNum = videoList.size + audioList.size

            // The "in_memory" properties repeat the scanned list sizes, while the "in_database"
            // properties use the counts returned by addMedias.
            val event = AnalyticsEvent()
            event.category = "MediaScan"
            event.setAction("fast_scan_add_to_database")
            event.setProperty(audioSupportCount, "music_format_support_num")
            event.setProperty(videoSupportCount, "video_format_support_num")
            event.setProperty(audioNotSupportCount, "music_format_not_support_num")
            event.setProperty(videoNotSupportCount, "video_format_not_support_num")
            event.setProperty(audioNum, "sys_music_num")
            event.setProperty(videoNum, "sys_video_num")
            event.setProperty(mediaNum, "sys_media_num")
            event.setProperty(audioCount, "lp_music_num_in_database")
            event.setProperty(audioNum, "lp_music_num_in_memory")
            event.setProperty(videoCount, "lp_video_num_in_database")
            event.setProperty(videoNum, "lp_video_num_in_memory")
            event.setProperty(audioCount + videoCount, "lp_media_num_in_database")
            event.setProperty(audioNum + videoNum, "lp_media_num_in_memory")
            event.setProperty(ScanLogger.sessionId, "session_id")
            event.report()

            return true
        }

        @JvmStatic
        suspend fun runFastScan(thisRef: MediaScanner2, positionSource: String) {
            thisRef.reportScanStart("fast_scan", positionSource)

            val scanner = ShapeCorner.getHolder()
            val audioMedia = MediaMap<String, MediaWrapper>()
            audioMedia.putAll(scanner.scanAudio(false) as Map<String, MediaWrapper>)
            audioMedia.putAll(scanner.scanVideo(true) as Map<String, MediaWrapper>)

            // Captured before removeScannedIds shrinks the map, and reported as the system media
            // count.
            val lastSize = audioMedia.size

            MediaFilter2.removeScannedIds(audioMedia)
            addFilteredMedia(audioMedia)
            val filteredMedias = MediaFilter2.filterMedias(audioMedia)

            // Only the filtered entries are stored and announced. The completion counts, however,
            // come from audioMedia, which still holds entries that filterMedias dropped.
            thisRef.scanRepository.addMedias(filteredMedias.values)

            MediaFilter2.updateTags(filteredMedias.values)

            ScanNotificationManager.addMediaList(filteredMedias.values.toList())

            callReportScan(thisRef, "fast_scan", audioMedia, sysMediaNum = lastSize)
        }

        /**
         * Scans the folders granted for music and for video, each with its own file filter. When
         * unk is true it also adds the result of collectScanFolders. Keys found in more than one
         * source keep the value from the last putAll.
         */
        suspend fun runFullScan(thisRef: MediaScanner2, positionSource: String, unk: Boolean) {
            thisRef.reportScanStart("full_scan", positionSource)

            val scannedMedias = MediaMap<String, FileItem>()

            val musicWhiteList = AppPrefs.getFolderFilter("key_audio_authorize_folder")
            val musicFolders = musicWhiteList.mapTo(ArrayList()) { Uri.parse(it as String) }
            scannedMedias.putAll(StorageScanner.scanDocumentFolders(MediaFileFilter2(), musicFolders, true))

            val videoWhiteList = AppPrefs.getFolderFilter("key_video_authorize_folder")
            val videoFolders = videoWhiteList.mapTo(ArrayList()) { Uri.parse(it as String) }
            scannedMedias.putAll(StorageScanner.scanDocumentFolders(VideoFileFilter(), videoFolders, true))

            if (unk) {
                scannedMedias.putAll(StorageScanner.collectScanFolders(MediaFileFilter(), false))
            }

            // Files whose extension is in subtitleSuffixes are imported separately from the media files
            val medias = MediaMap<String, FileItem>()
            val subtitleFiles = MediaMap<String, FileItem>()
            scannedMedias.forEach({
                val lastIndex = it.key.lastIndexOf(".")
                if (lastIndex >= 0) {
                    // The substring keeps the dot, so "a/b.srt" yields ".srt". subtitleSuffixes entries
                    // must carry the leading dot to match. Keys without a dot always go to medias.
                    if (FormatRegistry.subtitleSuffixes.contains(it.key.substring(lastIndex))) {
                        subtitleFiles.put(it.key, it.value)
                        return@forEach
                    }
                }
                medias.put(it.key, it.value)
            })

            // The number of non-subtitle files found, reported as folder_scan_media_num.
            val mediasSize = medias.size

            val mediasWithAudioMedia = thisRef.prepareScanResults(medias, true)

            // importSubtitles returns how many subtitle files it matched; both that count and the
            // subtitle file total are reported.
            val subtitleMatchCount = PlaylistManager.INSTANCE.importSubtitles(subtitleFiles, true)

            callReportScan(thisRef, "full_scan", mediasWithAudioMedia, mediasSize, null, subtitleFiles.size, subtitleMatchCount)
        }

        /**
         * Splits the map into audio (mediaType 1) and everything else. For example, 7 entries with
         * 5 audio give audioCount 5 and videoCount 2.
         */
        @JvmStatic
        suspend fun callReportScan(thisRef: MediaScanner2, scene: String, videoMediaMap: MediaMap<String, MediaWrapper>, folderScanMediaNum: Int? = null, sysMediaNum: Int? = null, subtitleFilesCount: Int = 0, subtitleMatchCount: Int = 0) {
            // Media type 1 is audio
            var audioCount = 0
            videoMediaMap.forEach({
                if (it.value.mediaType == 1) audioCount++
            })
            val videoCount = videoMediaMap.size - audioCount
            thisRef.reportScanComplete(scene, audioCount, videoCount, folderScanMediaNum, sysMediaNum, subtitleFilesCount, subtitleMatchCount)
        }

        @JvmStatic
        fun touchTag(thisRef: MediaScanner2) {
            thisRef.tag
        }

        @JvmStatic
        fun addFilteredMedia(medias: MediaMap<String, MediaWrapper>) {
            val mediaList = PlaylistManager.INSTANCE.getMediaList(false).toMutableList()
            val audioFilePath = medias.filter { it.value.isAudio }
            mediaList.addAll(audioFilePath.values)
            medias.forEach({
                MediaFilter2.isListenMvMedia(it.value, mediaList)
            })
        }

        @JvmStatic
        fun reportConvertException(file: File, e: Exception) {
            SystemUtils.logException("convert to media exception:", RuntimeException("file path:" + file.path, e))
            ScanLogger.reportError(e.toString(), "convert_to_media", null)
            e.toString()
        }
    }

    /**
     * Removes already-scanned ids, converts the files, filters them and stores the filtered set.
     * Notifications are sent only when report is true. It returns the whole converted map, not the
     * result of filterMedias.
     */
    suspend fun prepareScanResults(newMedias: MediaMap<String, FileItem>, report: Boolean): MediaMap<String, MediaWrapper> {
        MediaFilter2.removeScannedIds(newMedias)
        val mediaWrappers = MediaFilter2.convertToMedia(newMedias)
        addFilteredMedia(mediaWrappers)
        val filteredMedias = MediaFilter2.filterMedias(mediaWrappers)

        scanRepository.addMedias(filteredMedias.values)

        if (report) {
            ScanNotificationManager.addMediaList(filteredMedias.values.toList())
        }
        return mediaWrappers
    }

    /**
     * Scans only the given folder URIs. Type 0 uses the video filter, and any other value uses the
     * media filter. Start and complete events are sent only when ScanLogger builds a non-empty
     * scene. The result is the number of files found before filtering.
     */
    suspend fun scanFolderList(list: ArrayList<Uri>, forceScan: Boolean, scanType: Int, folderName: String?): Int {
        val positionSource = ScanLogger.buildScene(list, forceScan)

        if (!positionSource.isNullOrEmpty()) {
            val event = AnalyticsEvent()
            event.category = "MediaScan"
            event.setAction("start")
            event.setProperty(positionSource, "scene")
            event.setProperty(if (scanType == 0) "video" else "music", "type")
            event.setProperty(folderName, "file_url")
            event.report()
            SystemUtils.isDebugLoggerEnabled()
        }

        val scanedMedias = MediaMap<String, FileItem>()
        val mediaScanFilter: MediaFileFilter3 = if (scanType == 0) VideoFileFilter() else MediaFileFilter2()
        scanedMedias.putAll(StorageScanner.scanDocumentFolders(mediaScanFilter, list, forceScan))

        val mediaNum = scanedMedias.size
        val paths: ArrayList<String> = arrayListOf()
        scanedMedias.values.forEach({
            // Uses the FileItem parent path when there is one, otherwise derives the parent path
            // from the file path.
            paths.add(it.parent?.path ?: FileUtils.getParentPath(it.path))
        })
        // The number of distinct parent folders, but never fewer than the URIs requested. For
        // example, 3 URIs whose files lie in 2 parent folders give 3.
        val scanedFolderNum = paths.toSet().size.coerceAtLeast(list.size)

        prepareScanResults(scanedMedias, true)

        val positionSource2 = ScanLogger.buildScene(list, forceScan)

        if (!positionSource2.isNullOrEmpty()) {
            val event = AnalyticsEvent()
            event.category = "MediaScan"
            event.setAction("complete")
            event.setProperty(positionSource2, "scene")
            event.setProperty(scanedFolderNum, "folder_count")
            event.setProperty(mediaNum, "total_media_count")
            event.setProperty(if (scanType == 0) "video" else "music", "type")
            event.setProperty(folderName, "file_url")
            event.report()
            SystemUtils.isDebugLoggerEnabled()
        }

        return mediaNum
    }

    /**
     * Starts a new ScanLogger session, using the current time in milliseconds as its id. It marks
     * the scan as running, and as a full scan only for the "full_scan" scene.
     */
    fun reportScanStart(scene: String, positionSource: String) {
        AppUtils4.logCrashlyticsMessage("scanStart->scanScene:$scene, positionSource:$positionSource")
        ScanProcessState.onPhaseStart(this)
        isScanning = true
        if (scene == "full_scan") {
            isFullScanning = true
        }
        ScanLogger.startTime = System.currentTimeMillis()
        ScanLogger.sessionId = System.currentTimeMillis().toString()
        ScanLogger.positionSource = positionSource
        ScanLogger.removeNotExistCount = null
        ScanLogger.isTogether = ScanProcessState.current.isTogether

        val event = AnalyticsEvent()
        event.category = "MediaScan"
        event.setAction("start")
        event.setProperty(ScanLogger.getConfig(), "config")
        event.setProperty(scene, "scene")
        event.setProperty("auto", "trigger_tag")
        event.setProperty(ScanLogger.isTogether, "is_together")
        event.setProperty(positionSource, "position_source")
        event.report()

        // Set last, so both the requestScan throttle and the reported duration count from the end
        // of this setup.
        lastScanStartTime = System.currentTimeMillis()
    }

    /**
     * Every scene clears isScanning, so between the phases of one launched run the flag is false
     * until the next reportScanStart sets it again. The method collects library, database and
     * storage figures into one "complete" event. Only the "full_scan" scene goes on to the
     * follow-up work at the end.
     */
    suspend fun reportScanComplete(scene: String, audioNum: Int, videoNum: Int, folderScanMediaNum: Int?, sysMediaNum: Int?, subtitleFilesCount: Int?, subtitleMatchCount: Int?) {

        isScanning = false

        val duration = System.currentTimeMillis() - lastScanStartTime

        SystemUtils.isDebugLoggerEnabled()

        if (scene == "full_scan") {
            isFullScanning = false
            fullScanCount++
        }

        val newAddedMedia = audioNum + videoNum
        // Entries in the audio list that are videos are counted as MVs in the song list, and the
        // rest count as offline music.
        val offlineAudios = MediaRepository.lock.getSharedComponent().getAudios() as List<MediaWrapper>

        val mvInSongListCount = offlineAudios.count { it.isVideo }

        val offlineMusicCount = offlineAudios.size - mvInSongListCount

        val offlineVideos = PlaylistManager.getAllMedia() as List<MediaWrapper>
        val offlineVideoCount = offlineVideos.size

        val mvTotalCount = offlineVideos.count { it.isCacheableVideo }

        val totalMediaCount = offlineMusicCount + offlineVideoCount
        val alvatixMusicCount = PlaylistManager.getFolderMedia(false).size
        // Counts stored media whose lower-cased load URI contains AppPrefs.sharedTag. Entries with
        // no URI are skipped.
        val alvatixVideoCount = PlaylistManager.store.localSource.getAllMedias().filter({
            if (it.orLoadUri == null) return@filter false
            if (it.orLoadUri.toString().lowercase(Locale.getDefault()).contains(AppPrefs.sharedTag, false)) {
                return@filter true
            }
            return@filter false
        }).size

        val lockFolderCount = PlaylistManager.getPlaylistItems().size

        // Count of stored media that are not web links, -1 when unavailable
        val database = MediaDatabase.getInstance()
        var dbMediaWithoutHttpPrefix = -1L
        synchronized(database) {
            var cursor: Cursor? = null
            try {
                val db = database.getReadableDb()
                if (db != null) {
                    // Counts rows whose _id does not start with "http". The count stays -1 when
                    // the database is unavailable or the query fails.
                    cursor = db.rawQuery(String.format(Locale.US, "SELECT COUNT(%s) FROM %s WHERE %s NOT LIKE %s", "_id", "media_table", "_id", "'http%'"), null)
                    if (cursor != null) {
                        cursor.moveToFirst()
                        dbMediaWithoutHttpPrefix = cursor.getLong(0)
                    }
                }
            } catch (t: Throwable) {
                SystemUtils.reportCaughtException(t)
                dbMediaWithoutHttpPrefix = -1L
            } finally {
                AppHelper2.closeQuietly(cursor)
            }
        }

        val prefs = ScanLogger.getPrefs()
        // The first completed scan stores the current database count under this key, and every
        // later scan reports that stored value as arg3.
        val deletedVideoCount = if (prefs.contains("before_wa_delete_media_count")) {
            prefs.getLong("before_wa_delete_media_count", -1L)
        } else {
            prefs.putLong("before_wa_delete_media_count", dbMediaWithoutHttpPrefix)
            prefs.apply()
            dbMediaWithoutHttpPrefix
        }

        val coverMvCount = offlineAudios.count { !it.lyrics.isNullOrBlank() }

        val mAs = AnalyticsEvent()
        mAs.category = "MediaScan"
        mAs.setAction("complete")
        mAs.setProperty(ScanLogger.getConfig(), "config")
        mAs.setProperty(duration, "duration")
        mAs.setProperty(totalMediaCount, "total_media_count")
        mAs.setProperty(offlineMusicCount, "offline_music_count")
        mAs.setProperty(offlineVideoCount, "offline_video_count")
        mAs.setProperty(mvTotalCount, "mv_total_count")
        mAs.setProperty(mvInSongListCount, "mv_in_songlist_count")
        mAs.setProperty(alvatixMusicCount, "alvatix_music_count")
        mAs.setProperty(alvatixVideoCount, "alvatix_video_count")
        mAs.setProperty(lockFolderCount, "privacy_folder_videos")
        mAs.setProperty(scene, "scene")
        mAs.setProperty(sysMediaNum, "sys_media_num")
        mAs.setProperty(folderScanMediaNum, "folder_scan_media_num")
        mAs.setProperty(dbMediaWithoutHttpPrefix, "lp_media_num_in_database")
        mAs.setProperty(newAddedMedia, "folder_scan_new_added_media_num")
        mAs.setProperty(ScanLogger.removeNotExistCount, "remove_not_exist_count")
        // Database rows minus library media. When the database count is -1 this becomes negative.
        mAs.setProperty(dbMediaWithoutHttpPrefix - totalMediaCount, "database_filter_media_count")
        mAs.setProperty(coverMvCount, "cloud_songs_count")
        mAs.setProperty(ScanLogger.sessionId, "session_id")
        mAs.setProperty("auto", "trigger_tag")
        mAs.setProperty(ScanLogger.isTogether, "is_together")

        // Stays "sdcard error" if StatFs throws, and becomes "sdcard unable" when external storage
        // is not mounted.
        var diskSpaceFree = "sdcard error"
        try {
            val externalStorageState = Environment.getExternalStorageState()
            if ("mounted" != externalStorageState) {
                diskSpaceFree = "sdcard unable"
            } else {
                val path = Environment.getExternalStorageDirectory().path
                val statFs = StatFs(path)

                // Free space in whole MB, using integer division. Values above 1024 MB are shown
                // in GB with two decimals. For example, 3000 MB gives 3000/1024 = 2.9297, which
                // rounds to 2.93 GB, while 900 MB gives "900 MB".
                val calc_availableBlocks = (statFs.availableBlocksLong * statFs.blockSizeLong) / 1024L / 1024L

                diskSpaceFree = if (calc_availableBlocks > 1024L) {
                    (Math.round(calc_availableBlocks / 1024.0f * 100.0f) / 100.0f).toString() + " GB"
                } else {
                    "$calc_availableBlocks MB"
                }
            }
        } catch (e: Exception) {
        }

        mAs.setProperty(diskSpaceFree, "disk_space_free")
        mAs.setProperty(deletedVideoCount, "arg3")
        // Used and total sizes in MiB, dividing bytes by 1048576. Any failure, or unmounted
        // storage, leaves both properties out.
        val internalStorageUsage: Pair<Float, Float>? = try {
            if ("mounted" == Environment.getExternalStorageState()) {
                val statFs = StatFs(Environment.getExternalStorageDirectory().path)
                val totalBytes = statFs.totalBytes
                val usedBytes = totalBytes - statFs.availableBytes
                Pair(usedBytes / 1048576f, totalBytes / 1048576f)
            } else null
        } catch (e: Exception) {
            null
        }

        if (internalStorageUsage != null) {
            mAs.setProperty(internalStorageUsage.first, "used_internal_storage_size")
            mAs.setProperty(internalStorageUsage.second, "internal_total_storage_size")
        }

        if (prefs.getBoolean("need_report_media_scan_arg4", false)) {
            mAs.setProperty(1, "arg4")
        }

        mAs.setProperty(ListenMvConfigLoader.getConfig().showMvInSongs(), "is_show_mv_in_songlist")
        mAs.setProperty(ScanLogger.positionSource, "position_source")

        if (scene == "full_scan") {
            mAs.setProperty(subtitleFilesCount, "subtitle_files_count")
            mAs.setProperty(subtitleMatchCount, "subtitle_match_count")
        }

        mAs.report()

        // The folder media count is reported at most once per process, only after a full scan with
        // the feature switch on, and only when at least 86400000 ms (one day) have passed since
        // the stored report time.
        if (!ScanLogger.folderCountReported && scene == "full_scan" && FeatureSwitch.isEnabled("folder_media_count_enable")) {
            val lastReportTime = prefs.getLong("last_report_folder_media_count_time", 0L)
            if (System.currentTimeMillis() - lastReportTime >= 86400000L) {
                ScanLogger.reportFolderMediaCount()
                ScanLogger.folderCountReported = true
                prefs.putLong("last_report_folder_media_count_time", System.currentTimeMillis())
                prefs.apply()
            }
        }

        AppUtils4.logCrashlyticsMessage("scanFinished->scanScene:$scene, newAddedMediaNum:$newAddedMedia, duration:$duration")

        if (scene != "full_scan") {
            return
        }

        // Voice-note handling, and the posted task when subtitle files were found, run only after
        // a full scan.
        MediaScanManager.handleWhatsAppVoiceNotes()

        if (subtitleFilesCount != null && subtitleFilesCount > 0) {
            ListenerRegistry2.mainHandler.post(PushTaskRunnable(6))
        }
    }
}
