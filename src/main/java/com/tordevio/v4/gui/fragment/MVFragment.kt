/*
 * Shows a video grid kept to the items whose isCacheableVideo is true, titled with the mv string
 * and tagged with source "mv". The chosen sort order is stored in preferences under
 * KEY_MV_SORT_BY, so it is kept across restarts.
 */
package com.tordevio.v4.gui.fragment

import com.tordevio.larkplayer.media.MediaWrapper
import com.tordevio.larkplayer.module.video.VideoGridFragment

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

import app.core.AnalyticsEvent
import app.core.Analytics2
import app.core.AppGlobals
import app.core.AppPrefs

class MVFragment : VideoGridFragment() {
    /**
     * Only sends the /mv/ page event to Analytics2; the grid itself isn't touched here.
     */
    override fun notifyChanged() {
        Analytics2.getInstance().track("/mv/", AnalyticsEvent())
    }

    override fun getSourceName(): String {
        return "mv"
    }

    override fun getTitle(): String {
        return AppGlobals.appContext.getString(R.string.mv)
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_searchbar_video_grid
    }

    override fun getSortBy(): Int {
        // Reads the value saved by setSortBy under the same key, or -3 before anything is
        // saved.
        return AppPrefs.getPrefs().getInt("KEY_MV_SORT_BY", -3)
    }

    override fun transformList(items: List<MediaWrapper>): List<MediaWrapper>? {
        // Keeps only the items whose isCacheableVideo is true.
        return items.filterTo(ArrayList()) { it.isCacheableVideo }
    }

    override fun setSortBy(sortBy: Int) {
        AppPrefs.getPrefs().edit().putInt("KEY_MV_SORT_BY", sortBy).apply()
    }
}
