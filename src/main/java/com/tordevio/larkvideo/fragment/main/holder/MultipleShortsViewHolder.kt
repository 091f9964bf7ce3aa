/*
 * Binds a MediaWrapper into one cell of the multi-select shorts grid: a selection checkbox,
 * duration, cover and a source or warning icon. The row click goes through ClickDispatcher, which
 * is set once in init. Checkbox changes go through a CheckedChangeListener that is set on every
 * bind.
 */
package com.tordevio.larkvideo.fragment.main.holder

import android.content.Context
import app.core.ListItemViewHolder
import app.core.CheckedChangeListener
import app.core.ClickDispatcher
import app.core.FacebookMediaFilter
import app.core.InstagramMediaFilter
import app.core.KwaiMediaFilter
import app.core.MultipleShortsItemBinding
import app.core.SelectionExtra
import app.core.ShortVideoFilter
import app.core.SnapchatMediaFilter
import app.core.SystemUtils
import app.core.TiktokMediaFilter
import com.tordevio.larkplayer.media.MediaWrapper
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class MultipleShortsViewHolder(context: Context, val binding: MultipleShortsItemBinding)
    : ListItemViewHolder(context, binding.root) {

    init {
        // Registered once per holder; it is not re-attached when the holder is rebound.
        itemView.setOnClickListener(ClickDispatcher(20, this))
    }
    override fun onBindData(data: Any?) {
        // Null data returns early, leaving whatever the views showed from the previous bind.
        val item = data as MediaWrapper? ?: return

        // If extra is missing or not a SelectionExtra, the checkbox shows unchecked.
        val extra = extra as? SelectionExtra
        binding.cbSelect.isChecked = extra?.selected ?: false
        binding.cbSelect.setOnCheckedChangeListener(CheckedChangeListener(7, this))

        binding.apply {
            tvDuration.text = item.durationText
            SystemUtils.loadMediaCover(ivCover, item, null)
        }

        // A nonzero status marks a playback error and shows the warning icon instead of the source
        // icon.
        if (item.playErrorStatus != 0) {
            binding.ivFolderIcon.apply {
                setImageResource(R.drawable.ic_attention_tag)
                setVectorFillColor(this@MultipleShortsViewHolder.context.theme, com.bratevia.base.R.attr.warn_content)
            }
        } else {
            binding.ivFolderIcon.apply {
                // Removes a warning tint left over from a previous item when this recycled view
                // shows a brand icon.
                clearColorFilter()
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
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
