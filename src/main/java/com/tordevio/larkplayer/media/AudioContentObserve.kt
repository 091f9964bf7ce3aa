/*
 * Watches the external audio MediaStore collection for changes while its lifecycle owner exists.
 * onCreate registers the observer and onDestroy unregisters it. Each change that comes with a URI
 * starts an AudioFileLoader on an IO coroutine. cacheWrapper removes a wrapper from the media
 * cache, and reports the removal, when its file path no longer counts as valid media.
 */
package com.tordevio.larkplayer.media

import android.content.ContentResolver
import android.database.ContentObserver
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.provider.MediaStore
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.core.Analytics
import app.core.AudioFileLoader
import app.core.FileHandle
import app.core.InvalidFileState
import app.core.MediaDataSource2
import app.core.CustomFolders
import app.core.PermissionUtils
import app.core.SystemUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

class AudioContentObserve(
    val contentResolver: ContentResolver,
    handler: Handler?,
    val cacheDAO: MediaDataSource2
) : ContentObserver(handler), LifecycleObserver {

    val tag = "AudioContentObserve"
    val projection = arrayOf(
        MediaStore.Audio.Media.DATA,
        MediaStore.Audio.Media.TITLE,
        MediaStore.Audio.Media.ALBUM,
        MediaStore.Audio.Media.ARTIST,
        MediaStore.Audio.Media.DURATION,
        MediaStore.Audio.Media.DATE_MODIFIED,
        MediaStore.Audio.Media.SIZE
    )
    /**
     * Matches one row by its _ID, which is bound as the single selection argument.
     */
    val selection = MediaStore.Audio.Media._ID + " = ?"

    fun cacheWrapper(mediaWrapper: MediaWrapper) {
        // A wrapper whose URI has no path is left in the cache untouched.
        val path = mediaWrapper.orLoadUri.path ?: return
        if (!CustomFolders.isValidMedia(FileHandle(File(path)))) {
            cacheDAO.removeMedias(arrayListOf(mediaWrapper))
            Analytics.reportRemoval(
                mediaWrapper,
                tag,
                InvalidFileState.INVALID_FILE
            )
        }
    }

    override fun onChange(selfChange: Boolean, uri: Uri?) {
        // Without audio permission, changes are ignored entirely.
        if (!PermissionUtils.hasAudioPermission()) return
        uri.toString()
        SystemUtils.isDebugLoggerEnabled()
        if (uri != null) {
            // Loading runs on the IO dispatcher so it does not block the handler thread that
            // delivered the change.
            CoroutineScope(Dispatchers.IO).launch {
                AudioFileLoader(this@AudioContentObserve, uri).load()
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        // From Android Q onward the external volume URI is built by volume name; older versions
        // use the fixed constant.
        val uri: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
        } else {
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        }
        // Passing true also delivers changes for individual item URIs below the collection.
        contentResolver.registerContentObserver(uri, true, this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // Pairs with the registration in onCreate; without it the resolver would keep calling this
        // observer after the owner is destroyed.
        contentResolver.unregisterContentObserver(this)
    }
}
