/*
 * A loading row whose view never changes, so binding ignores obj.
 */
package com.tordevio.v4.gui.mixlist.viewholder

import android.content.Context
import android.view.View
import app.core.ListItemViewHolder

class LoadingViewHolder(context: Context, itemView: View) : ListItemViewHolder(context, itemView) {

    override fun onBindData(obj: Any?) {
    }
}
