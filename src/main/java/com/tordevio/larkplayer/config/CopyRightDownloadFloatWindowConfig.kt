/*
 * Holds display settings for a float window, filled from JSON by Gson through the serialized
 * names, with times in milliseconds as the key names state.
 */
package com.tordevio.larkplayer.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CopyRightDownloadFloatWindowConfig(
  @SerializedName("enabled") val enabled: Boolean,//是否可以显示
  @SerializedName("cancelable") val cancelable: Boolean,//是否可以关闭
  @SerializedName("init_show_time_millseconds") val initShowTime: Long,//第一次显示的存在时间
  @SerializedName("after_click_show_time_millseconds")
  val afterClickShowTime: Long//点击后时候的存在时间
) {
  companion object {
    /**
     * 5 * 1000 = 5000 ms.
     */
    private const val INIT_SHOW_TIME = 5 * 1000L
    /**
     * 3 * 1000 = 3000 ms.
     */
    private const val AFTER_CLICK_SHOW_TIME = 3 * 1000L
  }
}
