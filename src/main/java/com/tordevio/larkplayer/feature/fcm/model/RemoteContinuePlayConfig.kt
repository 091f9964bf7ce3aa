/*
 * Gson-mapped continue-play config holding optional minimum and maximum play progress and a
 * duration, each null unless set.
 */
package com.tordevio.larkplayer.feature.fcm.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RemoteContinuePlayConfig(
    @SerializedName("play_progress_min")
    var playProgressMin: Float? = null,
    @SerializedName("play_progress_max")
    var playProgressMax: Float? = null,
    @SerializedName("duration")
    var duration: Long? = null
)
