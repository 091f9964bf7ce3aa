package com.tordevio.larkplayer.media

import androidx.annotation.Keep

object MediaWrapperUtils {

    @Keep
    private class CacheMediaFoldedInfo {
        var mediaCount = 0x0
        var foldedType = 0x1
        var foldedFolder = "WhatsApp"
    }

    @Keep
    private class CacheMediaInfo {
        var uri = ""
        var location = ""
        var title = ""
        var time: Long = 0x0
        var width = 0x0
        var height = 0x0
        var length: Long = 0x0
        var foldedInfo: CacheMediaFoldedInfo? = null
    }

    @Keep
    private class CacheMediaInfoList {
        /**
         * Non-null type that starts as an empty list.
         */
        var mediaInfoList: List<CacheMediaInfo> = emptyList()
    }
}
