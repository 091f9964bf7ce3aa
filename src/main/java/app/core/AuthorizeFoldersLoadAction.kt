/*
 * Rescans the stored audio and video authorized-folder lists through the shared file source; each
 * saved entry must be a String, which is parsed as a Uri.
 */
package app.core

import android.net.Uri

// Reloads the authorized audio folders first, then the video folders.
internal suspend fun authorizeFoldersLoadAction(): Any? {
    MediaRepository.lock.sharedComponent.fileSource.scanFolderList(
        AppPrefs.getFolderFilter("key_audio_authorize_folder")
            .mapTo(ArrayList()) { Uri.parse(it as String) },
        true,
        1,
        null
    )
    // Only the video scan's result is returned to the caller.
    return MediaRepository.lock.sharedComponent.fileSource.scanFolderList(
        AppPrefs.getFolderFilter("key_video_authorize_folder")
            .mapTo(ArrayList()) { Uri.parse(it as String) },
        true,
        0,
        null
    )
}
