/*
 * Renders one theme-mode row and attaches its click listener once at construction. Each bind sets
 * the title from the item's string resource, and the checked state sets the title's activated flag
 * and shows the check icon only on the checked row.
 */
package com.tordevio.v4.gui.fragment.bottomsheet

import android.content.Context
import android.view.View
import app.core.ClickDispatcher
import app.core.ModeItem
import app.core.ModeItemBinding
import com.tordevio.v4.gui.mixlist.BaseViewBindingHolder

class ModeItemViewHolder(context: Context, val binding: ModeItemBinding) :
  BaseViewBindingHolder<ModeItem>(context, binding) {

  init {
    binding.root.setOnClickListener(ClickDispatcher(29, this))
  }

  override fun onBindData(data: Any?) {
    val item = data as ModeItem?
    if (item != null) {
      val context = this.context
      binding.tvTitle.run {
        setText(context.getString(item.titleRes))
        setAttrColorList(context.theme, intArrayOf(com.bratevia.base.R.attr.positive_content, com.bratevia.base.R.attr.content_soft))
        isActivated = item.checked
      }
      // GONE rather than INVISIBLE, so unchecked rows keep no space for the icon.
      binding.ivCheck.visibility = if (item.checked) View.VISIBLE else View.GONE
    }
  }

  companion object {
    const val VIEW_TYPE: Int = 0
  }

}
