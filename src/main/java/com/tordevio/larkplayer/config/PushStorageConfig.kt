/*
 * Carries the push storage switch, an interval in days and a total count, read from snake_case
 * JSON keys.
 */
package com.tordevio.larkplayer.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PushStorageConfig(
  @SerializedName("enable") val enable: Boolean,
  @SerializedName("interval_day") val intervalDay: Int,
  @SerializedName("total_count") val totalCount: Int) {

  companion object {
    private const val PUSH_STORAGE_CONFIG = "push_storage_config"


  }
}
