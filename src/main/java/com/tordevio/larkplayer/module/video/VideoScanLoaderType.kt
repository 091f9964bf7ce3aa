package com.tordevio.larkplayer.module.video

/** Which loader fills the folder's video list. */
enum class VideoScanLoaderType {
    SCAN,
    HOME
}
