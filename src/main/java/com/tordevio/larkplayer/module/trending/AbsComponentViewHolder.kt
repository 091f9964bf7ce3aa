/*
 * Base class for trending component rows; it adds only a DEFAULT_STATE constant of zero to
 * ListItemViewHolder.
 */
package com.tordevio.larkplayer.module.trending

import android.content.Context
import android.view.View
import app.core.ListItemViewHolder

abstract class AbsComponentViewHolder(context :Context, itemView :View)
 : ListItemViewHolder(context, itemView) {
    companion object {
        const val DEFAULT_STATE = 0
    }
}
