/*
 * A blank spacer row whose height is the bound Int in pixels; null collapses it to 0.
 */
package com.tordevio.v4.gui.mixlist.viewholder

import android.content.Context
import android.view.View
import app.core.ListItemViewHolder

class SpaceViewHolder(context: Context, itemView: View) : ListItemViewHolder(context, itemView) {
    override fun onBindData(data: Any?) {
        val height = data as Int?
        itemView.layoutParams.height = height ?: 0
    }
}
