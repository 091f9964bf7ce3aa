/*
 * Binds a MediaWrapper to a row that shows its title and artist names; a null item leaves the
 * row's earlier text in place.
 */
package com.tordevio.v4.gui.fragment.media

import android.content.Context
import app.core.MediaOverwriteBinding
import com.tordevio.larkplayer.media.MediaWrapper
import com.tordevio.v4.gui.mixlist.BaseViewBindingHolder

class MediaOverwriteViewHolder(context: Context, val binding: MediaOverwriteBinding) :
    BaseViewBindingHolder<MediaWrapper>(context, binding){

  override fun onBindData(dataObj: Any?) {
    val data = dataObj as MediaWrapper?
    data?.let {
      binding.apply {
        labelName.text = data.title
        // Null artist names show as empty text.
        labelArtistName.text = data.joinedArtistNames ?: ""
      }
    }
  }
}
