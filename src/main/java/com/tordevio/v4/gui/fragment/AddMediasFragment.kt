/*
 * Provides a shared screen for picking media to add. The base search list gets its items from
 * createItems, cached in items on first request. A select-all header is put at the top of every
 * non-empty search result. Each checkbox change, through onItemChecked or selectAll, ends in
 * updateSelectionState. That method counts the selected media to update the toolbar title and the
 * add button, then derives the header's three-way state from the list passed to it. The add button
 * launches the subclass's addSelectedItems in the lifecycle scope.
 */
package com.tordevio.v4.gui.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import app.core.ItemData
import app.core.OnItemCheckListener
import app.core.ScreenUtils
import app.core.SelectAllState
import app.core.SelectionExtra
import app.core.ViewHolderRegistry
import com.tordevio.larkplayer.app.LarkPlayerApplication
import com.tordevio.larkplayer.media.MediaWrapper
import com.tordevio.larkplayer.module.base.widget.LPButton
import com.tordevio.v4.gui.mixlist.BaseSearchListFragment
import com.tordevio.v4.gui.mixlist.viewholder.MultipleTitleViewHolder
import kotlinx.coroutines.launch
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

abstract class AddMediasFragment : BaseSearchListFragment(), OnItemCheckListener {

    companion object {
        const val DEFAULT_SELECTION = 0
    }

    @JvmField
    protected var toolbar: Toolbar? = null

    protected var addButton: LPButton? = null

    /**
     * Read from the playlist_name argument each time the view is created; null when the argument
     * is absent.
     */
    var playlistName: String? = null

    /**
     * Full item list built once by getSearchItems. Selection flags live in each item's
     * SelectionExtra, so they persist while searches show subsets.
     */
    var items: ArrayList<ItemData>? = null

    final override fun getLayoutRes() = R.layout.fragment_add_medias

    /**
     * Builds the list only while items is null, copying createItems into a new ArrayList. Later
     * calls return the same cached list, so selections made on its items carry over between
     * searches.
     */
    final override fun getSearchItems(): List<ItemData> {
        var items = items
        if (items == null) {
            val listItems = createItems()
            items = ArrayList<ItemData>().apply {
                addAll(listItems)
            }
            this.items = items
        }
        return items ?: emptyList()
    }

    abstract suspend fun addSelectedItems()

    protected abstract fun createItems(): ArrayList<ItemData>

    private val headerItem: ItemData

    init {
        // The header uses the spacing_normal dimension as its left and right inset and is given
        // this fragment as its SelectAllState callback.
        val size = LarkPlayerApplication.appContext.resources.getDimensionPixelSize(R.dimen.spacing_normal)
        val callback = SelectAllState(Rect(size, 0, size, 0), this)
        headerItem = ItemData(ViewHolderRegistry.getViewHolderOrDefault(MultipleTitleViewHolder::class.java), callback, null, null)
    }

    final override fun onSearchResult(items: ArrayList<*>) {
        // The header is inserted in place at index 0, and only into non-empty results, so an empty
        // search shows no header.
        if (!items.isEmpty()) {
            (items as ArrayList<ItemData>).add(DEFAULT_SELECTION, headerItem)
        }
    }

    final override fun isEmptyList(items: List<*>?): Boolean {
        // Only MediaWrapper entries count, so a list holding nothing but the header is treated as
        // empty.
        val medias = items?.mapNotNull { (it as ItemData).data as? MediaWrapper }
        return medias.isNullOrEmpty()
    }

    override fun onDataLoaded(totalCount: Int, startPos: Int, dataList: List<*>?, isAdded: Boolean) {
        super.onDataLoaded(totalCount, startPos, dataList, isAdded)

        updateSelectionState(dataList)

        addButton?.let {
            // Visibility depends on the full cached list, not on the current search result.
            val show = !items.isNullOrEmpty()
            it.visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    final override fun onItemChecked(position: Int, selected: Boolean) {
        // Positions outside the current list, and entries that are not ItemData, are ignored.
        val item = adapter.currentList.getOrNull(position) as? ItemData ?: return
        (item.extra as? SelectionExtra)?.let { it.selected = selected }
        updateSelectionState(adapter.currentList)
    }

    private fun updateSelectionState(items: List<*>?, notifyAll: Boolean = false) {
        // The count uses the full cached items, so selections hidden by the current search still
        // show in the title and button state.
        val checked = this.items?.filter { (it.extra as? SelectionExtra)?.selected == true }
            ?.mapNotNull { it.data as? MediaWrapper }.let { it ?: emptyList() }

        val selectCount = checked.size

        activity?.let {
            toolbar?.title = it.resources?.getString(R.string.multiple_select_hint, selectCount)
        }
        val isPositiveEnable = selectCount > 0
        // The button is enabled exactly when at least one media is selected, and its state value
        // switches with it.
        addButton?.isEnabled = isPositiveEnable
        addButton?.setButtonState(if (isPositiveEnable) 16 else 64)

        // The header state comes from the list passed in. With 3 media shown, 0 checked gives 0, 1
        // checked gives 2 and 3 checked gives 1. A list with no media gives 0.
        val current = items?.mapNotNull { (it as ItemData).data as? MediaWrapper } ?: emptyList()
        val totalCount = current.size
        val visibleChecked = items?.count { (it as ItemData).data is MediaWrapper && (it.extra as? SelectionExtra)?.selected == true } ?: 0
        // 0: none selected, 2: some selected, 1: all selected
        val headerState = when {
            visibleChecked == 0 -> 0
            visibleChecked < totalCount -> 2
            else -> 1
        }
        (headerItem.data as? SelectAllState)?.checkedState = headerState
        if (notifyAll) {
            // selectAll changes every row, so the whole range is refreshed with headerState as
            // payload. A single check change only notifies position 1.
            adapter.notifyItemRangeChanged(0, adapter.itemCount, headerState)
        } else {
            adapter.notifyItemChanged(1, headerState)
        }
    }

    final override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Returns early when there is no view, leaving toolbar and addButton null.
        val rootView = this.view ?: return

        toolbar = rootView.findViewById(R.id.toolbar)
        addButton = rootView.findViewById(R.id.btn_add)

        val activity = this.activity
        if (activity is AppCompatActivity) {
            // The toolbar becomes the action bar only when the host is an AppCompatActivity.
            activity.setSupportActionBar(toolbar)
            ScreenUtils.setupToolbar(toolbar, activity)
        }
        // addSelectedItems is suspend, so it runs in a coroutine bound to the fragment's
        // lifecycle.
        addButton?.setOnClickListener { lifecycleScope.launch { addSelectedItems() } }
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Read before delegating to the base class's view creation.
        playlistName = arguments?.getString("playlist_name")
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    final override fun selectAll(selectAll: Boolean) {
        // Items without a SelectionExtra, such as the header, are skipped. Only the currently
        // shown list changes, so items hidden by a search keep their state.
        adapter.currentList.forEach {
            val extra = (it as ItemData).extra as? SelectionExtra ?: return@forEach
            extra.selected = selectAll
        }
        updateSelectionState(adapter.currentList, true)
    }
}
