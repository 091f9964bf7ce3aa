package com.tordevio.v4.gui.mixlist.viewholder

import android.content.Context
import android.view.View
import app.core.ListItemViewHolder

/**
 * A section of a search page, such as hot searches or the search history.
 */
abstract class AbsPageComponentViewHolder(context: Context, itemView: View) :
    ListItemViewHolder(context, itemView)
