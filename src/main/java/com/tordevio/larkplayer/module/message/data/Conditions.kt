/*
 * Optional requirements mapped from snake_case JSON keys. The constructor defaults are zero,
 * false, and JELLY_BEAN_MR2 for the minimum SDK.
 */
package com.tordevio.larkplayer.module.message.data

import android.os.Build
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Conditions(
        @SerializedName("min_version")
        val minVersion: Int? = 0,
        @SerializedName("min_sdk")
        val minSDK: Int? = Build.VERSION_CODES.JELLY_BEAN_MR2,
        @SerializedName("first_day")
        val firstDay: Boolean? = false,
        val dau: Boolean? = false
)
