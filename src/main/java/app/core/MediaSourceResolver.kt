/*
 * Deletes a list of media items, choosing the route by activity type and by each item's content
 * URI. Items with no URI string but a loaded URI are first looked up in MediaStore by file path.
 * All items are then split into three lists: no content URI, SMB, and normal. SMB items go through
 * DocumentsContract and then through the repository on the IO dispatcher. Normal items go through
 * the repository's prompting delete. Both results are merged, and items with no content URI are
 * added as failures.
 */
package app.core

import android.app.Activity
import android.content.ContentUris
import android.database.Cursor
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import com.tordevio.larkplayer.app.LarkPlayerApplication
import com.tordevio.larkplayer.media.MediaWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun dispatch(
    activity: Activity,
    repository: MediaDeleter,
    mediaList: List<MediaWrapper>
): DeleteResult {
    // Without an AppCompatActivity no system prompt can be shown: delete through the provider.
    if (activity !is AppCompatActivity) {
        return repository.splitByDeletePermission(mediaList)
    }

    // Step 1. fill missing URI strings via a MediaStore _data lookup.
    val resolver = activity.contentResolver
    val filled = mutableListOf<MediaWrapper>()
    for (mediaWrapper in mediaList) {
        // Only items with an empty resolved URI string but a non-null loaded URI are looked up.
        if (TextUtils.isEmpty(
                mediaWrapper.orResolveUriString
            ) && mediaWrapper.orLoadUri != null
        ) filled.add(
            mediaWrapper
        )
    }
    for (mediaWrapper in filled) {
        val uri = mediaWrapper.orLoadUri
        var cursor: Cursor? = null
        try {
            // A null path skips the item. The finally block still runs, with a null cursor.
            val path = uri.path ?: continue
            cursor = resolver.query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                arrayOf(MediaStore.Audio.Media._ID),
                MediaStore.Audio.Media.DATA + " = ?",
                arrayOf(path),
                null
            )
            // Only the first matching row is used. For example, _ID 42 yields the external audio
            // content URI with 42 appended.
            if (cursor != null && cursor.moveToNext()) {
                val colId = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID)
                val mediaStoreUri = ContentUris.withAppendedId(
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    cursor.getLong(colId)
                )
                mediaWrapper.setUriString(mediaStoreUri.toString(), false)
            }
        } catch (e: Exception) {
            // A failed lookup is reported and leaves the item unchanged, and the loop moves on to
            // the next item.
            SystemUtils.reportCaughtException(e)
        } finally {
            AppHelper2.closeQuietly(cursor)
        }
    }

    // Step 2. classify by content URI.
    val noMediaStore = mutableListOf<MediaWrapper>()
    val smbList = mutableListOf<MediaWrapper>()
    val normal = mutableListOf<MediaWrapper>()
    for (mediaWrapper in mediaList) {
        val uri = mediaWrapper.contentUri
        // The null check comes first, so each item lands in exactly one list.
        when {
            uri == null -> noMediaStore.add(mediaWrapper)
            UriValidator.isSmbUri(uri) -> smbList.add(mediaWrapper)
            else -> normal.add(mediaWrapper)
        }
    }

    // Step 3. delete these documents through DocumentsContract.
    for (m in smbList) {
        val context = LarkPlayerApplication.getAppContext()
        val uri = m.contentUri
        if (UriValidator.isSmbUri(uri)) {
            try {
                // A failed document delete is reported and swallowed. The item still goes on to
                // deleteLocalWrappers below.
                DocumentsContract.deleteDocument(context.getContentResolver(), uri)
            } catch (e: Exception) {
                SystemUtils.reportCaughtException(e)
            }
        }
    }

    // Step 4. delete the remaining media and merge the results.
    val smbResult = withContext(Dispatchers.IO) {
        repository.deleteLocalWrappers(smbList)
    }
    // This call runs on the caller's dispatcher because it needs the activity.
    val normalResult = repository.deleteMediaWithPrompt(normal, activity)
    val mediaStoreResult = normalResult.successList + smbResult.successList
    val failList = normalResult.failList + smbResult.failList
    // Failures for items with no content URI come first, followed by normal-item failures and then
    // SMB failures.
    return DeleteResult(mediaStoreResult, NoProviderUri.noProviderUri.toFailures(noMediaStore) + failList)
}
