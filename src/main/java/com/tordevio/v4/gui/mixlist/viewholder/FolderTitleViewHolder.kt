/*
 * Header row that binds a String title into BaseTitleBinding; null data skips the let block and
 * leaves the previously bound text on screen.
 */
package com.tordevio.v4.gui.mixlist.viewholder

import android.content.Context
import app.core.BaseTitleBinding
import com.tordevio.v4.gui.mixlist.BaseViewBindingHolder

class FolderTitleViewHolder(
  context: Context,
  val binding: BaseTitleBinding
) : BaseViewBindingHolder<String>(context, binding) {

  override fun onBindData(data: Any?) {
    (data as String?)?.let {
      binding.text = it
      binding.executePendingBindings()
    }
  }
}
