package com.tordevio.v4.gui.fragment

import android.text.TextUtils
import com.tordevio.larkplayer.media.MediaWrapper
import com.tordevio.larkplayer.module.video.VideoGridFragment
import app.core.AnalyticsEvent
import app.core.AppGlobals
import app.core.AppPrefs
import app.core.FileUtils
import app.core.Analytics2
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class GalleryVideoFragment : VideoGridFragment() {

    override fun getPositionSource(): String = "gallery"

    override fun getTitle(): String = AppGlobals.appContext.getString(R.string.gallery)

    override fun notifyChanged() {
        Analytics2.getInstance().trackScreen("/gallery/", AnalyticsEvent())
    }

    override fun getLayoutResId(): Int = R.layout.fragment_searchbar_video_grid

    override fun transformList(items: List<MediaWrapper>): List<MediaWrapper>? {
        // Keeps items with a non-empty playable URI whose parent ends in /DCIM or /DCIM/Camera;
        // /sdcard/DCIM/Camera/a.mp4 stays, /sdcard/DCIM/Trip/b.mp4 goes.
        return items.filter {
            it.getPlayableUriString()?.isEmpty() == false
        }.filter {
            // The first filter guarantees the value is non-null here.
            val path = FileUtils.getParentPath(it.getPlayableUriString()!!)
            path.let {
                if (TextUtils.isEmpty(it)) false else it.endsWith("/DCIM") || it.endsWith("/DCIM/Camera")
            }
        }
    }

    /**
     * Reads what setSortBy stores under the same key; -3 until one is saved.
     */
    override fun getSortBy(): Int = AppPrefs.getPrefs().getInt("KEY_GALLERY_SORT_BY", -3)

    override fun setSortBy(sortBy: Int) {
        AppPrefs.getPrefs().edit().putInt("KEY_GALLERY_SORT_BY", sortBy).apply()
    }
}
