package com.tordevio.larkplayer.data

import androidx.annotation.Keep

/**
 * The list defaults to empty but may still be set to null.
 */
@Keep
data class CopyRightDataReq(
    var copyrightData: MutableList<CopyRightCheckReq>? = mutableListOf()
)
