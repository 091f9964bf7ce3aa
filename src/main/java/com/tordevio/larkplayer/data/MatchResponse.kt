/*
 * Pairs an integer searchId with optional MediaInfo, which defaults to null.
 */
package com.tordevio.larkplayer.data

import androidx.annotation.Keep

@Keep
data class MatchResponse(
    var searchId: Int,
    var data: MediaInfo? = null
)
