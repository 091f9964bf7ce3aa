package com.tordevio.v4.manager.active.config.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * One configured activity and whether it is switched on.
 */
@Keep
data class BasicConfig(
    @SerializedName("enable") val isEnable: Boolean,
    @SerializedName("activity_name") val activityName: String?
)
