/*
 * Chip for one hot search word: the constructor routes clicks through ClickDispatcher5 and makes
 * the row wrap its content, and binding writes the word's name and activates the chip only for the
 * SPECIAL display style.
 */
package com.tordevio.v4.gui.mixlist.viewholder

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.core.ClickDispatcher5
import app.core.ListItemViewHolder
import com.tordevio.larkplayer.module.base.widget.shape.RoundTextView
import com.tordevio.v4.gui.model.HotWord
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class HotSearchItemViewHolder(context: Context, itemView: View) : ListItemViewHolder(context, itemView) {

    companion object{
        const val VIEW_TYPE = 0
    }

    val wordView: RoundTextView? = itemView.findViewById(R.id.rtv_hot_word)

    init {
        itemView.setOnClickListener(ClickDispatcher5(22,this,context))
        itemView.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
            RecyclerView.LayoutParams.WRAP_CONTENT)
    }

    override fun onBindData(data: Any?) {
        val word = data as HotWord?
        word?.run {
            wordView?.text = this.name
            // Any other style, including null, sets activated to false, which also clears the
            // state left by a previously bound word.
            wordView?.isActivated = "SPECIAL" == this.displayStyle
        }
    }
}
