/*
 * Filters, converts and reconciles media records against the shared MediaRepository.
 * convertToMedia turns scanned items into MediaWrapper entries, filterMedias drops entries by
 * folder lists and thresholds, removeScannedIds drops ids already in media_table, and scanFile
 * stores one file. removeNotExist sorts unusable or duplicate stored media into categories, then
 * removes and reports them. Path lookups retry with each prefix from MediaPathPrefixes, and keys
 * are compared in decodeUrlToLowerCase form.
 */
package app.core

import android.database.Cursor
import android.net.Uri
import android.support.v4.media.MediaMetadataCompat
import com.tordevio.larkplayer.config.ListenMVConfig
import com.tordevio.larkplayer.media.MediaWrapper
import com.tordevio.larkplayer.media.MediaWrapperUtils
import java.io.File
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

object MediaFilter2 {
    /**
     * Lazily supplied config, cast to ListenMVConfig on each read; its minDuration and maxDuration
     * are in seconds.
     */
    @JvmField
    val mvConfig = lazy(ServiceFactory.configProvider)
    /**
     * Lazily supplied regex, read only through getPattern, which casts it to Pattern.
     */
    private val pattern = lazy(ServiceFactory.patternProvider)

    /**
     * Accepts a non-audio media with a non-blank path, cache state 0, a duration within the
     * configured bounds and a title or base name matching the pattern; the first failing check
     * returns false.
     */
    @JvmStatic
    fun isListenMvMedia(media: MediaWrapper, audios: Collection<MediaWrapper>): Boolean {
        if (media.isAudio) {
            return false
        }
        if (media.orLoadUri?.path.isNullOrBlank()) {
            return false
        }
        // A media that passed once has cacheState 1 or 2, so later calls reject it unless the
        // state goes back to 0.
        if (media.getCacheState() != 0) {
            return false
        }
        // Bounds are inclusive: with minDuration 60 and maxDuration 600, durations from 60000 to
        // 600000 ms pass and 59999 ms fails.
        if (media.getDuration() < TimeUnit.SECONDS.toMillis((mvConfig.value as ListenMVConfig).minDuration)) {
            return false
        }
        if (media.getDuration() > TimeUnit.SECONDS.toMillis((mvConfig.value as ListenMVConfig).maxDuration)) {
            return false
        }
        // find() matches anywhere in the text, so a hit inside a longer title is enough.
        if (!getPattern().matcher(media.title).find() && !getPattern().matcher(media.getBaseName())
                .find()
        ) {
            return false
        }
        media.cacheState = if (audios.contains(media)) 2 else 1
        return true
    }

    /**
     * Builds one MediaWrapper per item under the same key; an item whose conversion throws is
     * reported and left out, so the result can hold fewer keys than the input.
     */
    fun convertToMedia(files: MediaMap<String, FileItem>): MediaMap<String, MediaWrapper> {
        val mediaMap = MediaMap<String, MediaWrapper>()
        for ((key, value) in files) {
            try {
                val media2 = CachedMediaFile(value.toUri())
                val mediaWrapper = MediaWrapperUtils.createMediaWrapper(media2, null, false)
                mediaWrapper.specialAuthorizeType = value.getHiddenLevel()
                // A zero duration is refilled in seconds and stored in milliseconds, e.g. 42 s
                // becomes 42000; a result of 0 or less leaves it at 0.
                if (mediaWrapper.duration == 0L) {
                    val duration = CollectionUtils.getDurationSeconds(media2.uri)
                    if (duration > 0L) {
                        mediaWrapper.setDuration(duration * 1000)
                    }
                }
                mediaWrapper.dateAdded = value.getLastModified()
                mediaMap[key] = mediaWrapper
            } catch (e: Exception) {
                e.printStackTrace()
                Analytics.reportError(e.toString(), "convert_to_media")
                e.toString()
            }
        }
        return mediaMap
    }

    /**
     * Reads both folder lists and both thresholds once per call, then copies only the entries
     * keepMedia accepts, keys unchanged.
     */
    fun filterMedias(files: MediaMap<String, MediaWrapper>): MediaMap<String, MediaWrapper> {
        val mediaMap = MediaMap<String, MediaWrapper>()
        val filterList = AppPrefs.getFolderFilter("key_video_scan_filter") as ArrayList<String>
        val filterFolderList = AppPrefs.getFolderFilter("key_scan_filter_folder") as ArrayList<String>
        val durationFilter = CustomFolders.getFilterTimeThresholdMillis()
        val fileSizeFilter = CustomFolders.getFilterSizeBytes()
        for ((key, value) in files) {
            if (keepMedia(value, filterList, filterFolderList, durationFilter, fileSizeFilter)) {
                mediaMap[key] = value
            }
        }
        return mediaMap
    }

    /**
     * Decides in a fixed order: drive paths outside their type's filter list and any URI
     * containing "http%" are kept at once; type 1 non-search media are then dropped when short,
     * small or in the folder list, and type 0 media when their parent is in videoFilterList.
     */
    private fun keepMedia(
        mediaWrapper: MediaWrapper,
        videoFilterList: ArrayList<String>,
        foldersFilterList: ArrayList<String>,
        durationFilter: Long,
        fileSizeFilter: Long,
    ): Boolean {
        val mediaType: Int = mediaWrapper.getMediaType()
        if ((mediaType == 1) && isNotInFilterList(mediaWrapper.getParentPath(), foldersFilterList) ||
            (mediaType == 0) && isNotInFilterList(mediaWrapper.getParentPath(), videoFilterList)
        ) {
            val uri = mediaWrapper.orLoadUri
            if (uri != null && uri.toString().contains("/larkplayer/drive", true)) {
                return true
            }
        }
        val uri2 = mediaWrapper.orLoadUri
        if (uri2 != null && uri2.toString().contains("http%", true)) {
            return true
        }
        // Search results of type 1 skip both the threshold and folder checks and are kept.
        if (mediaType == 1) {
            if (!mediaWrapper.isSearchResult) {
                val uri3 = mediaWrapper.orLoadUri
                // A null URI counts as drive too; with durationFilter 10000, a non-drive file of
                // exactly 10000 ms is dropped because the comparison is <=.
                val isDrive = uri3 == null || uri3.toString().contains("/larkplayer/drive", true)
                // 时长或大小过小的非网盘文件被过滤
                if (mediaWrapper.getDuration() <= durationFilter && !isDrive
                    || mediaWrapper.getFileSize() <= fileSizeFilter && !isDrive
                ) {
                    return false
                }
                // isNotInFilterList returns false for a blank parent path, so such media are
                // dropped here, as type 0 media are below.
                if (!isNotInFilterList(mediaWrapper.getParentPath(), foldersFilterList)) {
                    return false
                }
            }
        } else if (mediaType == 0
            && !isNotInFilterList(mediaWrapper.getParentPath(), videoFilterList)
        ) {
            return false
        }
        return true
    }

    /**
     * Loads tags with loadMetadata for audio and loadM4aMetadata otherwise, fills title, artist
     * and album from usable tag values, and returns true when any field changed.
     */
    fun updateMetadata(mediaWrapper: MediaWrapper): Boolean {
        val metadata: MediaMetadataCompat?
        if (mediaWrapper.isAudio) {
            metadata = MetadataExtractor.loadMetadata(
                mediaWrapper.getPlayableUri(),
                mediaWrapper.orLoadUri?.path
            )
        } else {
            metadata = MetadataExtractor.loadM4aMetadata(
                mediaWrapper.getPlayableUri(),
                mediaWrapper.orLoadUri?.path
            )
        }
        var z = false
        // Without metadata the title falls back to the base name and the media always counts as
        // changed.
        if (metadata == null) {
            mediaWrapper.setTitle(mediaWrapper.getBaseName())
            return true
        }
        val artist = metadata.getString("android.media.metadata.ARTIST")
        val album = metadata.getString("android.media.metadata.ALBUM")
        val title = metadata.getString("android.media.metadata.TITLE")
        val mediaTitle = mediaWrapper.title
        // The title is replaced only when the current one is non-null and isUnknownName accepts
        // it; an unusable tag title yields the base name.
        if (mediaTitle != null && MediaWrapperUtils.isUnknownName(mediaTitle)) {
            mediaWrapper.setTitle(
                if (title.isNullOrBlank() || MediaWrapperUtils.isUnknownName(title)) mediaWrapper.getBaseName() else title
            )
            z = true
        }
        if (!artist.isNullOrBlank() && !MediaWrapperUtils.isUnknownName(artist)) {
            mediaWrapper.artist = artist
            z = true
        }
        if (!album.isNullOrBlank() && !MediaWrapperUtils.isUnknownName(album)) {
            mediaWrapper.albumName = album
            return true
        }
        return z
    }

    @JvmStatic
    fun updateTags(simpleMediaWrapperList: Collection<MediaWrapper>?) {
        // Edited media and media without text info are left out before any metadata is read.
        val mediaWrapperList =
            simpleMediaWrapperList?.filter { !it.isEdited && MediaWrapperUtils.hasTextInfo(it) }
        // A null list, or one where every item is edited or has no text info, writes
        // nothing.
        if (mediaWrapperList.isNullOrEmpty()) {
            return
        }

        val mediaNeedToUpdateList = ArrayList<MediaWrapper?>()
        for (mediaWrapper in mediaWrapperList) {
            if (updateMetadata(mediaWrapper)) {
                mediaNeedToUpdateList.add(mediaWrapper)
            }
        }
        // Only the title, artist and album columns are written, for media updateMetadata reported
        // as changed; the call runs even when that list is empty.
        MediaRepository.lock.getSharedComponent().updateMedias(
            mediaNeedToUpdateList,
            arrayOf("title", "artist", "album")
        )
    }

    fun getPattern(): Pattern {
        return pattern.value as Pattern
    }

    /**
     * Looks up the path as given, then with its storage prefix swapped for each known prefix in
     * turn; the first hit wins, so prefix order decides the record returned.
     */
    @JvmStatic
    fun findMediaByPath(mediaPath: String): MediaWrapper? {
        var mediaWrapper = MediaRepository.lock.getSharedComponent().getMedia(mediaPath)
        if (mediaWrapper != null) {
            return mediaWrapper
        }
        // 尝试用其它存储前缀查找同一文件
        for (prefix in MediaPathPrefixes.prefixes) {
            if (mediaPath.startsWith(prefix, true)) {
                for (prefixInner in MediaPathPrefixes.prefixes) {
                    val mediaPathInner = StringUtils.replacePrefix(mediaPath, prefix, prefixInner)
                    mediaWrapper = MediaRepository.lock.getSharedComponent().getMedia(mediaPathInner)
                    if (mediaWrapper != null) {
                        return mediaWrapper
                    }
                }
            }
        }
        return null
    }

    /**
     * Works like findMediaByPath but also accepts a rewritten path found in mediaTaskMap under its
     * decodeUrlToLowerCase form.
     */
    @JvmStatic
    fun containsMedia(mediaPath: String, mediaTaskMap: Map<String?, Any?>): Boolean {
        if (MediaRepository.lock.getSharedComponent().getMedia(mediaPath) != null) {
            return true
        }
        // mediaTaskMap is consulted only for rewritten paths, so a path matching no prefix is
        // checked against the repository alone.
        for (prefix in MediaPathPrefixes.prefixes) {
            if (mediaPath.startsWith(prefix, true)) {
                for (prefixInner in MediaPathPrefixes.prefixes) {
                    val mediaPathInner = StringUtils.replacePrefix(mediaPath, 
                        prefix,
                        prefixInner
                    )
                    if (MediaRepository.lock.getSharedComponent().getMedia(mediaPathInner) != null
                        || (mediaTaskMap[mediaPathInner.decodeUrlToLowerCase()] != null)
                    ) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * True when the folder is absent from the list, compared whole and case-insensitively; a blank
     * path counts as listed and an empty list lists nothing.
     */
    private fun isNotInFilterList(path: String, filterList: ArrayList<String>): Boolean {
        if (path.isBlank()) return false
        if (filterList.size <= 0) return true
        val lowerCaseList = ArrayList<String>()
        filterList.forEach {
            lowerCaseList.add(it.lowercase(Locale.ROOT))
        }
        val lowerCasePath = path.lowercase(Locale.ROOT)
        // Example: list [/sdcard/Music] with path /SDCARD/music gives false; path
        // /sdcard/Music/Live gives true.
        return !lowerCaseList.contains(lowerCasePath)
    }

    /** Whether the map already holds the path, whose keys are decoded and lowercased. */
    @JvmStatic
    fun containsPath(path: String, map: Map<String, *>): Boolean = map.containsKey(path.decodeUrlToLowerCase())

    /**
     * 根据媒体库中媒体的 _id 过滤掉媒体库中已存在的媒文件
     * @param scanMedias  可能还没有保存到媒体库中的媒体资源
     */
    fun removeScannedIds(scanMedias: MediaMap<String, *>) {
        // The table is still queried when only one of the scan map and the repository has data.
        if (scanMedias.isEmpty() && MediaRepository.lock.getSharedComponent().getAllMedias().isEmpty()) {
            return
        }
        var cursor: Cursor? = null
        val mediaIdList = mutableListOf<String>()
        val database = MediaDatabase.getInstance()
        // The query holds the database instance's monitor; a null readable database or empty
        // cursor returns early, and finally still closes the cursor.
        synchronized(database) {
            try {
                val db = database.readableDb ?: return
                cursor = db.rawQuery(
                    String.format(
                        Locale.US, "SELECT %s FROM %s WHERE %s",
                        "_id", "media_table",
                        MediaDatabase.getMediaQueryCondition(7, false)
                    ), null
                )
                if (cursor == null || !cursor!!.moveToFirst()) return
                do {
                    // Ids are normalized the way the scan map keys must be for remove to match
                    // them.
                    mediaIdList.add(cursor!!.getString(0).decodeUrlToLowerCase())
                } while (cursor!!.moveToNext())
            } catch (e: Throwable) {
                SystemUtils.reportCaughtException(e)
            } finally {
                AppHelper2.closeQuietly(cursor)
            }
        }
        // Removal happens after the lock is released, including ids read before a reported
        // failure; ids absent from the map are ignored.
        for (mediaId in mediaIdList) {
            scanMedias.remove(mediaId)
        }
    }

    /**
     * Resolves the canonical path, which can throw IOException, and rewrites the first matching
     * prefix from allPrefixes to /storage/emulated/0.
     */
    @JvmStatic
    fun getCanonicalStoragePath(file: File): String {
        val rawPath: String = file.getCanonicalPath()
        if (rawPath.startsWith(
                "/storage/emulated/0",
                true
            )
        ) {
            return rawPath
        }
        for (prefix in MediaPathPrefixes.allPrefixes()) {
            if (rawPath.startsWith(prefix, true)) {
                // 使用/storage/emulated/0/前缀去重
                return StringUtils.replacePrefix(rawPath, 
                    prefix,
                    "/storage/emulated/0"
                )
            }
        }
        return rawPath
    }

    /**
     * Rejected files are reported under callId and give false; accepted ones get a MediaWrapper
     * the caller may adjust, are stored if readable, announced and have their duration loaded,
     * giving true.
     */
    suspend fun scanFile(
        scanFile: File,
        callId: String,
        tempScanFileAction: (MediaWrapper) -> Unit
    ): Boolean {
        if (!MediaFileFilter().accept(FileHandle(scanFile))) {
            Analytics.report(
                "MediaFilter filtered:" + scanFile.getPath(),
                "convert_to_media",
                AnalyticsReporter2(callId, 4)
            )
            scanFile.getPath()
            return false
        }
        val media = CachedMediaFile(Uri.fromFile(scanFile))
        val mediaWrapper = MediaWrapperUtils.createMediaWrapper(
            media,
            null,
            false
        )
        mediaWrapper.dateAdded = scanFile.lastModified()
        // The caller's action runs before storing, so its changes are what addMedias receives.
        tempScanFileAction.invoke(mediaWrapper)
        // An unreadable file is not stored but is still announced and still returns true.
        if (scanFile.canRead()) {
            val repository = MediaRepository.lock.getSharedComponent()
            val mediaList = listOf(mediaWrapper)
            repository.localSource.addMedias(
                mediaList
            )
        }
        ScanNotificationManager.addMedia(mediaWrapper)
        MediaWrapperUtils.loadMissingDuration(mediaWrapper)
        return true
    }

    /**
     * 遍历媒体库中的媒体文件
     * 把无效或重复的媒体按分类收集后从媒体库中移除
     * 不可读的文件只更新其播放错误状态
     * @param mediaMap  value 是 {@link MediaWrapper} 对象
     */
    @Synchronized
    fun removeNotExist(
        mediaMap: MediaMap<String, MediaWrapper>?,
        from: String
    ) {
        // A null or empty map returns before the start event; @Synchronized makes concurrent calls
        // run one after another on this object.
        if (mediaMap.isNullOrEmpty()) {
            return
        }
        val sessionId = System.currentTimeMillis().toString()
        val event = AnalyticsEvent()
        event.category = "WatchDog"
        event.setAction("remove_not_exist_start")
        event.setProperty(sessionId, "session_id")
        event.setProperty(from, "from")
        event.report()
        val mediaPathCache: MutableMap<String?, MediaWrapper> =
            mutableMapOf<String?, MediaWrapper>()
        val canIterateMediaMap =
            mediaMap.iterator()
        val invalidMediaWrapperList = mutableListOf<MediaWrapper>()
        val categoryMap: MutableMap<MediaKey, MutableList<MediaWrapper>?> = mutableMapOf()
        while (canIterateMediaMap.hasNext()) {
            val entry = canIterateMediaMap.next()
            val mediaWrapper = entry.value
            try {
                val uriString = mediaWrapper.orLoadUri?.toString()
                if (uriString.isNullOrBlank()) {
                    categoryMap.addToCategory(NullUriCategory.NULL_URI, mediaWrapper)
                    continue
                } else if (!uriString.startsWith("file:")) {
                    // Entries whose URI is not a file: URI are neither removed nor cached.
                    continue
                }

                // 上面保证只会处理file类型, 此处可以按照file类型处理
                val uri: Uri? = SystemUtils.parseUri(uriString)
                if (uri == null) {
                    categoryMap.addToCategory(UnsupportedCategory.UNSUPPORTED, mediaWrapper)
                    continue
                }
                val filePath = uri.path
                if (filePath.isNullOrBlank()) {
                    categoryMap.addToCategory(EmptyPathCategory.EMPTY_PATH, mediaWrapper)
                    continue
                }

                val scanFile = File(filePath)
                val canonicalMediaPath = getCanonicalStoragePath(scanFile).lowercase()
                // Only entries passing every later check enter the cache, so the first valid
                // occurrence of a canonical, lowercased path is kept and later ones in iteration
                // order are removed.
                if (mediaPathCache.containsKey(canonicalMediaPath)) {
                    categoryMap.addToCategory(DuplicateFileType.DUPLICATE_FILE, mediaWrapper)
                    continue
                }
                val mediaFilePath: String = scanFile.getPath()
                if (!LazyFactory2.isAllowedPath(mediaFilePath)) {
                    categoryMap.addToCategory(BlackFile.BLACK_FILE, mediaWrapper)
                    continue
                }
                if (!CustomFolders.isValidMedia(FileHandle(scanFile))) {
                    categoryMap.addToCategory(InvalidFileState.INVALID_FILE, mediaWrapper)
                    continue
                }

                if (!CustomFolders.isAllowedFormat(FileHandle(scanFile).getPath())) {
                    categoryMap.addToCategory(NotReadableCategory.NOT_READABLE, mediaWrapper)
                    continue
                }
                val isSpecialFile = mediaWrapper.hasSpecialAuthorizeType()
                FileHandle(scanFile)
                // A missing or unreadable file still counts as readable when isValidUriMedia
                // accepts the wrapper.
                val canFileRead = scanFile.exists() && scanFile.canRead() ||
                        MediaWrapperUtils.isValidUriMedia(mediaWrapper)
                // Unreadable, non-special media are kept, marked 1 and queued for a status write;
                // they never enter the cache, so a later copy of the path is not flagged as a
                // duplicate.
                if (!canFileRead && !isSpecialFile) {
                    invalidMediaWrapperList.add(mediaWrapper)
                    mediaWrapper.setPlayErrorStatus(1)
                    continue
                } else if (canFileRead && !isSpecialFile && mediaWrapper.playErrorStatus == 1) {
                    // A readable media still marked 1 is reset to 0 and queued for the same write.
                    invalidMediaWrapperList.add(mediaWrapper)
                    mediaWrapper.setPlayErrorStatus(0)
                }
                mediaPathCache.put(canonicalMediaPath, mediaWrapper)
            } catch (ex: Exception) {
                // A throwing entry is reported and skipped, ending up neither removed nor cached.
                SystemUtils.reportCatchError("remove not exist, mw: " + mediaWrapper.toJsonString(), ex)
                Analytics.report(ex.toString(), "remove_media", null)
            }
        }
        // mutableMapOf keeps categories in first-seen order, which sets the order of the merged
        // removal list.
        val needImportList: MutableList<MediaWrapper> = ArrayList<MediaWrapper>()
        for (entry in categoryMap.entries) {
            val mediaList = entry.value
            mediaList?.let {
                needImportList.addAll(mediaList)
            }
        }
        var removeCallbackArgsList: MutableList<MediaWrapper>? = null
        if (!needImportList.isEmpty()) {
            removeCallbackArgsList = needImportList
        }
        removeCallbackArgsList?.let {
            // The database task is queued before the repository removes the media.
            MediaDatabase.executor.execute(
                RemoveCallbackArgs(
                    0,
                    it
                )
            )
            MediaRepository.lock.getSharedComponent().removeMedias(
                it
            )
        }
        // Entries whose play error status changed are written with only the safe_box_status
        // column.
        if (invalidMediaWrapperList.isNotEmpty()) {
            MediaRepository.lock.getSharedComponent().updateMedias(
                invalidMediaWrapperList,
                arrayOf("safe_box_status")
            )
        }

        Analytics.removedCount = needImportList.size
        // Each removed media is reported with its category key and the session id shared with the
        // start event.
        for (entry in categoryMap.entries) {
            val mediaList = entry.value
            mediaList?.let {
                val mediaKey = entry.key
                it.forEach { item ->
                    Analytics.reportRemoval(item, from, mediaKey, sessionId)
                }
            }
        }
    }

    /**
     * Appends under key, creating the list on first use, so order within a category follows
     * iteration order.
     */
    private fun MutableMap<MediaKey, MutableList<MediaWrapper>?>.addToCategory(
        key: MediaKey,
        mediaWrapper: MediaWrapper
    ) {
        var mediaList = this[key]
        if (mediaList == null) {
            mediaList = mutableListOf()
            this[key] = mediaList
        }
        mediaList.add(mediaWrapper)
    }
}
