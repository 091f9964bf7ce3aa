/*
 * Carries a single remote test switch; DEFAULT_CONFIG is built eagerly with it off, and the
 * private config starts null.
 */
package com.tordevio.larkplayer.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RemoteTestConfig(
  @SerializedName("enable") val enable: Boolean) {

  companion object {

    val DEFAULT_CONFIG = RemoteTestConfig(false)
    private const val REMOTE_TEST_CONFIG = "remote_test_config"

    private var config: RemoteTestConfig? = null

  }
}
