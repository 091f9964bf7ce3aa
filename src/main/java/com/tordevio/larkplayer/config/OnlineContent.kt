/*
 * Holds one JSON boolean switch per online feature, such as trending, search, recommendations,
 * radio and playlists. The class keeps enable and the per-feature switches as separate fields and
 * never combines them, so callers must check both.
 */
package com.tordevio.larkplayer.config

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class OnlineContent(
    @SerializedName("enable")
    val enable: Boolean,
    
    @SerializedName("trending")
    val trending: Boolean,
    
    @SerializedName("search_page")
    val search_page: Boolean,
    
    @SerializedName("copyright_online_play")
    val copyright_online_play: Boolean,
    
    @SerializedName("song_list_recommend")
    val song_list_recommend: Boolean,
    
    @SerializedName("like_recommend")
    val like_recommend: Boolean,
    
    @SerializedName("create_recommend")
    val create_recommend: Boolean,
    
    @SerializedName("personal_radio")
    val personal_radio: Boolean,
    
    @SerializedName("daily_playlist")
    val daily_playlist: Boolean,
    
    @SerializedName("playlists_for_you")
    val playlists_for_you: Boolean,
    
    @SerializedName("online_add_playlist")
    val online_add_playlist: Boolean
) {
    /**
     * Empty, but it gives OnlineContent.Companion a name that extension members can be declared
     * on.
     */
    companion object
}
