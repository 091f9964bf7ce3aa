/*
 * Binds the search audio header: its text, a play button state and a click handler. The header
 * text comes from data, and the media list comes from extra. The click handler receives only the
 * non-null MediaWrapper entries, and the pending bindings are flushed at the end.
 */
package com.tordevio.v4.gui.mixlist.viewholder

import android.content.Context
import com.tordevio.larkplayer.media.MediaWrapper
import com.tordevio.v4.gui.mixlist.BaseViewBindingHolder
import com.bratevia.base.R
import app.core.BaseBinding
import app.core.ClickHandler2
import app.core.PlayButtonBinding

class SearchAudioHeadViewHolder(context: Context, val binding: BaseBinding) :
    BaseViewBindingHolder<String>(context, binding) {

    override fun onBindData(data: Any?) {
        val s = data as String?
        val bd = binding as PlayButtonBinding
        bd.setText(s ?: "")

        val raw = extra as? MutableList<*>
        // Entries that are null or are not MediaWrapper are dropped. For example, [null, null]
        // yields an empty list, which the handler still receives.
        val list = raw?.mapNotNull { it as? MediaWrapper }
        // set only when the list has entries and none of them is present
        val paused = !raw.isNullOrEmpty() && raw.all { it == null }
        // A null or empty extra counts as playing, so the button shows its normal state.
        bd.setPlaying(!paused)
        // The paused state uses the weak content color, and the playing state uses the main color.
        bd.playIcon.setVectorFillColor(context.theme, if (paused) R.attr.content_weak else R.attr.content_main)
        bd.container.setOnClickListener(
            ClickHandler2(
                20,
                list
            )
        )
        bd.executePendingBindings()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
