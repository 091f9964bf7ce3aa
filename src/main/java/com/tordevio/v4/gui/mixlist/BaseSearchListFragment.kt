/*
 * Base for search screens built on BaseListFragment. onSearch stores the query and reloads.
 * createLoadObservable runs a TaskCallable on the background scheduler. Empty results get a
 * search-specific image and text. In onViewCreated the fragment installs its toolbar and registers
 * itself as a touch listener on a ContainerActivity host, and it unregisters in onDestroyView.
 * Each ACTION_DOWN is posted through EventBus together with the focused view. Lazy loading is
 * disabled, and the key given to createLoadObservable is always empty.
 */
package com.tordevio.v4.gui.mixlist

import rx.Observable
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import app.core.Analytics3
import app.core.ItemData
import app.core.SchedulerProvider
import app.core.SearchBarItem
import app.core.SearchEvent2
import app.core.SearchListener
import app.core.SearchLogger
import app.core.TaskCallable
import app.core.ToolbarUtils
import app.core.TouchListener
import app.core.ViewHolderRegistry
import com.tordevio.larkplayer.media.MediaWrapper
import com.tordevio.larkplayer.module.base.activity.ContainerActivity
import com.tordevio.larkplayer.module.base.widget.LPImageView
import com.tordevio.v4.gui.mixlist.viewholder.SearchBarViewHolder
import org.greenrobot.eventbus.EventBus
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

abstract class BaseSearchListFragment : BaseListFragment<List<ItemData>>(),
    SearchListener, TouchListener {

    open fun onSearchResult(items: ArrayList<*>) {}

    var query: String? = null
    var queryFrom: String? = null

    var realtimeSearching: Boolean = false

    /**
     * Built during construction, so getHolderClass runs before a subclass's own fields are
     * initialized. An override must not rely on subclass state.
     */
    val searchProvider =
        ItemData(
            ViewHolderRegistry.getViewHolderOrDefault(getHolderClass()),
            SearchBarItem(this),
            null,
            null
        )

    abstract fun getSearchItems(): List<*>

    /**
     * After the base inflates the tips view, this fills in the search image and message.
     */
    final override fun showTips(tipsType: Int) {
        super.showTips(tipsType)
        emptyContainer?.let {
            it.findViewById<LPImageView?>(R.id.iv_tips_image)?.apply {
                setVisibility(View.VISIBLE)
                val theme = context.theme
                // Index 0 and index 1 are passed as the day and night images, so getEmptyImageIds
                // must return at least two entries.
                val resource = getEmptyImageIds()
                // Day and night images; the view's own fixed theme takes precedence over the
                // context theme when they are applied.
                filterType = 1
                setImageResource(resource[0], resource[1])
                val lastImageRes = resource[resource.size - 1]
                onApplyTheme(theme)
            }
        }
        (emptyContainer?.findViewById<TextView?>(R.id.tv_tips_content))?.let {
            // A null or blank query gives the generic no-data text. Any other query is put into
            // empty_search_tips, e.g. "abc".
            it.text = getEmptyTips(query.isNullOrBlank())
        }
    }

    final override fun onSearch(query: String, queryFrom: String) {
        this.query = query
        // Every query reloads, including repeated realtime ones. Only the reporting below is
        // gated.
        loadData()
        // Realtime queries are only reported once
        if ("realtime" == queryFrom) {
            // The first realtime query sets the flag and is logged. Later realtime queries return
            // here after reloading. Other sources are logged on every call.
            if (realtimeSearching) return
            realtimeSearching = true
        }
        // Logs the queryFrom field, set from source in onViewCreated, not the queryFrom argument.
        Analytics3.logSearchFrom(
            "library_search",
            null,
            null,
            this.queryFrom ?: "",
            sourceName
        )
        sourceName
        SearchLogger.onSearchLogged()
    }

    final override fun onTouchEvent(event: MotionEvent?) {
        // Null events and every action other than ACTION_DOWN are ignored.
        if (event != null && event.action == MotionEvent.ACTION_DOWN)
            EventBus.getDefault()
                .post(SearchEvent2(activity?.currentFocus, event))
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        (activity as? ContainerActivity)?.apply {
            if (touchListeners.contains(this@BaseSearchListFragment))
                touchListeners.remove(this@BaseSearchListFragment)
        }
    }

    final override fun getQueryKey(): String = ""

    /**
     * The offset parameter receives getQueryKey(), which is always "".
     */
    final override fun createLoadObservable(offset: String): Observable<*> =
        Observable.fromCallable(TaskCallable(12, this))
            .subscribeOn(SchedulerProvider.getInstance().backgroundScheduler)

    final override fun checkData(data: List<ItemData>): Boolean = false

    final override fun toList(data: List<ItemData>): List<ItemData> {
        return data
    }

    final override fun isLazyLoadEnabled(): Boolean {
        return false
    }

    open fun getHolderClass(): Class<*> = SearchBarViewHolder::class.java

    open fun getEmptyTips(empty: Boolean): String {
        return if (empty) getString(R.string.no_data_tips)
        else getString(R.string.empty_search_tips, query)
    }

    open fun matchesQuery(it: ItemData, query: String?): Boolean {
        // Items whose data is not a MediaWrapper never match. The match is case-insensitive
        // against title, artist names and album. For example, "bea" matches the title "Beat It". A
        // null query becomes "", which matches every MediaWrapper.
        val item = it.data as? MediaWrapper ?: return false
        return (item.title ?: "").contains(query ?: "", true) ||
            (item.joinedArtistNames ?: "").contains(query ?: "", true) ||
            (item.albumDisplay ?: "").contains(query ?: "", true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? AppCompatActivity)?.apply {
            val toolbar: Toolbar? = view.findViewById(R.id.toolbar)
            // The toolbar is looked up by R.id.toolbar in this fragment's layout. If it is absent,
            // null is passed on.
            setSupportActionBar(toolbar)
            ToolbarUtils.setup(toolbar, this)
        }
        queryFrom = this@BaseSearchListFragment.source
        (activity as? ContainerActivity)?.apply {
            // The contains check stops a duplicate registration when the view is created again.
            if (!touchListeners.contains(this@BaseSearchListFragment))
                touchListeners.add(this@BaseSearchListFragment)
        }
    }

    open fun getEmptyImageIds(): IntArray {
        // The entries are the day and night images, which are the same drawable by default.
        return intArrayOf(R.drawable.pic_search_empty, R.drawable.pic_search_empty)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
