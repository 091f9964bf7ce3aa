/*
 * Settings for a Google Play version update check, read from JSON by Gson, plus the interval
 * between checks in milliseconds.
 */
package com.tordevio.larkplayer.config

import androidx.annotation.Keep
import app.core.AppPrefs
import app.core.AppUtils3
import com.tordevio.larkplayer.app.LarkPlayerApplication
import com.google.gson.annotations.SerializedName

@Keep
data class GpVersionConfig(
  @SerializedName("enabled") val enabled: Boolean, //是否检查google play版本更新
  @SerializedName("version_code") val versionCode: Int,//安装包版本
  @SerializedName("check_update_interval_day")
  private val checkUpdateIntervalDay: Int?//检查间隔 (天)
) {
  companion object {
    private const val DEFAULT_CHECK_UPDATE_INTERVAL_DAY = 7//默认检查间隔 7天
    /**
     * Evaluated once, when the companion object is first initialised.
     */
    @JvmField val VERSION_CODE_DEFAULT_VALUE = AppUtils3.getVersionCode(LarkPlayerApplication.instance)
  }

  fun getCheckUpdateVersionLimit() : Long {
    // Debug test mode takes precedence over any configured interval.
    if (AppPrefs.isDebugTestMode()) {
      return 5 * 60 * 1000L//debug模式, 间隔可以缩减
    }
    // A missing JSON key leaves this nullable field null, so 7 days applies: 7 * 86,400,000 =
    // 604,800,000 ms.
    val day = checkUpdateIntervalDay ?: DEFAULT_CHECK_UPDATE_INTERVAL_DAY
    return day * 24 * 60 * 60 * 1000L
  }
}
