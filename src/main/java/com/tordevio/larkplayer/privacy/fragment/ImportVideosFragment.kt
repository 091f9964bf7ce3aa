/*
 * Lists every media item from PlaylistManager as a checkable row so the user can pick videos to
 * lock, and keeps a select-all header in step with those choices. getSearchItems builds and sorts
 * the rows once and caches them in itemCache, and onSearchResult puts headerItem first whenever
 * results exist. Checking a row or toggling select-all writes the flag into that row's
 * SelectionExtra and then calls updateSelectionState, which recomputes the toolbar count, whether
 * the lock button is enabled and the header state. The toolbar and button stay null until
 * onActivityCreated runs, so updates made before then leave them unchanged.
 */
package com.tordevio.larkplayer.privacy.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import app.core.AppPrefs
import com.tordevio.larkplayer.gui.helpers.MediaComparators
import app.core.ViewHolderRegistry
import app.core.ClickDispatcher
import app.core.ItemData
import app.core.OnItemCheckListener
import app.core.Pair2
import app.core.PlaylistManager
import app.core.ScreenUtils
import app.core.SelectAllState
import app.core.SelectionExtra
import com.tordevio.larkplayer.app.LarkPlayerApplication
import com.tordevio.larkplayer.media.MediaWrapper
import com.tordevio.larkplayer.module.base.widget.LPButton
import com.tordevio.larkplayer.module.base.widget.scrollbar.RecyclerViewScrollBar
import com.tordevio.larkplayer.privacy.dialog.LockLoadingDialog
import com.tordevio.larkplayer.privacy.viewholder.MultiplePrivacyTitleViewHolder
import com.tordevio.larkplayer.privacy.viewholder.MultiplePrivacyVideoViewHolder
import com.tordevio.larkplayer.privacy.viewholder.PrivacySearchBarViewHolder
import com.tordevio.v4.gui.mixlist.BaseSearchListFragment
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R
import java.util.Collections
import com.bratevia.base.R as BaseR

class ImportVideosFragment : BaseSearchListFragment(), OnItemCheckListener {

    private var toolbar: Toolbar? = null
    private var lockButton: LPButton? = null
    @JvmField
    var lockLoadingDialog: LockLoadingDialog? = null
    /**
     * Rows built by getSearchItems; once set it is never rebuilt, so later loads reuse the same
     * row objects and their selection flags, and updateSelectionState counts selections from here.
     */
    var itemCache: ArrayList<ItemData>? = null
    /**
     * Passed unchanged to MediaComparators.create; its sign also decides the sort direction below.
     */
    private val itemSpacing = AppPrefs.getVideoSortBy()
    /**
     * When itemSpacing is zero or negative, the comparator from MediaComparators is applied in reverse
     * order.
     */
    private val sortDirection = if (itemSpacing > 0) 1 else -1
    /**
     * Select-all row, built once so its SelectAllState lasts across searches; its extra is null,
     * so selectAll and the selection counts pass over it.
     */
    private val headerItem: ItemData

    init {
        val context = LarkPlayerApplication.instance
        val spacing = context.resources.getDimensionPixelSize(R.dimen.spacing_normal)
        val padding = Rect(spacing, 0, spacing, 0)
        headerItem = ItemData(
            MultiplePrivacyTitleViewHolder::class,
            SelectAllState(padding, this),
            null,
            null
        )
    }

    override fun getLayoutRes(): Int = R.layout.fragment_import_videos

    override fun getHolderClass(): Class<*> = PrivacySearchBarViewHolder::class.java

    override fun getSourceName(): String = "import_videos"

    /**
     * An out-of-range position is ignored; after the flag is stored, only one row is refreshed,
     * not the whole list.
     */
    override fun onItemChecked(position: Int, selected: Boolean) {
        val listAdapter = adapter
        val item = listAdapter.currentList.getOrNull(position) ?: return
        ((item as? ItemData)?.extra as? SelectionExtra)?.selected = selected
        updateSelectionState(adapter.currentList, false)
    }

    /**
     * Both the status bar and the navigation bar are taken out of light mode each time the page
     * becomes visible.
     */
    override fun startVisibleTracking() {
        super.startVisibleTracking()
        val activity = activity
        activity?.run {
            ScreenUtils.setStatusBarLightMode(this, false)
            ScreenUtils.setNavigationBarLightMode(this, false)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val rootView = view ?: return
        toolbar = rootView.findViewById(R.id.toolbar)
        lockButton = rootView.findViewById(R.id.btn_lock_in)
        rootView.findViewById<RecyclerViewScrollBar>(R.id.list_scroll_bar)
        val whiteSolid = Pair(BaseR.attr.white_solid, BaseR.attr.black_solid)
        lockButton?.setFillColorForState(16, whiteSolid)
        (activity as? AppCompatActivity)?.run {
            setSupportActionBar(toolbar)
            ScreenUtils.setupToolbar(toolbar, this)
        }
        lockButton?.run {
            setOnClickListener(ClickDispatcher(13, this@ImportVideosFragment))
        }
    }

    /**
     * The list is built only on the first call, and later calls return the cache even if the
     * library has changed; each row starts unselected and uses the holder registered for
     * MultiplePrivacyVideoViewHolder.
     */
    override fun getSearchItems(): List<ItemData> {
        if (itemCache == null) {
            @Suppress("UNCHECKED_CAST")
            val mediaList = PlaylistManager.getAllMedia() as MutableList<MediaWrapper>
            if (mediaList.isNotEmpty()) {
                // The same comparator is used both ways and only the order flips, e.g. itemSpacing
                // -2 sorts by MediaComparators.create(-2) reversed.
                if (sortDirection == -1) {
                    mediaList.sortWith(Collections.reverseOrder(MediaComparators.create(itemSpacing)))
                } else {
                    mediaList.sortWith(MediaComparators.create(itemSpacing))
                }
            }
            val itemDataList = mediaList.map { media ->
                ItemData(
                    ViewHolderRegistry.getViewHolderOrDefault(MultiplePrivacyVideoViewHolder::class.java),
                    media,
                    null,
                    SelectionExtra(
                        "import_videos",
                        false,
                        this@ImportVideosFragment,
                        ""
                    )
                )
            }
            itemCache = ArrayList(itemDataList)
        }
        return itemCache.orEmpty()
    }

    /**
     * The title count and the lock button use every cached row, but the header state uses only the
     * rows in items, so a filtered list can show the header as all selected while the title counts
     * more.
     */
    fun updateSelectionState(items: List<*>?, updateAll: Boolean) {
        val selectedItems = itemCache.orEmpty().filter { it.extra is SelectionExtra && (it.extra as? SelectionExtra)?.selected == true }
        val selectedList = selectedItems.mapNotNull { it.data as? MediaWrapper }
        val selectedCount = selectedList.size
        activity?.let { context -> toolbar?.title = context.resources?.getString(R.string.multiple_select_hint, selectedCount) }
        (selectedList.isNotEmpty()).let { lockButton?.isEnabled = it }
        val allCount = items?.mapNotNull { (it as? ItemData)?.data as? MediaWrapper }?.size ?: 0
        val visibleSelectedCount = items?.count { (it as? ItemData)?.data is MediaWrapper && ((it as? ItemData)?.extra as? SelectionExtra)?.selected == true } ?: 0
        // 0: none selected, 1: all selected, 2: partly selected
        val selectionState = when {
            // With 4 media rows in items, 0 checked gives 0, 4 checked gives 1 and 2 checked gives
            // 2; with no media rows this first branch wins, so the state is 0.
            visibleSelectedCount == 0 -> 0
            // The header state counts only the selected rows among the items passed in.
            visibleSelectedCount >= allCount -> 1
            else -> 2
        }
        (headerItem.data as? SelectAllState)?.checkedState = selectionState
        // With updateAll, every row is redrawn with the state as payload so all checkboxes match;
        // otherwise only position 1 is refreshed.
        if (updateAll) {
            adapter.notifyItemRangeChanged(0, adapter.itemCount, selectionState)
        } else {
            adapter.notifyItemChanged(1, selectionState)
        }
    }

    /**
     * Rows without a SelectionExtra, such as headerItem, are left untouched.
     */
    override fun selectAll(selectAll: Boolean) {
        adapter.currentList.forEach {
            ((it as? ItemData)?.extra as? SelectionExtra)?.selected = selectAll
        }
        updateSelectionState(adapter.currentList, true)
    }

    /**
     * Only MediaWrapper rows count, so a list holding just the header counts as empty.
     */
    override fun isEmptyList(items: List<*>?): Boolean {
        val selectedItems = items?.mapNotNull { (it as? ItemData)?.data as? MediaWrapper } ?: emptyList()
        return selectedItems.isEmpty()
    }

    override fun onDataLoaded(requestType: Int, offset: Int, items: List<*>?, isRefresh: Boolean) {
        super.onDataLoaded(requestType, offset, items, isRefresh)
        updateSelectionState(items, false)
        // The button is hidden when the cache holds nothing to lock.
        lockButton?.visibility = if (itemCache.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    @Suppress("UNCHECKED_CAST")
    override fun onSearchResult(items: ArrayList<*>) {
        if (items.isNotEmpty()) {
            (items as ArrayList<ItemData?>).add(0, headerItem)
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
