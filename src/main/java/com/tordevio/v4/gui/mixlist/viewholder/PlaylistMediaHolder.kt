/*
 * Binds a MediaWrapper, or null, to the layout's mediaWrapper variable; executePendingBindings is
 * not called, so the layout updates on its next binding pass.
 */
package com.tordevio.v4.gui.mixlist.viewholder

import android.content.Context
import app.core.MediaItemBinding4
import com.tordevio.larkplayer.media.MediaWrapper
import com.tordevio.v4.gui.mixlist.BaseViewBindingHolder

class PlaylistMediaHolder(context: Context, val binding: MediaItemBinding4) :
    BaseViewBindingHolder<MediaWrapper>(context, binding) {

    override fun onBindData(data: Any?) {
        binding.mediaWrapper = data as MediaWrapper?
    }
}
