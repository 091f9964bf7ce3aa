/*
 * Carries a single in-app review switch, read from the JSON key enabled.
 */
package com.tordevio.larkplayer.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ScoreInAppReviewsConfig(
  @SerializedName("enabled") val enabled: Boolean
) {
  companion object {

  }

}
