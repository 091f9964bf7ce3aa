/*
 * Holds the migration prompt's settings as read from JSON: its texts, where the jump goes, and how
 * often it may show.
 */
package com.tordevio.larkvideo.feature.migrate

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.util.concurrent.TimeUnit

/**
 * Every field has a default. The interval default is TimeUnit.MINUTES.toMillis(15) = 900000 ms,
 * and maxPerDay defaults to 3.
 */
@Keep
data class MigrateConfig(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("subtitle")
    val subtitle: String? = null,
    @SerializedName("jump_type")
    val jumpType: Int = 0,
    @SerializedName("jump_url")
    val jumpUrl: String? = null,
    @SerializedName("jump_package")
    val jumpPackage: String? = null,
    @SerializedName("display_interval")
    val interval: Long = TimeUnit.MINUTES.toMillis(15),
    @SerializedName("max_count")
    val maxPerDay: Int = 3,
)
