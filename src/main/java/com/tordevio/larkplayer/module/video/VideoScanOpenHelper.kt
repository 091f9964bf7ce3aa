package com.tordevio.larkplayer.module.video

/** Holds the loader that the scan pages use now. */
object VideoScanOpenHelper {
    @JvmStatic
    var currentVideoLoader: VideoScanLoaderType = VideoScanLoaderType.SCAN
}
