package com.tordevio.larkplayer.config

/**
 * Keys of the values that the app reads from remote config.
 */
object FirebaseRemoteConfigConstant {
    const val MEDIA_INFO_FETCH_ST = "media_info_fetch_st"
}
