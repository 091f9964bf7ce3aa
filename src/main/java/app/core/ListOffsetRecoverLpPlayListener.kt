package app.core

import com.tordevio.larkplayer.media.MediaWrapper

/**
 * Set on the privacy folder's model when a row starts playback: keeps the media that was started
 * from the list, so the list can come back to that row's offset.
 */
class ListOffsetRecoverLpPlayListener(@JvmField val media: MediaWrapper)
