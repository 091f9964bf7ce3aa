/*
 * Video card for a horizontal home list: the constructor makes the row wrap its content, sizes the
 * thumbnail square from the screen width, and sets click and long-click handlers tied to this
 * holder. Binding sets the MediaWrapper and flushes pending bindings at once.
 */
package com.tordevio.v4.gui.mixlist.viewholder

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.core.AppUtils2
import app.core.ClickHandler2
import app.core.HolderLongClickListener
import app.core.MediaItemBinding5
import app.core.UiUtils
import com.tordevio.larkplayer.media.MediaWrapper
import com.tordevio.v4.gui.mixlist.BaseViewBindingHolder

class HomeVideoItemViewHolder(
  context: Context,
  val binding: MediaItemBinding5
) : BaseViewBindingHolder<MediaWrapper>(context, binding) {

  companion object {
    const val VIEW_TYPE = 0
  }

  init {
    // 调整item宽度
    itemView.layoutParams = RecyclerView.LayoutParams(
      RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT
    )

    // 给定图片大小
    val coverLp = binding.ckMediaThumb.layoutParams
    val clp = if (coverLp is ConstraintLayout.LayoutParams) {
      coverLp
    } else null
    val padding = UiUtils.dpToPx(16)
    val space = UiUtils.dpToPx(16)
    // Screen width minus 16 dp padding on each side and a 16 dp gap, divided by 2.5 so two and a
    // half cards show; at 1 px per dp a 360 px screen gives (360 - 32 - 16) / 2.5 = 124.8,
    // truncated to 124 px.
    val width = (AppUtils2.getScreenWidth(context) - padding * 2 - space).toFloat() / 2.5f
    clp?.let {
      it.width = width.toInt()
      it.height = width.toInt()
    }
    binding.ckMediaThumb.layoutParams = clp

    itemView.setOnClickListener(
      ClickHandler2(15, this)
    )

    itemView.setOnLongClickListener(
      HolderLongClickListener(this, 5)
    )
  }

  override fun onBindData(data: Any?) {
    binding.media = (data as MediaWrapper?)
    binding.executePendingBindings()
  }
}
