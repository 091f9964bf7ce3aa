/*
 * Pairs an optional daily playlist with an optional list of playlists, both kept from shrinking.
 */
package com.tordevio.larkplayer.module.home

import androidx.annotation.Keep
import com.tordevio.v4.gui.model.DailyPlayListModel
import com.tordevio.v4.gui.model.HomeAIPlayLists

@Keep
data class HomePlaylistsModel(val dailyPlayList: DailyPlayListModel?, val playLists: List<HomeAIPlayLists>?)
