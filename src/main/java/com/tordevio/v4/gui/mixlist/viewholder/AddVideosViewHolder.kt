/*
 * A row whose item view sends clicks to a ClickDispatcher5 built with this holder and the context.
 * Binding only casts the data to PlaylistInfo; a null value passes.
 */
package com.tordevio.v4.gui.mixlist.viewholder

import android.content.Context
import android.view.View
import com.tordevio.v4.gui.model.PlaylistInfo
import app.core.ClickDispatcher5
import app.core.ListItemViewHolder

class AddVideosViewHolder(context: Context, itemView: View) : ListItemViewHolder(context, itemView) {

    init {
        itemView.setOnClickListener(ClickDispatcher5(19, this, context))
    }

    override fun onBindData(data: Any?) {
        data as PlaylistInfo?
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
