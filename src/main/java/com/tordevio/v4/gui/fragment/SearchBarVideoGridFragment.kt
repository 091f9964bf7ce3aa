/*
 * A video grid variant with its own layout, a "videos" position source and a title read from
 * resources, which keeps its sort order in AppPrefs. notifyChanged reloads nothing here; it logs a
 * navigation event that carries the location, display style and sort name.
 */
package com.tordevio.v4.gui.fragment

import android.os.Bundle
import android.view.View
import app.core.AnalyticsEvent
import app.core.AppGlobals
import app.core.AppVersions
import app.core.Analytics2
import app.core.AppPrefs
import com.tordevio.larkplayer.config.VideoTypesetting
import com.tordevio.larkplayer.module.video.VideoGridFragment
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class SearchBarVideoGridFragment : VideoGridFragment() {

    override fun getPositionSource(): String {
        return "videos"
    }

    override fun getLayoutResId(): Int = R.layout.fragment_searchbar_video_grid

    override fun getSortBy(): Int {
        // The sort order and the sort name logged in notifyChanged both come from
        // AppPrefs.getVideoSortBy().
        return AppPrefs.getVideoSortBy()
    }

    override fun setSortBy(sortBy: Int) {
        // Saved under "KEY_VIDEO_SORT_BY" with apply(), which writes in the background; getSortBy
        // reads it back through AppPrefs.getVideoSortBy.
        AppPrefs.getPrefs().edit().putInt("KEY_VIDEO_SORT_BY", sortBy).apply()
    }

    override fun getTitle(): String = AppGlobals.appContext.getString(R.string.videos)

    override fun notifyChanged() {
        val sort = AppVersions.getSortOrderName(AppPrefs.getVideoSortBy())
        val event = AnalyticsEvent().apply {
            // AnalyticsEvent.setProperty takes the value first and the field name second.
            setProperty(1, "expo_location")
            setProperty(VideoTypesetting.instance.getVideoTypesetting(), "display_style")
            setProperty(sort, "sort_type")
        }
        // Logged under "/video/video_grid/" with the three properties above each time the grid is
        // notified.
        Analytics2.getInstance().navigate("/video/video_grid/", event)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
