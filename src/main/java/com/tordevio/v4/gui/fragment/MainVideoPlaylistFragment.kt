/*
 * Video playlist version of the playlist screen, with sortType 0 and source "main_video_playlist".
 * The sort order is stored under KEY_VIDEO_PLAYLIST_SORT_BY and there are no built-in playlist
 * types. It fills in the empty-state view with a picture, a message and a create button. toList
 * places one add row before one row per playlist.
 */
package com.tordevio.v4.gui.fragment

import android.view.View
import androidx.constraintlayout.widget.Guideline
import app.core.AddSongPlaylistData
import app.core.AppPrefs
import app.core.ButtonClickListener
import app.core.ItemData
import app.core.ScreenUtils
import app.core.PlaylistOptions
import app.core.ThemeUtils
import app.core.ViewHolderRegistry
import com.tordevio.larkplayer.module.base.widget.LPButton
import com.tordevio.larkplayer.module.base.widget.LPImageView
import com.tordevio.larkplayer.module.base.widget.LPTextView
import com.tordevio.v4.gui.mixlist.viewholder.AddVideoPlaylistHolder
import com.tordevio.v4.gui.mixlist.viewholder.PlaylistItem
import com.tordevio.v4.gui.mixlist.viewholder.PlaylistVideoViewHolder
import com.bratevia.base.R as BaseR
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class MainVideoPlaylistFragment : MainPlaylistFragment() {

    companion object {
        const val DEFAULT_INDEX3 = 0
    }

    private var guidePercent: Float? = null

    override val sortType: Int
        get() = 0
    override fun getSourceName(): String = "main_video_playlist"

    override val defaultSortBy: Int
        get() = AppPrefs.getPrefs().getInt("KEY_VIDEO_PLAYLIST_SORT_BY", -3)

    override fun showTips(itemCount: Int) {
        super.showTips(itemCount)
        emptyContainer?.let {
            // Computed once and cached, so later height changes do not move the guide. For
            // example, a height of 1000px with 244dp at 732px gives (1000 − 732) / 2 / 1000 =
            // 0.134.
            if (guidePercent == null) {
                guidePercent =
                    (recyclerView.height - ScreenUtils.dpToPx(244f, it.context)) / 2f / recyclerView.height
            }
            it.findViewById<Guideline>(R.id.guide)?.setGuidelinePercent(guidePercent ?: 0.4f)
        }
        // Clears the container's click listener so that only the button below reacts to taps.
        emptyContainer?.setOnClickListener(null)
        emptyContainer?.findViewById<LPImageView>(R.id.iv_tips_image)?.let {
            it.visibility = View.VISIBLE
            it.setImageResource(R.drawable.pic_playlist)
            it.setVectorFillColor(it.context.theme, BaseR.attr.content_weak)
        }
        emptyContainer?.findViewById<LPTextView>(R.id.tv_tips_content)?.let {
            it.visibility = View.VISIBLE
            it.setTextColor(ThemeUtils.resolveThemeColor(it.context.theme, BaseR.attr.content_soft))
            it.setText(R.string.no_playlist_yet)
        }
        emptyContainer?.findViewById<LPButton>(R.id.btn_operation)?.let {
            it.visibility = View.VISIBLE
            it.setIconResource(R.drawable.ic_add)
            it.setText(R.string.create_video_playlist)
        }
        // A second lookup of the same button attaches its click handler.
        emptyContainer?.findViewById<LPButton>(R.id.btn_operation)?.let {
            it.visibility = View.VISIBLE
            it.setOnClickListener(ButtonClickListener(it, 2))
        }
    }

    override fun saveSortBy(sortBy: Int) {
        AppPrefs.getPrefs().edit()
            .putInt("KEY_VIDEO_PLAYLIST_SORT_BY", sortBy).apply()
    }


    override fun getPlaylists(): ArrayList<Int?> {
        // Empty, so the base list holds no built-in types and only the user's playlists are shown.
        return ArrayList()
    }

    override fun toList(list: List<PlaylistItem>): List<ItemData> {
        // An empty input gives no rows at all, not even the add row.
        if (list.isEmpty()) {
            return emptyList()
        }
        val dataList: MutableList<ItemData> = mutableListOf()
        val addData = AddSongPlaylistData()
        dataList.add(ItemData(
                ViewHolderRegistry.getViewHolderOrDefault(AddVideoPlaylistHolder::class.java),
                addData, sourceName, null))
        list.forEach {
            // Each playlist row gets its own PlaylistOptions bound to this fragment.
            val binding =
                PlaylistOptions(this@MainVideoPlaylistFragment)
            dataList.add(ItemData(
                ViewHolderRegistry.getViewHolderOrDefault(
                    PlaylistVideoViewHolder::class.java),
                it, null, binding))
        }
        return dataList
    }
}
