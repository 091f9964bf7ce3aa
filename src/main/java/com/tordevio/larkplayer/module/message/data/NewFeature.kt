/*
 * Gson-mapped feature announcement, with JSON key "id" read into featureId, optional display text
 * and conditions.
 */
package com.tordevio.larkplayer.module.message.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class NewFeature(
  @SerializedName("id")
  val featureId: Int,
  val preview: String = "",
  val title: String?,
  val description: String?,
  val action: String = "",
  val conditions: Conditions?,
)
