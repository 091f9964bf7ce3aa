/*
 * Playlist card for a horizontal home list: the constructor sets the click handler, makes the row
 * wrap its content and sizes the cover square from the screen width. The holder declares itself
 * reportable, and both report and binding only pass values to Assertions.assertValid.
 */
package com.tordevio.v4.gui.mixlist.viewholder

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.core.AnalyticsEvent
import app.core.AppUtils2
import app.core.Assertions
import app.core.ClickHandler2
import app.core.DataBindingBase
import app.core.Exposable
import app.core.MediaItemBinding3
import app.core.UiUtils
import com.tordevio.v4.gui.mixlist.BaseViewBindingHolder

class HomePlaylistItemViewHolder(
  context: Context,
  val binding: DataBindingBase
) : BaseViewBindingHolder<Any>(context, binding), Exposable {

  companion object {
    const val VIEW_TYPE = 0
  }

  init {
    binding.let {
      // The cast assumes the binding is a MediaItemBinding3; any other type throws
      // ClassCastException.
      val binding = it as MediaItemBinding3
      binding.clickListener = ClickHandler2(14, this)
      val padding = UiUtils.dpToPx(12)
      val space = UiUtils.dpToPx(16)
      // Screen width minus 12 dp padding on each side and a 16 dp gap, divided by 2.5 so two and a
      // half cards fit; at 1 px per dp a 360 px screen gives (360 - 24 - 16) / 2.5 = 128 px.
      val width = (AppUtils2.getScreenWidth(context) - padding * 2 - space).toFloat() / 2.5f

      // 调整播放列表的item宽度
      itemView.layoutParams = RecyclerView.LayoutParams(
        RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT
      )

      // 给定图片大小
      val coverLp = binding.iconView.layoutParams
      val constraintLayoutParams = if (coverLp is ConstraintLayout.LayoutParams) {
        coverLp
      } else null
      constraintLayoutParams?.let {
        it.width = width.toInt()
        it.height = width.toInt()
      }
      binding.iconView.layoutParams = constraintLayoutParams
    }
  }

  override fun report(event: AnalyticsEvent) {
    Assertions.assertValid(item)
  }

  override fun isReportable() = true

  override fun onBindData(data: Any?) {
    Assertions.assertValid(data)
  }
}
