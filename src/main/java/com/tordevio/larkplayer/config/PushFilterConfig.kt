/*
 * Carries a daily push count cap and an expiry interval in hours, read from snake_case JSON keys.
 */
package com.tordevio.larkplayer.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PushFilterConfig(
  @SerializedName("total_count_in_day") val totalCountInDay: Int,
  @SerializedName("expire_interval_hours") val expireInterval: Int) {

  companion object {
    private const val PUSH_FILTER_CONFIG = "push_filter_config"

  }
}
