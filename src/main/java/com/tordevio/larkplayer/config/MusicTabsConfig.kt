package com.tordevio.larkplayer.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The music page's tabs: each tab id with the name of the tab it shows.
 */
@Keep
data class MusicTabsConfig(
    @SerializedName("tabs")
    val tabs: Map<Int, String>
)
