/*
 * Gson-mapped filter entry pairing an optional type name with an untyped value.
 */
package com.tordevio.larkplayer.feature.fcm.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Filter(
    @SerializedName("type")
    var type: String? = null,

    @SerializedName("value")
    var value: Any = Any()
)
