/*
 * An AudioViewHolder whose row actions come from an AudioPlaylistItemHolder built with 1; the
 * override is final, so subclasses keep that choice.
 */
package com.tordevio.v4.gui.mixlist.viewholder

import android.content.Context
import android.view.View
import app.core.AudioPlaylistItemHolder
import app.core.ItemHolder2

open class PlaylistAudioViewHolder(context: Context, itemView: View) :
    AudioViewHolder(context, itemView) {

    final override fun createActionsHolder(itemView: View): ItemHolder2 = AudioPlaylistItemHolder(1, itemView)
}
