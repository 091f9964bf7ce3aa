/*
 * Shows a titled horizontal row of chart playlist cards and refreshes them when music starts
 * playing. onBindData registers with the event bus, takes its contents from
 * ClickLogger.extractItems, hides the row if there are none, builds ItemData entries for the
 * nested ArtistAdapter, and restores then drops the scroll state saved under source and title.
 * Scroll state is saved whenever scrolling comes to rest and again in onAttach. onAttach also
 * registers with the bus and onDetach unregisters. A MusicPlayEvent with playing set redraws the
 * list 500 ms later.
 */
package com.tordevio.larkplayer.module.trending

import android.content.Context
import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tordevio.larkplayer.eventbus.MusicPlayEvent
import com.tordevio.larkplayer.module.base.widget.LPTextView
import com.tordevio.larkplayer.module.base.widget.ReporterRecyclerView
import com.tordevio.v4.gui.mixlist.viewholder.EmptyViewHolder
import com.tordevio.v4.gui.model.RemoteComponent
import app.core.ArtistAdapter
import app.core.BannerExtra
import app.core.BiometricPromptHelper
import app.core.ClickLogger
import app.core.DebugLog
import app.core.EventBusUtils
import app.core.ItemData
import app.core.ItemSpacing
import app.core.PendingUpdateHolder
import app.core.StateMap
import app.core.SystemUtils
import app.core.TopOffsetDecoration
import app.core.UiUtils
import app.core.ViewHolderRegistry
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class ChartPlaylistComponentViewHolder(context: Context, itemView: View) :
    AbsComponentViewHolder(context, itemView) {
    val recyclerView: ReporterRecyclerView? = itemView.findViewById(R.id.list)
    val titleView: LPTextView? = itemView.findViewById(R.id.tittle)
    val layoutManager: LinearLayoutManager =
        LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    val adapter: ArtistAdapter = ArtistAdapter(context, null)
    val trackHelper: BiometricPromptHelper
    /**
     * Title of the last bound component; it is the key for saving and restoring scroll state.
     */
    var currentTitle: String? = null

    override fun onBindData(data: Any?) {
        val component = data as RemoteComponent?
        EventBusUtils.register(this)
        if (component != null) {
            // Unlike the artist row, this row leaves the choice of contents to
            // ClickLogger.extractItems.
            val remoteContents= ClickLogger.extractItems(component)
            if (remoteContents.isEmpty()) {
                itemView.visibility = View.GONE
            } else {
                itemView.visibility = View.VISIBLE
                val items: MutableList<ItemData?> = ArrayList()
                val bannerExtra = extra as? BannerExtra
                if (bannerExtra != null) {
                    // This changes the shared extra, so every child item built below carries
                    // "CHART_PLAYLIST".
                    bannerExtra.contentType = "CHART_PLAYLIST"
                }
                for (content in remoteContents) {
                    // The child holder class follows contentType; any type not listed falls back
                    // to EmptyViewHolder.
                    val holderClass = when (content.contentType) {
                        "ARTIST" -> ArtistContentViewHolder::class
                        "PLAYLIST" -> PlaylistContentViewHolder::class
                        "CHART_PLAYLIST" -> ChartPlaylistContentViewHolderA::class
                        else -> EmptyViewHolder::class
                    }
                    items.add(
                        ItemData(
                            ViewHolderRegistry.getViewHolderOrDefault(holderClass.java),
                            content,
                            source,
                            bannerExtra
                        )
                    )
                }
                recyclerView?.let {
                    it.bindFragment(
                        true,
                        bannerExtra?.fragment
                    )
                }
                if (adapter != null) {
                    adapter.removeItemAndUpdate(items)
                }
                if (titleView != null) {
                    titleView.text = component.title
                }
                val title = component.title
                currentTitle = title
                if (title != null) {
                    // Restores the state saved for this source and title before the entry is
                    // dropped.
                    layoutManager?.onRestoreInstanceState(
                        PendingUpdateHolder.getSavedState(
                            source,
                            title
                        )
                    )
                    // The entry is removed from the source's map, keyed by source or "trending",
                    // so it is not restored again on a later bind.
                    val rootState: StateMap<String, Parcelable?>? = PendingUpdateHolder.savedStates.getOrDefault(
                        source ?: "trending",
                        null
                    ) as StateMap<String, Parcelable?>?
                    rootState?.remove(title)
                }
            }
        }
    }

    override fun onAttach() {
        val layoutManagerState: Parcelable? =
            layoutManager?.onSaveInstanceState()
        if (layoutManagerState != null) {
            // A LinearLayoutManager returns its own SavedState, which is why this cast holds.
            PendingUpdateHolder.saveState(
                source,
                currentTitle,
                layoutManagerState as LinearLayoutManager.SavedState
            )
        }
        EventBusUtils.register(this)
    }

    override fun onDetach() {
        SystemUtils.unregisterEventBus(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MusicPlayEvent) {
        if (event.playing) {
            // The refresh is posted on the list 500 ms after the event, and notifyDataSetChanged
            // rebinds every visible card.
            recyclerView?.postDelayed({ adapter.notifyDataSetChanged() }, 500L)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    init {
        // RTL-aware spacing built from 12, 16 and 28 dp.
        val itemSpacing: ItemSpacing = ItemSpacing(
            DebugLog.isRtl(context),
            UiUtils.dpToPx(12),
            UiUtils.dpToPx(16),
            UiUtils.dpToPx(28)
        )
        recyclerView?.layoutManager = layoutManager
        recyclerView?.adapter = adapter
        recyclerView?.addItemDecoration(itemSpacing)
        // Saves the scroll position each time the user's scroll comes to rest.
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(view: RecyclerView, newState: Int) {
                // State is read on every scroll state change but stored only when the new state is
                // idle.
                val state: Parcelable? = layoutManager.onSaveInstanceState()
                if (newState == RecyclerView.SCROLL_STATE_IDLE && state != null) {
                    PendingUpdateHolder.saveState(
                        source,
                        currentTitle,
                        state as LinearLayoutManager.SavedState
                    )
                }
            }
        })
        // Adds an 11 dp top offset to the list.
        TopOffsetDecoration(UiUtils.dpToPx(11)).attachTo(recyclerView)
        // A global flag that this holder also sets; PendingUpdateHolder shares it with the other
        // rows.
        PendingUpdateHolder.restorable = true
        trackHelper = BiometricPromptHelper()
    }
}
