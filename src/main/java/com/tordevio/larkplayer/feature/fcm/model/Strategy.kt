package com.tordevio.larkplayer.feature.fcm.model

import androidx.annotation.Keep

/**
 * One way a local notification may pick its content: type names the handler, index which of the
 * found media it shows; sql strategies query the media database within the given database
 * versions. extra1 to extra3 are config fields that the app does not read.
 */
@Keep
data class Strategy(
    val id: String?,
    val type: String?,
    val index: Int,
    val title: String?,
    val body: String?,
    val icon: String?,
    val coverUrl: String?,
    val sql: String?,
    val extra1: String?,
    val extra2: String?,
    val extra3: String?,
    val minDBVersion: Int,
    val maxDBVersion: Int
)
