package app.core

import android.net.Uri

// Reloads the authorized audio folders first, then the video folders.
internal suspend fun authorizeFoldersLoadAction(): Any? {
    MediaRepository.sharedComponent.fetchMediaPage(
        AppPrefs.getFolderFilter("key_audio_authorize_folder")
            .map { Uri.parse(it) },
        true,
        1,
        null
    )
    // Only the video page's result is returned; the result of the audio call above is discarded.
    return MediaRepository.sharedComponent.fetchMediaPage(
        AppPrefs.getFolderFilter("key_video_authorize_folder")
            .map { Uri.parse(it) },
        true,
        0,
        null
    )
}
