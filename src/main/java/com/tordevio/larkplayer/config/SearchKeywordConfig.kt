/*
 * Describes search keyword hints; the constructor defaults are off, empty strings and no hint word
 * config.
 */
package com.tordevio.larkplayer.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SearchKeywordConfig(
  @SerializedName("enable") val enable: Boolean = false,
  @SerializedName("hint_text") val hintText: String = "",
  @SerializedName("hint_word_config") val hintWordConfig: HintWordConfig? = null,
  @SerializedName("action") val action: String = "",
) {

  /**
   * Whitespace-only text or action, such as " ", also counts as disabled.
   */
  fun isEnable(): Boolean {
    return enable && !hintText.isBlank() && !action.isBlank()
  }

  /**
   * A null hintWordConfig makes the safe call yield null, which is not equal to true, so this
   * returns false.
   */
  fun isHintWordEnable(): Boolean {
    return isEnable() && hintWordConfig?.isEnable() == true
  }

  companion object {

    private const val SEARCH_KEYWORD_CONFIG = "search_keyword_config"

  }
}
