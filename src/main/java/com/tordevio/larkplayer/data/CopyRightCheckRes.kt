package com.tordevio.larkplayer.data

import androidx.annotation.Keep

@Keep
data class CopyRightCheckRes(
    var copyrightData: MutableList<CopyrightData>? = mutableListOf(),
    val nextUpdateTime: Long
)
