/*
 * Decides whether a hint-word setting is active: isEnable needs the flag set and the current time
 * inside the inclusive begin-to-end range.
 */
package com.tordevio.larkplayer.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class HintWordConfig(
  @SerializedName("enable") val enable: Boolean, //是否启用
  @SerializedName("begin_time") val beginTime: Long, //生效开始时间
  @SerializedName("end_time") val endTime: Long//生效结束时间
) {
  private fun isValidTime() : Boolean {
    // Zero or negative bounds count as unset and disable it.
    if (beginTime <= 0 || endTime <= 0) {
      return false
    }
    val now = System.currentTimeMillis()
    return beginTime <= now && now <= endTime
  }

  fun isEnable(): Boolean {
    return enable && isValidTime()
  }
}
