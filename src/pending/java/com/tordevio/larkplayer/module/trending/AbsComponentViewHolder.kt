package com.tordevio.larkplayer.module.trending

import android.content.Context
import android.view.View
import app.core.BaseViewHolder

/**
 * Base for holders that bind a whole RemoteComponent rather than a single content.
 */
abstract class AbsComponentViewHolder(context :Context, itemView :View)
 : BaseViewHolder(context, itemView) {
    companion object {
        const val DEFAULT_STATE = 0
    }
}
