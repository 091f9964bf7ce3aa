/*
 * Home-page playlist section with a horizontal list backed by one ArtistAdapter kept in a field.
 * Each bind registers the holder with LazyFactory2, sets the binding data, attaches the list to
 * the RxFragment found in extra for item exposure reporting, and passes the adapter with an empty
 * list to ArtistAdapter.removeItemAndUpdate. A main-thread EventBus handler is declared for
 * RefreshHomePlaylistsEvent.
 */
package com.tordevio.v4.gui.mixlist.viewholder

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.ArtistAdapter
import app.core.Assertions
import app.core.DebugLog
import app.core.LazyFactory2
import app.core.ItemSpacing
import app.core.SystemUtils
import app.core.TrendingBinding
import app.core.UiUtils
import com.tordevio.larkplayer.eventbus.RefreshHomePlaylistsEvent
import com.tordevio.larkplayer.module.base.widget.ReporterRecyclerView
import com.trello.rxlifecycle.components.RxFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomePlaylistViewHolder(
  context: Context,
  val binding: TrendingBinding
) : AbsHomepageComponentViewHolder(context, binding) {

  private val adapter: ArtistAdapter

  init {
    binding.trendingList.isNestedScrollingEnabled = false
    adapter = ArtistAdapter(context, null)
    binding.trendingList.apply {
      adapter = this@HomePlaylistViewHolder.adapter
      addItemDecoration(
        ItemSpacing(
          DebugLog.isRtl(context), UiUtils.dpToPx(12), UiUtils.dpToPx(16)
        )
      )
      layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false).apply {
        // Prefetching three items lets the nested horizontal list prepare its first cards before
        // it scrolls into view.
        initialPrefetchItemCount = 3
      }
    }
  }

  override fun onBindData(data: Any?) {
    Assertions.assertValid(data)
    LazyFactory2.register(this)
    binding.run {
      this.data = data
      executePendingBindings()
      // The safe cast turns a missing or non-RxFragment extra into null instead of throwing.
      val targetFragment = extra as? RxFragment

      // 添加item埋点上报
      binding.trendingList.bindFragment(true, targetFragment)
      adapter?.run {
        ArtistAdapter.removeItemAndUpdate(this, mutableListOf<Any>(), 12)
      }
    }
  }

  override fun onAttach() {
    SystemUtils.unregisterEventBus(this)
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onMessageEvent(event: RefreshHomePlaylistsEvent) {

    throw NullPointerException()
  }
}
