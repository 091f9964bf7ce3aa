/*
 * Authorizes a folder given as a tree URI and scans it for media. A privacy-folder URI, or one
 * under an already stored folder, only gets a tip. Any other URI is saved, mapped to its path in
 * preferences and scanned, and the count is reported on the main thread.
 */
package app.core

import android.content.Context
import android.net.Uri
import com.tordevio.larkplayer.app.LarkPlayerApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.AuthorizeFolderTask(type: Int, uri: Uri, context: Context) {

    val key = if (type == 0) "key_video_authorize_folder" else "key_audio_authorize_folder"
    if (AppUtils4.decodeUrlToLowerCase(uri.toString()).contains(
            PrivacyFolder.PRIVACY_DIR.lowercase()
        )
    ) {
        // launch does not wait for the tip, so nothing below runs for a privacy folder.
        launch(Dispatchers.Main, block = UnavailableFolderTip(2, null) as suspend CoroutineScope.() -> Unit)
        return
    }
    // check folder already added
    @Suppress("UNCHECKED_CAST")
    val existFolders = AppPrefs.getFolderFilter(key) as ArrayList<String>
    if (existFolders.isNotEmpty()) {
        for (existFolder in existFolders) {
            // This is a plain string prefix test, so a folder nested inside a stored folder counts
            // as already added.
            if (uri.toString().startsWith(existFolder)) {
                withContext(Dispatchers.Main, AuthorizeAlreadyTipsAction(2, null) as suspend CoroutineScope.() -> Unit)
                return
            }
        }
    }

    launch(Dispatchers.Main, block = AuthorizeFolderStartTip(2, null) as suspend CoroutineScope.() -> Unit)
    // The list is saved before scanning, so a repeat call for this URI hits the prefix check
    // above.
    existFolders.add(uri.toString())
    AppPrefs.saveUniqueList(key, existFolders)
    val path = getPathFromTreeUri(uri, context)
    AppVersions.appToken = path
    val prefs = AppUtils2.getPrefs(LarkPlayerApplication.getAppContext(), "authorize_folder_uri_map")
    prefs.putString(path, uri.toString())
    prefs.apply()
    val mediaList = ArrayList<Uri>().apply { add(uri) }
    val count = MediaRepository.getInstance().fileSource
        .scanFolderList(mediaList, false, type, path)
    AppVersions.appToken = null
    withContext(Dispatchers.Main, FolderScanCoroutine(type, count, context, path, null) as suspend CoroutineScope.() -> Unit)
}
