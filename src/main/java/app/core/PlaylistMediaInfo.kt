package app.core

import com.tordevio.larkplayer.media.MediaWrapper

/**
 * Some medias of a playlist, and the id of the list that they make.
 */
data class PlaylistMediaInfo(val listId: String, val medias: List<MediaWrapper>)
