package app.core

import com.tordevio.larkplayer.media.MediaWrapper

/** True when there is nothing to play, so PlayModeView puts both buttons in the disabled state. */
fun LargeModeCheck(list: List<MediaWrapper>?): Boolean = list.isNullOrEmpty()
