package com.tordevio.larkplayer.module.base.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.CenteredSmoothScroller
import app.core.TaskRunnable

/**
 * Layout manager that scroll to given position at center of RecyclerView.
 *
 * @param context context of RecyclerView.
 */
class CenterLayoutManager @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null,
  defStyleAttr: Int = 0, defStyleRes: Int = 0
) : LinearLayoutManager(context, attrs, defStyleAttr, defStyleRes) {
  /**
   * Compute offset to center selected position.
   *
   * @param position of selected item.
   * @return pixels to scroll horizontally or vertically
   * depending on RecyclerView orientation.
   */
  fun computeCenterOffset(position: Int): Int {
    val child = findViewByPosition(position)
    // Offset that centres the child. For example, a 1080px list and a 200px child give 440. It is
    // 0 while the child is not laid out.
    return if (child == null || width == 0 || child.width == 0) 0 else width / 2 - child.width / 2
  }

  override fun scrollToPosition(position: Int) {
    super.scrollToPosition(position)
    val offset = computeCenterOffset(position)
    scrollToPositionWithOffset(position, offset)
    // A zero offset usually means the target was not measured yet. A task carrying the position is
    // posted on a visible child so it runs later on the UI thread.
    if (offset == 0) {
      findViewByPosition(findFirstVisibleItemPosition())
        ?.post(TaskRunnable(position, 3, this))
    }
  }

  override fun smoothScrollToPosition(
    recyclerView: RecyclerView?,
    state: RecyclerView.State?,
    position: Int
  ) {
    // With no RecyclerView, no scroll is started.
    recyclerView?.let {
      val scroller = CenteredSmoothScroller(it.context)
      scroller.targetPosition = position
      startSmoothScroll(scroller)
    }
  }

}
