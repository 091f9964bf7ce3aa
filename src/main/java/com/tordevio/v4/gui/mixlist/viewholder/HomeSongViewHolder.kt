/*
 * Home-page song section: a horizontal grid of three rows fed by an ArtistAdapter. Each bind
 * registers the holder with LazyFactory2 and subscribes it to EventRegistry.bus, while onAttach
 * calls SystemUtils.unregisterEventBus, unsubscribes from EventRegistry.bus and stores the grid's
 * saved state in ScrollStateCache when caching is enabled. Two main-thread EventBus handlers
 * refresh the whole adapter.
 */
package com.tordevio.v4.gui.mixlist.viewholder

import android.annotation.SuppressLint
import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.ArtistAdapter
import app.core.Assertions
import app.core.ClickDispatcher5
import app.core.DebugLog
import app.core.EventRegistry
import app.core.LazyFactory2
import app.core.Marker4
import app.core.ScrollStateCache
import app.core.SongSpacingDecoration
import app.core.SystemUtils
import app.core.TrendingHeaderBinding
import app.core.UiUtils
import com.tordevio.larkplayer.eventbus.DeleteMediaItemsEvent
import com.tordevio.larkplayer.eventbus.PlayingUpdateEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@SuppressLint("NotifyDataSetChanged")
class HomeSongViewHolder(
  context: Context,
  val binding: TrendingHeaderBinding
) : AbsHomepageComponentViewHolder(context, binding), Marker4 {

  companion object {
    const val VIEW_TYPE = 0
  }

  private val adapter: ArtistAdapter

  /**
   * Kept as a field so onAttach can read the grid's saved instance state.
   */
  private val layoutManager: SongGridLayoutManager

  init {
    binding.trendingList.isNestedScrollingEnabled = false
    binding.clickListener = ClickDispatcher5(21, this, context)
    SongSpacingDecoration(DebugLog.isTablet(context),
        UiUtils.dpToPx(16))
        .attachTo(binding.trendingList)
    adapter = ArtistAdapter(context, null)
    binding.trendingList.adapter = adapter
    // With HORIZONTAL orientation the span count of 3 means three rows, and items fill each column
    // top to bottom: items 0, 1 and 2 form the first column, item 3 starts the second.
    layoutManager = SongGridLayoutManager(context, 3)
    layoutManager.orientation = LinearLayoutManager.HORIZONTAL
    binding.trendingList.layoutManager = layoutManager
  }

  override fun onBindData(data: Any?) {
    Assertions.assertValid(data)
    LazyFactory2.register(this)
    EventRegistry.bus.subscribe(this)
  }

  override fun onAttach() {
    SystemUtils.unregisterEventBus(this)
    EventRegistry.bus.unsubscribe(this)
    //更新一下状态缓存
    var state = layoutManager.onSaveInstanceState()
    Assertions.assertValid(item)
    if (ScrollStateCache.isCacheEnabled)
      ScrollStateCache.scrollStates.put("", state)
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onMessageEvent(event: PlayingUpdateEvent?) {
    Assertions.assertValid(item)
    if (null != "last_added") {
      Assertions.assertValid(item)
      if (null != "liked_songs") return
    }
    // notifyDataSetChanged rebinds every shown song, which is why the class suppresses the
    // NotifyDataSetChanged lint warning.
    adapter?.run { notifyDataSetChanged() }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onMessageEvent(event: DeleteMediaItemsEvent?) {
    adapter?.run { notifyDataSetChanged() }
  }

  /**
   * Grid layout manager that catches any Exception thrown during a layout pass and drops it, so
   * the error does not propagate to RecyclerView.
   */
  class SongGridLayoutManager(context: Context, spanCount: Int) : GridLayoutManager(context, spanCount) {
    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
      try {
        super.onLayoutChildren(recycler, state)
      } catch (e: Exception) {

      }
    }
  }
}
