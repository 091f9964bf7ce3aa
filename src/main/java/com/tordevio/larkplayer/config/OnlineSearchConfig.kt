/*
 * Holds the online search switch and engine name read from JSON, plus a lazily built default that
 * is off and uses YouTube.
 */
package com.tordevio.larkplayer.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OnlineSearchConfig(
  val enable: Boolean,
  @SerializedName("search_engine") val searchEngine: String,
) {

  /**
   * Plain case-sensitive string equality, so "Google" gives false.
   */
  fun isGoogleSearch(): Boolean {
    return SEARCH_ENGINE_GOOGLE == searchEngine
  }

  companion object {

    private const val KEY_ONLINE_SEARCH_CONFIG = "online_search_config"

    const val SEARCH_ENGINE_YOUTUBE = "youtube"
    const val SEARCH_ENGINE_GOOGLE = "google"
    val config: OnlineSearchConfig by lazy { OnlineSearchConfig(false, SEARCH_ENGINE_YOUTUBE) }
  }
}
