/*
 * Wraps a list of hot words and their report metadata, and turns them into a HotSearchData
 * component for the search screen.
 */
package com.tordevio.v4.gui.model

import androidx.annotation.Keep
import app.core.HotSearchData
import com.tordevio.larkplayer.app.LarkPlayerApplication
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

@Keep
data class HotSearchInfo(val hotWords: List<HotWord>?,
                         val reportMeta: String? = null) {

    /**
     * Returns null when hotWords is null or empty; otherwise builds HotSearchData from a localized
     * title string, the key "HOT_SEARCH", a mutable copy of the words, reportMeta and the number
     * 16.
     */
    fun transformToSearchComponent(): HotSearchData? {
        hotWords?.apply {
            if (isNotEmpty()) {
                return HotSearchData(LarkPlayerApplication.instance.getString(R.string.hot_searchs),
                        "HOT_SEARCH",
                        toMutableList(),
                        reportMeta,
                        16)
            }
        }
        return null
    }
}
