/*
 * Network timeout settings for downloads, filled from JSON by Gson through the serialized names.
 */
package com.tordevio.larkplayer.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DownloadConfig(
  @SerializedName("readTimeout") val readTimeout: Long,//拉取内容读取单个超时的大小
  @SerializedName("writeTimeout") val writeTimeout: Long,
  @SerializedName("connectTimeout") val connectTimeout: Long
) {
  companion object {
    @JvmField
    var KEY_CONFIG = "ok_download_config"
  }
}
