/*
 * Keeps an in-memory map of media keyed by path, publishes each change as a CacheMap snapshot on a
 * state flow, and mirrors additions, field updates and removals into the media database. Writes
 * are launched on a private single-thread scope; the suspend variants wait through
 * suspendCoroutine and resume with the result. Each write edits the current map in place, emits a
 * CacheMap naming the change, and then runs a database transaction. Audio, video, favorite and
 * hidden views are derived from the state flow with withoutAd and shared eagerly with a replay of
 * one, and the blocking getters read their latest value. At startup the map is filled from the
 * database and an init snapshot is emitted.
 */
package app.core

import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import com.tordevio.larkplayer.media.MediaWrapper
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import app.core.AppVersions.Companion.putMediaByPath
import app.core.AppVersions.Companion.removeMediaByPath
import kotlinx.coroutines.withContext

class MediaStore2(private val externalScope: CoroutineScope) : MediaDataSource2 {

    /**
     * Every job launched here runs on one worker thread, so the non-suspending map edits and
     * transactions of two writes never run at the same time.
     */
    private val scope = CoroutineScope(
        createJob() + Executors.newSingleThreadExecutor().asCoroutineDispatcher()
    )

    @JvmField
    val listeners = CopyOnWriteArrayList<MediaListener>()
    /**
     * The state starts with an empty concurrent map and an unchanged marker until the startup load
     * replaces it.
     */
    internal val mediaMapFlow = MutableStateFlow(CacheMap(ConcurrentHashMap(), MediaCacheUnchanged))

    /** Every snapshot of the media map, the latest first on collection. */
    val flow: StateFlow<CacheMap>
        get() = mediaMapFlow
    
    /**
     * Each view replays its latest snapshot to new collectors, which is the value the blocking
     * getters below read.
     */
    private val audioMediaFlow = shareMediaFlow(mediaMapFlow, MediaFlowType.AUDIO)
    val videoMediaFlow = shareMediaFlow(mediaMapFlow, MediaFlowType.VIDEO)

    init {
        // The load runs on Dispatchers.IO inside this scope's job; a failing query gives null and
        // is dropped, so the map stays empty.
        scope.launch {
            withContext(Dispatchers.IO) {
                val medias = runCatching {
                    MediaDatabase.getInstance().queryMediaByType(-1)?.values?.filterIsInstance<MediaWrapper>()
                }.getOrNull()
                if (medias != null) {
                    putMediaByPath(medias, mediaMap)
                }
                // mediaMapOf returns the map just filled, so this snapshot carries the loaded
                // media; it is emitted even after a failed load, with a null list in the init
                // marker.
                mediaMapFlow.value = CacheMap(
                    map = mediaMapOf(),
                    modification = MediaCacheInit(medias)
                )
            }
        }
    }

    val favoriteMediaFlow = shareMediaFlow(mediaMapFlow, MediaFlowType.FAVORITE)
    val hiddenMediaFlow = shareMediaFlow(mediaMapFlow, MediaFlowType.HIDDEN)

    override suspend fun addMedias(collection: Collection<MediaWrapper>): List<MediaWrapper> {
        // The caller stays suspended until the insert finishes on the worker thread; passing true
        // writes every media with replace, whether it is new or not.
        return suspendCoroutine { continuation ->
            scope.launch {
                continuation.resume(insertMedias(collection, true))
            }
        }
    }

    override suspend fun findMedias(list: Collection<MediaWrapper>, sources: Array<String>): List<MediaWrapper> {
        return suspendCoroutine { continuation ->
            scope.launch {
                continuation.resume(loadMediaFields(list, sources))
            }
        }
    }

    /**
     * Looks the path up in the audio, favorite and video views in that order and returns the first
     * hit, or null if none has it.
     */
    override fun getMedia(path: String): MediaWrapper? {
        AppUtils3.firstValueBlocking(audioMediaFlow)?.map?.get(path)?.let {
            return it
        }
        // Locked media are left out of the videos but are still found by path (a locked video's delete).
        AppUtils3.firstValueBlocking(favoriteMediaFlow)?.map?.get(path)?.let {
            return it
        }
        return AppUtils3.firstValueBlocking(videoMediaFlow)?.map?.get(path)
    }

    override fun removeMedias(media: Collection<MediaWrapper>) {
        throwIfFabricEnabled("remove media")
        // An empty collection launches nothing.
        if (media.isNotEmpty()) {
            scope.launch {
                removeMediasAndCheck(media)
            }
        }
    }

    /**
     * Only a non-blank path key missing from the current map counts as new, so a media with a
     * blank key always gives false.
     */
    fun isNewMedia(media: MediaWrapper): Boolean {
        val path = AppVersions.getPathKey(media)
        return !path.isNullOrBlank() && mediaMap[path] == null
    }

    /** The current map itself, which callers edit and then emit as the new state. */
    internal fun mediaMapOf(): ConcurrentHashMap<String, MediaWrapper> = mediaMap

    /**
     * Falls back to a fresh empty map when the state's map is not a ConcurrentHashMap; edits to
     * that fallback reach the state only if it is emitted.
     */
    val mediaMap: ConcurrentHashMap<String, MediaWrapper>
        get() = mediaMapFlow.value.map as? ConcurrentHashMap<String, MediaWrapper> ?: ConcurrentHashMap()

    override suspend fun removeMediasSuspend(value: Collection<MediaWrapper>): Boolean {
        throwIfFabricEnabled("suspendRemove media")
        // An empty collection returns false without a job on the scope.
        return if (value.isNotEmpty()) {
            suspendCoroutine { continuation ->
                scope.launch {
                    continuation.resume(removeMediasAndCheck(value))
                }
            }
        } else false
    }

    override fun getAllMedias(): ArrayList<MediaWrapper> {
        // The ArrayList is a copy, so later map edits do not change the returned list.
        return ArrayList(mediaMapFlow.value.map.values)
    }

    suspend fun updateFromSource(shouldReplace: Int?) {
        // This returns only once mediaCacheSyncAction resumes the continuation it is handed.
        suspendCoroutine<Unit> { continuation ->
            scope.launch {
                // The reload runs on the single-thread scope, not on Dispatchers.IO as at startup.
                mediaCacheSyncAction(shouldReplace, continuation)
            }
        }
    }

    override val audios: List<MediaWrapper>
        get() = AppUtils3.firstValueBlocking(this.audioMediaFlow)?.map?.values?.toList()
            ?: emptyList()

    val videos: List<MediaWrapper>
        get() = AppUtils3.firstValueBlocking(this.videoMediaFlow)?.map?.values?.toList()
            ?: emptyList()

    override fun addMediasWithCallback(media: Collection<MediaWrapper>, callback: (() -> Unit)?) {
        // The callback runs on the worker thread after the insert, whatever the insert returned.
        scope.launch {
            insertMedias(media, true)
            callback?.invoke()
        }
    }

    // Returns true only when every media was removed from the database.
    internal suspend fun removeMediasAndCheck(collection: Collection<MediaWrapper>): Boolean {
        if (collection.isEmpty()) {
            return false
        }
        // The map is edited in place and emitted before any database work, so collectors see the
        // removal even if the deletes below fail.
        val map = mediaMap
        removeMediaByPath(collection, map)
        mediaMapFlow.emit(CacheMap(map, MediaCacheRemoval(collection)))

        val db = MediaDatabase.getInstance()
        val metaKeys = collection.map { it.getLyricsPath() }
        // Metadata rows keyed by each lyrics path are removed in one transaction while holding the
        // database object's lock; a failure is reported and the transaction is ended without being
        // marked successful.
        synchronized(db) {
            if (metaKeys.isNotEmpty()) {
                val writableDb = db.writableDb
                if (writableDb != null) {
                    try {
                        writableDb.beginTransaction()
                        for (key in metaKeys) {
                            db.removeMediaMeta(key, writableDb)
                        }
                        writableDb.setTransactionSuccessful()
                    } catch (e: Exception) {
                        SystemUtils.reportCaughtException(RuntimeException("removeMediaMetas count:" + metaKeys.size, e))
                    } finally {
                        MediaDatabase.endTransactionSafely(writableDb)
                    }
                }
            }
        }

        val uriDb = MediaDatabase.getInstance()
        val uris = collection.map { it.getOrLoadUri() }
        // Only URIs whose delete affected at least one row are kept; an exception reports the
        // error and treats every URI as not removed.
        val removedUris: List<Uri?> = if (uris.isEmpty()) {
            emptyList()
        } else {
            val writableDb = uriDb.writableDb
            if (writableDb == null) {
                emptyList()
            } else {
                try {
                    writableDb.beginTransaction()
                    val removed = ArrayList<Uri?>()
                    for (uri in uris) {
                        if (uriDb.removeMedias(uri, writableDb) > 0) {
                            removed.add(uri)
                        }
                    }
                    writableDb.setTransactionSuccessful()
                    removed
                } catch (e: Exception) {
                    SystemUtils.reportCaughtException(RuntimeException("removeMedias count:" + uris.size, e))
                    emptyList()
                } finally {
                    MediaDatabase.endTransactionSafely(writableDb)
                }
            }
        }
        // For example, removing three media of which only two URIs delete rows leaves two matches,
        // so the result is false.
        val removedMedias = collection.filter { removedUris.contains(it.getOrLoadUri()) }
        return removedMedias.size == collection.size
    }

    internal suspend fun loadMediaFields(collection: Collection<MediaWrapper>, fields: Array<String>): List<MediaWrapper> {
        if (collection.isEmpty()) {
            return emptyList()
        }
        val list = collection.toList()
        val map = mediaMap
        putMediaByPath(collection, map)
        // One media gives MediaCacheItemUpdate with that media as both arguments; two or more give
        // MediaCacheUpdate with the whole list.
        val modification = if (list.size == 1) {
            MediaCacheItemUpdate(list[0], list[0])
        } else {
            MediaCacheUpdate(list)
        }
        mediaMapFlow.emit(CacheMap(map, modification))

        val db = MediaDatabase.getInstance()
        // Every requested field is a key mapped to null, and this map is handed to updateMedia for
        // each media.
        val fieldMap = HashMap<String, Any?>()
        for (field in fields) {
            fieldMap[field] = null
        }
        synchronized(db) {
            val writableDb = db.writableDb
            if (writableDb != null) {
                val updatedItems = ArrayList<MediaWrapper>()
                try {
                    writableDb.beginTransaction()
                    for (media in list) {
                        if (db.updateMedia(writableDb, media, fieldMap)) {
                            updatedItems.add(media)
                        }
                    }
                    writableDb.setTransactionSuccessful()
                } catch (e: Exception) {
                    SystemUtils.reportCaughtException(IllegalStateException(e))
                } finally {
                    MediaDatabase.endTransactionSafely(writableDb)
                }
            }
        }
        // The whole input list is returned whatever the database step did, even when no writable
        // database was available.
        return list
    }

    suspend fun insertMedias(collection: Collection<MediaWrapper>, isUpdate: Boolean): List<MediaWrapper> {
        // With isUpdate false, media whose path key is blank or already in the map are dropped
        // before anything else happens.
        val allMedias = if (isUpdate) {
            collection.toList()
        } else {
            collection.filter { isNewMedia(it) }
        }

        if (allMedias.isEmpty()) {
            return emptyList()
        }

        // Listeners that are TagSource tag the chosen media before they enter the map.
        listeners.forEach {
            if (it is TagSource) {
                it.tagSocialMedia(allMedias, false)
            }
        }

        val map = mediaMap
        putMediaByPath(allMedias, map)
        
        mediaMapFlow.emit(CacheMap(map = map, MediaCacheAddition(allMedias)))

        val db = MediaDatabase.getInstance()
        // Without update, rows go through a plain insert; with update, a conflicting row is
        // replaced.
        val conflictMode = if (isUpdate) SQLiteDatabase.CONFLICT_REPLACE else SQLiteDatabase.CONFLICT_NONE
        if (allMedias.isNotEmpty()) {
            val writableDb = db.writableDb
            if (writableDb != null) {
                val successfulItems = mutableListOf<MediaWrapper>()
                try {
                    writableDb.beginTransaction()
                    allMedias.forEach {
                        // A media for which no ContentValues are built is skipped without counting
                        // as successful.
                        val values = MediaDatabase.mediaToContentValues(it, null) ?: return@forEach
                        val result = if (conflictMode == SQLiteDatabase.CONFLICT_NONE) {
                            writableDb.insert("media_table", "NULL", values)
                        } else {
                            writableDb.insertWithOnConflict("media_table", "NULL", values, conflictMode)
                        }
                        // Both insert calls return -1 on failure, so only rows actually written
                        // are collected.
                        if (result != -1L) successfulItems.add(it)
                        if (it.getOrLoadUri() == null) {
                            it.getPlayableUriString()
                            it.getTitle()
                            it.getDuration()
                            it.getFileSize()
                        }
                    }
                    writableDb.setTransactionSuccessful()
                } catch (e: Throwable) {
                    SystemUtils.reportCaughtException(IllegalStateException("values to insert:" + allMedias.size, e))
                    val message = e.toString()
                    Analytics.reportError(message, "add_to_database")
                } finally {
                    MediaDatabase.endTransactionSafely(writableDb)
                }
            }
        }

        // Every chosen media is returned, including those whose row failed to insert.
        return allMedias
    }

    override fun updateMedias(media: Collection<MediaWrapper>, fields: Array<String>) {
        if (media.isNotEmpty()) {
            scope.launch {
                loadMediaFields(media, fields)
            }
        }
    }

    /**
     * Each view filters the state through withoutAd for its type and starts collecting in the
     * external scope at once, keeping one replayed snapshot.
     */
    private fun shareMediaFlow(
        flow: MutableStateFlow<CacheMap>,
        type: MediaFlowType
    ): SharedFlow<CacheMap> {
        return flow.withoutAd(type)
            .shareIn(externalScope, SharingStarted.Eagerly, 1)
    }
}
