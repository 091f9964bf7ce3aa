/*
 * Binds one RecommendAppInfo into a tile sized so that four tiles share the screen width left
 * after 68dp of padding. It loads the cover with a placeholder chosen by theme and flushes the
 * data binding right away.
 */
package com.tordevio.larkplayer.module.trending

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.tordevio.larkplayer.data.RecommendAppInfo
import com.tordevio.v4.gui.mixlist.BaseViewBindingHolder

import app.core.DiscoverItemBinding
import app.core.ClickDispatcher5
import app.core.AppUtils2
import app.core.UiUtils
import app.core.GlideImageUtils
import app.core.AppHelper3

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class DiscoverItemViewHolder(
    context: Context, val binding: DiscoverItemBinding
) : BaseViewBindingHolder<RecommendAppInfo>(context, binding) {

    init {
        // For example, on a 1080-pixel screen where 68dp is 204 pixels, each tile is (1080 - 204)
        // / 4 = 219 pixels wide, and the fraction is cut off by toInt.
        val itemWidth = (AppUtils2.getScreenWidth(context) - HORIZONTAL_PADDING) / 4f
        (itemView.layoutParams as? RecyclerView.LayoutParams)?.width = itemWidth.toInt()
        binding.clickListener = ClickDispatcher5(6, this, context)
    }

    override fun onBindData(dataObj: Any?) {
        val data = dataObj as RecommendAppInfo?
        val item = data
        if (item != null) {
            binding.setAppInfo(item)
            // Theme id 2000 picks the day cover placeholder, and any other id picks the night one.
            val placeholder = if (AppHelper3.getThemeId(context) == 2000)
                R.drawable.ic_website_cover_day else R.drawable.ic_website_cover_night
            GlideImageUtils.loadResource(context, item.cover, placeholder, binding.cover)
            // Applies the bound values now instead of on the next frame, so a recycled tile does
            // not briefly show the previous app.
            binding.executePendingBindings()
        }
    }

    companion object {
        val HORIZONTAL_PADDING = UiUtils.dpToPx(68)
    }
}
