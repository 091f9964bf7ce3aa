package app.core

import com.tordevio.larkplayer.media.MediaWrapper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel

class CloudMatcher : ViewModel() {
    val ioScope = CoroutineScope(Dispatchers.IO)

    /** The cover picked on the edit screen, not yet saved. */
    val coverUrl = MutableLiveData<String?>()

    /** The cover bitmap cropped on the edit screen, not yet saved. */
    @JvmField
    val coverBitmap = MutableLiveData<android.graphics.Bitmap?>()

    override fun onCleared() {
        ioScope.cancel(null)
    }

    /**
     * Returns null for edited items and playbackFlags 1. Otherwise the order is a parsed
     * title, then the file name if the fetcher can't match, then cloud metadata.
     */
    suspend fun matchSongInfo(mediaWrapper: MediaWrapper): SongMatchResult? {
        if (mediaWrapper.isEdited) return null
        if (mediaWrapper.playbackFlags == 1) return null

        val songNameMatch = AppUtils.parseArtistAndTitle(mediaWrapper.titleOrEmpty!!, "song_name_match")
        if (SongMatchResult.isValid(songNameMatch)) {
            return songNameMatch
        }

        // For items the fetcher can't match, the file name is the last attempt and no cloud
        // request is made.
        if (!MediaInfoFetcher.isMatchable(mediaWrapper)) {
            val fileNameMatch = AppUtils.parseArtistAndTitle(mediaWrapper.nameWithoutExtension, "file_name_match")
            return fileNameMatch.takeIf { SongMatchResult.isValid(it) }
        }

        // Cloud metadata counts only if isRecommendMetaValid. Only the first listed artist is
        // kept, or null when none is listed.
        return MediaRepository.lock.getMediaInfoFetcher().fetchMeta(mediaWrapper)?.data?.let {
            if (it.isRecommendMetaValid()) {
                SongMatchResult(
                    title = it.songName,
                    artist = it.artists?.firstOrNull()?.artistName,
                    source = "cloud_match"
                )
            } else {
                null
            }
        }
    }
}
