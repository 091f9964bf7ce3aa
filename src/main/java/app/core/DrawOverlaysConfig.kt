package app.core

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Remote config of the draw-over-other-apps prompt: when it shows (configKey: "before_play",
 * "enter_player_page" or "exit_player_page") and how often a day for online and local media; a
 * negative online limit means no limit applies. The defaults never show it.
 */
@Keep
data class DrawOverlaysConfig(
    @SerializedName("show_timing")
    val configKey: String = "",

    @SerializedName("online_limit")
    val onlineLimit: Int = -1,

    @SerializedName("local_limit")
    val localLimit: Int = 0
)
