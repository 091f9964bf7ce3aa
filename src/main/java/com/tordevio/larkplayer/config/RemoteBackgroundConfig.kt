/*
 * Carries remote background settings read from snake_case JSON, with a lazily built default that
 * is off and has every number zero.
 */
package com.tordevio.larkplayer.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RemoteBackgroundConfig(
  @SerializedName("enable") val enable: Boolean,
  @SerializedName("interval_day") val intervalDay: Int,
  @SerializedName("start_delay_day") val startDelayDay: Int,
  @SerializedName("fetch_count") val fetchCount: Int,
  @SerializedName("preload_count") val preloadCount: Int,
) {

  companion object {
    @JvmField
    var KEY_CONFIG = "default_remote_background_config"
    val config: RemoteBackgroundConfig by lazy { RemoteBackgroundConfig(false, 0, 0, 0, 0) }
  }
}
