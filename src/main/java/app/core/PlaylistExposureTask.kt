package app.core

import com.tordevio.v4.gui.model.PlaylistInfo

/**
 * What a video row needs to play its whole list: the playlist, who hears clicks on its media,
 * and extra parameters for reporting.
 */
class PlaylistExposureTask @JvmOverloads constructor(
    playlist: PlaylistInfo? = null,
    callback: MediaClickListener? = null,
    extraData: Map<String, Any?>? = null
) {
    @JvmField
    val playlistInfo: PlaylistInfo? = playlist

    @JvmField
    val listener: MediaClickListener? = callback

    @JvmField
    val extraInfo: Map<String, Any?>? = extraData
}
