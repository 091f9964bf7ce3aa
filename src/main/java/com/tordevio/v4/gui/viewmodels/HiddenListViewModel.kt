/*
 * Backs a screen of hidden songs with a search bar, a select-all title row and checkable song
 * rows. Loading runs hiddenListRefreshJob on the IO dispatcher and passes it this instance.
 * Checking a row or using select-all changes each affected row's SelectionExtra, then publishes a
 * SelectState holding the checked count and the select-all state. Choosing songs sets
 * needsRefresh, so the next ON_RESUME reloads the list.
 */
package com.tordevio.v4.gui.viewmodels

import android.content.Context
import android.graphics.Rect
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import com.tordevio.larkplayer.app.LarkPlayerApplication
import com.tordevio.larkplayer.media.MediaWrapper
import com.tordevio.v4.gui.mixlist.viewholder.MultipleTitleViewHolder
import com.tordevio.v4.gui.mixlist.viewholder.SearchBarViewHolder
import app.core.ErrorHandler
import app.core.hiddenListRefreshJob
import app.core.ItemData
import app.core.NavigationUtils
import app.core.OnItemCheckListener
import app.core.ResourceCache
import app.core.SearchBarItem
import app.core.SelectAllState
import app.core.SelectState
import app.core.SelectionExtra
import app.core.Analytics3
import app.core.ChartDataRef
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.core.CoroutineDispatchers
import app.core.SearchListener
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class HiddenListViewModel : ResourceCache(), OnItemCheckListener, LifecycleObserver, SearchListener {
    var searchQuery: String? = null
    var needsRefresh = false
    val itemsLiveData = MutableLiveData<List<ItemData>>()
    val selectionLiveData = MutableLiveData<SelectState>()
    val listLiveData = MutableLiveData<List<ItemData>>()
    val queryFromLiveData = MutableLiveData<String>()
    var defaultItems = listOf<ItemData>()
    var items = defaultItems
    var selectedSongs: MutableList<MediaWrapper>? = null

    val titleHolder: ItemData
    val searchBarHolder: ItemData

    /**
     * The title row's check box gets equal left and right padding. Both header rows call back into
     * this instance, for select-all and for search.
     */
    init {
        val resources = LarkPlayerApplication.appContext.resources
        val padding = resources.getDimensionPixelSize(R.dimen.spacing_normal)
        val checkRect = Rect(padding, 0, padding, 0)
        titleHolder = Analytics3.createViewHolderItem(MultipleTitleViewHolder::class.java, SelectAllState(checkRect, this))
        searchBarHolder =  Analytics3.createViewHolderItem(SearchBarViewHolder::class.java, SearchBarItem(this))

        // The first load starts from the constructor, with refresh set to true.
        loadData(true)
    }

    override fun onItemChecked(position: Int, isChecked: Boolean) {
        // The position indexes the list last posted to itemsLiveData, while the counts below read
        // items.
        itemsLiveData.getValue()?.getOrNull(position)?.run {
            (extra as? SelectionExtra)?.selected = isChecked
        }
        // setValue must run on the main thread. The last value is false here and true when
        // selectAll publishes.
        selectionLiveData.setValue(SelectState(getCheckedCount(), updateSelectAllState(), false))
    }

    override fun onSearch(query: String, queryFrom: String) {
        // The query is stored before loadData, which hands this instance to the refresh job.
        searchQuery = query
        loadData(false)
        queryFromLiveData.setValue(queryFrom)
    }

    fun getCheckedCount(): Int {
        // Only selected rows that hold a MediaWrapper are counted, so rows without song data never
        // add to the total.
        return items.filter {
            (it.extra as? SelectionExtra)?.selected == true
        }.mapNotNull { it.data as? MediaWrapper }.size
    }

    fun updateSelectedSongs(activity: Context) {
        selectedSongs = items.filter {
            (it.extra as? SelectionExtra)?.selected == true
        }.mapNotNull { it.data as? MediaWrapper }.toMutableList()
        // Makes onResume reload the list the next time this lifecycle resumes.
        needsRefresh = true
        NavigationUtils.openScanFolders(activity, "songs")
    }

    // 0: none checked, 1: all checked, 2: partly checked
    fun updateSelectAllState(): Int {
        // With three songs, checking one or two gives 2 and checking all three gives 1. The result
        // is also written to the title row, so its box matches.
        var allState = 0
        val checkCount = getCheckedCount();
        if (checkCount > 0) {
            val size = items.mapNotNull { it.data as? MediaWrapper }.size;
            allState = if (checkCount < size) {
                2
            } else {
                1
            }
        }
        (titleHolder.data as? SelectAllState)?.checkedState = allState
        return allState
    }

    fun updateHiddenCount(count: Int) {
        // Writes into shared state that lives outside this view model.
        ChartDataRef.filterMusicCount = count
    }

    /** The rows on screen: search bar, title and the hidden songs that match the query. */
    fun setData(items: List<ItemData>) {
        itemsLiveData.value = items
    }

    fun loadData(refresh: Boolean) {
        viewModelScope.launch(CoroutineDispatchers.IO) {
            hiddenListRefreshJob(this@HiddenListViewModel, refresh)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        if(needsRefresh){
            loadData(true)
            needsRefresh = false
        }
    }

    override fun selectAll(isChecked: Boolean) {
        // Rows whose extra is not a SelectionExtra are left unchanged.
        items.forEach {
            (it.extra as? SelectionExtra)?.selected = isChecked
        }
        selectionLiveData.setValue(SelectState(getCheckedCount(), updateSelectAllState(), true))
    }
}
