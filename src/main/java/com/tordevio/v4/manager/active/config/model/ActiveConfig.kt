package com.tordevio.v4.manager.active.config.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The active-config response: code 0 means success, data lists the configured activities.
 */
@Keep
data class ActiveConfig(
    @SerializedName("code") val code: Int,
    @SerializedName("data") val data: List<BasicConfig>?
)
