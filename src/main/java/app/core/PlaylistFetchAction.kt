package app.core

import com.tordevio.v4.gui.model.PlaylistInfo

/**
 * What a list item needs to play its whole list: the playlist, who hears clicks on its media,
 * and extra parameters for reporting.
 */
class PlaylistFetchAction @JvmOverloads constructor(
    playlist: PlaylistInfo? = null,
    callback: MediaClickListener? = null,
    extraData: Map<String, Any?>? = null
) {
    @JvmField
    val playlistInfo: PlaylistInfo? = playlist

    @JvmField
    val listener: MediaClickListener? = callback

    @JvmField
    val params: Map<String, Any?>? = extraData

    /** The scan filter's name ("Filter_Time", "Filter_Size") when the list comes from one. */
    @JvmField
    var filterType: String? = null
}
