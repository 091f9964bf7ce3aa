/*
 * Keeps the media cache in step with the device's external video MediaStore collection. Tied to a
 * lifecycle, the observer registers for that collection and its descendants on create and
 * unregisters on destroy. Each change that passes the permission check and carries a URI starts an
 * IO coroutine. There VideoUriResolver sorts it into insert or delete: an insert queries the row
 * named by the URI's last path segment and adds a filtered MediaWrapper to cacheDao, and a delete
 * drops the cached entry once the row is gone. PROJECTION and ID_SELECTION are shared by both
 * queries.
 */
package com.tordevio.larkplayer.media

import android.content.ContentResolver
import android.database.ContentObserver
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.provider.MediaStore
import android.text.format.DateUtils
import androidx.core.net.toUri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.core.AppUtils4
import app.core.Analytics
import app.core.FileHandle
import app.core.InvalidFileState
import app.core.MediaDataSource2
import app.core.CustomFolders
import app.core.SystemUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

/**
 * The handler goes to ContentObserver and sets the thread onChange is delivered on; with null,
 * delivery happens on a binder thread.
 */
class VideoContentObserve constructor(
    internal val contentResolver: ContentResolver,
    handler: Handler?,
    internal val cacheDao: MediaDataSource2
) : ContentObserver(handler), LifecycleObserver {

    private val TAG = "VideoContentObserve"

    /**
     * Column order matters: getVideoFileInsertedFromResolver reads columns by their index in this
     * array, so DATA must stay at 0 and SIZE at 9, and inserting or reordering entries shifts
     * every read.
     */
    internal val PROJECTION = arrayOf(
        MediaStore.Video.Media.DATA, MediaStore.Video.Media.TITLE, MediaStore.Video.Media.ALBUM, MediaStore.Video.Media.ARTIST,
        MediaStore.Video.Media.DURATION, MediaStore.Video.Media.DATE_MODIFIED, MediaStore.Video.Media.RESOLUTION, MediaStore.Video.Media.HEIGHT,
        MediaStore.Video.Media.WIDTH, MediaStore.Video.Media.SIZE
    )

    internal val ID_SELECTION = "${MediaStore.Video.Media._ID} = ?"

    /**
     * Removes the item from the cache and reports it only when its path no longer passes
     * CustomFolders.isValidMedia; an item whose URI has no path is left alone.
     */
    fun removeMissingMedia(item: MediaWrapper) {
        val path = item.getOrLoadUri().path
        if (path != null) {
            val file = File(path)
            if (!CustomFolders.isValidMedia(FileHandle(file))) {
                cacheDao.removeMedias(arrayListOf(item))
                Analytics.reportRemoval(
                    item,
                    TAG,
                    InvalidFileState.INVALID_FILE
                )
            }
        }
    }

    override fun onChange(selfChange: Boolean, uri: Uri?) {
        // When the permission check returns false the change is ignored and the cache is not
        // touched.
        if (!AppUtils4.checkAndRunPermissionCallback()) return
        SystemUtils.trace()
        if (uri != null) {
            // Resolving queries both the content resolver and the cache, so it runs on the IO
            // dispatcher instead of the delivering thread.
            CoroutineScope(Dispatchers.IO).launch {
                VideoUriResolver(uri).resolve()
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        // From API 29 the external volume URI comes from getContentUri with VOLUME_EXTERNAL; older
        // versions use the fixed EXTERNAL_CONTENT_URI.
        val uri = if (Build.VERSION.SDK_INT >= 29) MediaStore.Video.Media.getContentUri(
            MediaStore.VOLUME_EXTERNAL
        )
        else MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        // Passing true also reports changes to descendant URIs, which is how per-item URIs ending
        // in a row id reach onChange.
        contentResolver.registerContentObserver(uri, true, this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // Pairs with onCreate; without it the observer would keep receiving changes after the
        // lifecycle ends.
        contentResolver.unregisterContentObserver(this)
    }

    private inner class VideoUriResolver(private val uri: Uri) {
        suspend fun resolve() {
            // Action types other than insert and delete fall through and are ignored.
            when (ContentObserverHelper.getActionType(this@VideoContentObserve, uri)) {
                Constants.Action.INSERT.TYPE -> {
                    add()
                }
                Constants.Action.DELETE.TYPE -> {
                    delete()
                }
                else -> {
                }
            }
        }

        private fun add() {
            // With no last path segment there is no row id, so nothing is added.
            uri.lastPathSegment?.run {
                val videoInserted = getVideoFileInsertedFromResolver(this@run)
                if (videoInserted != null) {
                    cacheDao.addMediasWithCallback(listOf(videoInserted)) {}
                }
            }
        }

        private fun delete() {
            uri.lastPathSegment?.run {
                // Only ids already in the cache are checked; the query then shows whether
                // MediaStore still holds that row.
                cacheDao.getMedia(this)?.apply {
                    // 判断有无删除
                    val cursor = contentResolver.query(
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        PROJECTION, ID_SELECTION, arrayOf(this@run), null, null
                    )
                    // A null cursor fails this test, so removal happens only when the query ran
                    // and found zero rows.
                    if (cursor?.count == 0) {
                        cacheDao.removeMedias(listOf(MediaWrapper(uri.toString())))
                        // The cached item itself is removed and reported only if its file also
                        // fails the media validity check.
                        removeMissingMedia(this)
                    }
                    cursor?.close()
                }
            }
        }

        private fun getVideoFileInsertedFromResolver(id: String): MediaWrapper? {
            val projection: Array<String> =
                PROJECTION

            contentResolver.query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection,
                ID_SELECTION, arrayOf(id), null
            ).useValidCursor { cursor ->
                val location = cursor.getString(cursor.getColumnIndex(projection[0]))
                val title = cursor.getString(cursor.getColumnIndex(projection[1]))
                val album = cursor.getString(cursor.getColumnIndex(projection[2]))
                val artist = cursor.getString(cursor.getColumnIndex(projection[3]))
                val duration = cursor.getLong(cursor.getColumnIndex(projection[4]))
                // DATE_MODIFIED is stored in seconds and is converted to milliseconds, e.g. 1500
                // becomes 1500000.
                val dateModified = cursor.getLong(cursor.getColumnIndex(projection[5])) * DateUtils.SECOND_IN_MILLIS
                val resolution = cursor.getString(cursor.getColumnIndex(projection[6]))
                val height =
                    cursor.getInt(cursor.getColumnIndex(projection[7]))
                val width = cursor.getInt(cursor.getColumnIndex(projection[8]))
                val size = cursor.getLong(cursor.getColumnIndex(projection[9]))

                val videoUri = location.toUri()
                // Rows with an empty path, a duration of zero or less, or a file that fails
                // validation yield null, so add() stores nothing.
                if (videoUri == Uri.EMPTY || duration <= 0 || !CustomFolders.isValidMedia(FileHandle(File(location)))) {
                    return null
                }

                var mediaWrapper: MediaWrapper? = null
                // Without a non-empty title no wrapper is built; every setter below is then
                // skipped by the safe call and null is returned.
                if (title != null && title.isNotEmpty()) {
                    mediaWrapper = MediaWrapper(videoUri, duration, MediaWrapper.TYPE_VIDEO, title)
                }
                if (album != null && album.isNotEmpty()) {
                    mediaWrapper?.setAlbum(album)
                }
                if (artist != null && artist.isNotEmpty()) {
                    mediaWrapper?.setArtist(artist)
                }
                if (dateModified > 0) {
                    mediaWrapper?.setDateModified(dateModified) // milliseconds
                }
                if (resolution != null && resolution.isNotEmpty()) {
                    mediaWrapper?.setResolution(resolution)
                }
                // A zero or negative height or width is stored as DEFAULT_VALUE.
                if (height > 0) {
                    mediaWrapper?.setHeight(height)
                } else {
                    mediaWrapper?.setHeight(DEFAULT_VALUE)
                }
                if (width > 0) {
                    mediaWrapper?.setWidth(width)
                } else {
                    mediaWrapper?.setWidth(DEFAULT_VALUE)
                }
                if (size > 0) {
                    mediaWrapper?.setSize(size)
                }
                return mediaWrapper
            }
            // The block returns from this function directly, so this line runs only when
            // useValidCursor does not invoke it.
            return null
        }
    }

    companion object {
        /**
         * Fallback for height and width when the MediaStore value is zero or negative.
         */
        const val DEFAULT_VALUE = 0
    }
}
