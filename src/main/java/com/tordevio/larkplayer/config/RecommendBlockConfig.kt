/*
 * Carries a recommend block switch and a close type string, for which the companion names the
 * values count and day.
 */
package com.tordevio.larkplayer.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RecommendBlockConfig(
  @SerializedName("enable") val enable: Boolean,
  @SerializedName("close_type") val closeType: String,
) {

  companion object {

    const val TYPE_COUNT = "count"
    const val TYPE_DAY = "day"

  }
}
