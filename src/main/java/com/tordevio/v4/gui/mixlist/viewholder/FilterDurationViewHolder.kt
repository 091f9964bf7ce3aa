/*
 * Row for the duration filter: the constructor themes the duration view with two colour attributes
 * and sets its activated state once from CustomFolders.shouldFilterVideoByTime(). Each bind then
 * forces the holder's lifecycle to RESUMED, binds the item, and observes its LiveData with this
 * holder as the lifecycle owner.
 */
package com.tordevio.v4.gui.mixlist.viewholder

import android.content.Context
import app.core.ClickActionHandler2
import app.core.FilterDurationBinding
import app.core.FilterDurationItem
import androidx.lifecycle.Lifecycle
import app.core.LiveDataObserver
import app.core.CustomFolders
import app.core.SystemUtils
import com.tordevio.v4.gui.base.BaseLifecycleViewBindingHolder
import com.bratevia.base.R

class FilterDurationViewHolder(
  context: Context,
  val binding: FilterDurationBinding
) : BaseLifecycleViewBindingHolder<FilterDurationItem>(context, binding) {

  init {
    val attrs = intArrayOf(R.attr.positive_content, R.attr.content_soft)
    val theme = context.theme
    val durationView = binding.durationView
    durationView.setAttrColorList(theme, attrs)
    durationView.isActivated = CustomFolders.shouldFilterVideoByTime()
  }

  override fun onBindData(data: Any?) {
    val filterItem = data as FilterDurationItem?
    SystemUtils.isDebugLoggerEnabled()
    // The state is raised to RESUMED before observe is called, because LiveData only delivers
    // values to an owner that is at least STARTED.
    getRegistry().currentState = Lifecycle.State.RESUMED
    filterItem?.let {
      binding.setItem(it)
      binding.executePendingBindings()
      it.liveData.observe(this, LiveDataObserver(23, ClickActionHandler2(21, this)))
    }
  }
}
