/*
 * Holds the empty-list placeholder row; it needs no data, so binding does nothing.
 */
package com.tordevio.larkplayer.privacy.viewholder

import android.content.Context
import com.tordevio.v4.gui.mixlist.BaseViewBindingHolder
import app.core.EmptyBinding

class PrivacyEmptyViewHolder(context: Context, val binding: EmptyBinding): BaseViewBindingHolder<Any>(context, binding) {
    override fun onBindData(data: Any?) {
    }
}
