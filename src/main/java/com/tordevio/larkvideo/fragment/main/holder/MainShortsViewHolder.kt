/*
 * Binds a MediaWrapper into one cell of the main shorts grid, showing its duration, cover image
 * and a small badge. The click and long-click handlers are registered once when the holder is
 * built, not on every bind. The badge shows the source platform's icon while the item plays
 * normally, and switches to a tinted warning icon when it does not. getThumbnailView exposes the
 * cover view to MediaItemView callers.
 */
package com.tordevio.larkvideo.fragment.main.holder

import android.content.Context
import android.view.View
import app.core.ListItemViewHolder
import app.core.ClickActionHandler2
import app.core.FacebookMediaFilter
import app.core.HolderLongClickListener
import app.core.InstagramMediaFilter
import app.core.KwaiMediaFilter
import app.core.MediaItemView
import app.core.ShortVideoFilter
import app.core.SnapchatMediaFilter
import app.core.SystemUtils
import app.core.TiktokMediaFilter
import app.core.ViewUtils
import app.core.setClickAction
import com.tordevio.larkplayer.media.MediaWrapper
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R
import app.core.MainShortsItemBinding

class MainShortsViewHolder(context: Context, val binding: MainShortsItemBinding) : ListItemViewHolder(context, binding.root), MediaItemView {

    init {
        binding.root.apply {
            setOnLongClickListener(HolderLongClickListener(this@MainShortsViewHolder, 1))
            setClickAction(ClickActionHandler2(5, this@MainShortsViewHolder))
        }
    }

    override fun getThumbnailView(): View = binding.ivCover
    override fun onBindData(data: Any?) {
        // The cast accepts null, and the safe call on durationText tolerates it.
        val item = data as MediaWrapper?

        binding.apply {
            tvTime.text = item?.durationText
            SystemUtils.loadMediaCover(ivCover, item, null)
        }

        // Zero means the item has no playback error; any other value takes the warning branch.
        if (item!!.playErrorStatus == 0) {
            binding.ivBrand.apply {
                // A recycled holder may still carry the warning tint from an earlier item in
                // error, so it is cleared before a brand icon is set.
                clearColorFilter()
                // sourceType is compared with each filter constant in order, and the first match
                // wins; for example, the TikTok type shows ic_folder_tiktok, and any unmatched
                // type shows ic_folder_default.
                when (item.sourceType) {
                    KwaiMediaFilter.TYPE -> setImageResource(R.drawable.ic_folder_kwai)
                    InstagramMediaFilter.TYPE -> setImageResource(R.drawable.ic_folder_instgram)
                    FacebookMediaFilter.TYPE -> setImageResource(R.drawable.ic_folder_facebook)
                    SnapchatMediaFilter.TYPE -> setImageResource(R.drawable.ic_folder_snapchat)
                    ShortVideoFilter.TYPE_NAME -> setImageResource(R.drawable.ic_folder_alvatix)
                    TiktokMediaFilter.TYPE -> setImageResource(R.drawable.ic_folder_tiktok)
                    else -> setImageResource(R.drawable.ic_folder_default)
                }
            }
        } else {
            binding.ivBrand.apply {
                setImageResource(R.drawable.ic_attention_tag)
                // Colors the warning icon from the warn_content attribute of this holder's theme.
                setVectorFillColor(this@MainShortsViewHolder.context.theme, com.bratevia.base.R.attr.warn_content)
            }
        }
    }
    companion object {
        const val DEFAULT_INDEX = 0
    }
}
