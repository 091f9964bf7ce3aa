package app.core

import android.content.Context
import android.net.Uri
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.AuthorizeFolderTask(type: Int, uri: Uri, context: Context) {

    // Type 0 selects the video list; any other value selects the audio list.
    val key = if (type == 0) "key_video_authorize_folder" else "key_audio_authorize_folder"
    // Both sides are lowercased, so a differently cased privacy dir in the uri is still rejected.
    if (AppUtils4.decodeUrlToLowerCase(uri.toString()).contains(
            PrivacyFolder.PRIVACY_DIR.lowercase()
        )
    ) {
        AppUtils4.launchCoroutine(this, IoDispatcher.dispatcher) { UnavailableFolderTip() }
        return
    }
    // check folder already added
    val existFolders = AppFolderPrefs.getFolderFilter(key)
    if (existFolders.isNotEmpty()) {
        existFolders.forEach { existFolder ->
            if (uri.toString().startsWith(existFolder)) {
                AppUtils4.runWithContext(IoDispatcher.dispatcher) { AuthorizeAlreadyTipsAction() }
                return
            }
        }
    }

    AppUtils4.launchCoroutine(this, IoDispatcher.dispatcher) { AuthorizeFolderStartTip() }
    // The uri is saved before scanning, so it stays recorded whatever the scan returns.
    existFolders.add(uri.toString())
    AppFolderPrefs.saveUniqueList(key, existFolders)
    val path = getPathFromTreeUri(uri, context)
    // Set only for the duration of the scan and cleared right after it.
    AppUtils3.appToken = path
    val prefs = AppPrefs.getPrefs(AppContextHolder.getAppContext(), "authorize_folder_uri_map")
    // Maps the resolved path back to its tree uri.
    prefs.putString(path, uri.toString())
    prefs.apply()
    val mediaList = ArrayList<Uri>().apply { add(uri) }
    val count = MediaRepository.getInstance().getFileSource()
        .scanFolderUris(mediaList, false, type, path)
    AppUtils3.appToken = null
    AppUtils4.runWithContext(IoDispatcher.dispatcher) { FolderScanCoroutine(type, count, context, path) }
}
