/*
 * Shows recently added media as groups, each a title row followed by its audio rows, loaded from a
 * callable on the io scheduler once the view is created. toList flattens the groups and gives
 * every audio row a playlist built from all loaded media. onMediaRemoved later edits the adapter's
 * list instead of reloading, and drops a group's title together with its last row. The fragment
 * joins the event bus and the listener registry in onCreateView and leaves both in onDestroyView;
 * most listener callbacks are left empty.
 */
package com.tordevio.v4.gui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.tordevio.larkplayer.eventbus.DeletePlaylistEvent
import com.tordevio.larkplayer.media.MediaWrapper
import com.tordevio.v4.gui.mixlist.BaseListFragment
import com.tordevio.v4.gui.mixlist.viewholder.LastAddedTitleViewHolder
import com.tordevio.v4.gui.model.PlaylistInfo
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlinx.coroutines.launch
import app.core.LastAddedItem
import app.core.ItemData
import app.core.MediaClickListener
import app.core.MediaLibraryListener
import app.core.MediaListAdapter
import app.core.MixListDiffCallback
import app.core.MediaFactory
import app.core.PlaylistFetchAction
import app.core.ScreenUtils
import app.core.EventBusUtils
import app.core.ListenerRegistry
import rx.Observable
import app.core.SchedulerProvider
import app.core.TaskCallable2
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class LastAddedFragment : BaseListFragment<List<LastAddedItem>>(), MediaClickListener, MediaLibraryListener {

    override fun onMediaListChanged() {
    }

    override fun onMediaClick(mediaWrapper: MediaWrapper) {
    }

    override fun onMediaLongClick(mediaWrapper: MediaWrapper) {
    }

    override fun onMediaDismissed() {
    }

    override fun getSourceName(): String {
        return "home_added"
    }

    override fun onMediaChanged(index: Int, mediaWrapper: MediaWrapper) {
    }

    /**
     * Lazy loading is off; loadData is called from onViewCreated.
     */
    override fun isLazyLoadEnabled(): Boolean {
        return false
    }

    override fun toList(data: List<LastAddedItem>): List<ItemData> {
        if (data.isEmpty()) return mutableListOf()

        // Collects every media of every group, in group order, to serve as the playlist behind
        // each audio row.
        val allWrapper = mutableListOf<MediaWrapper>().apply {
            data.forEach {
                it.list?.forEach { mediaWrapper ->
                    add(mediaWrapper)
                }
            }
        }

        return mutableListOf<ItemData>().apply {
            // For example, groups A [a1, a2] and B [b1] give the rows title A, a1, a2, title B,
            // b1, and all three audio rows play from [a1, a2, b1]. A group with a null or empty
            // list adds no rows, not even its title.
            for (item in data) {
                if (item.list.isNullOrEmpty()) {
                    continue
                }

                // The title row carries the group object itself, which onMediaRemoved finds by
                // searching backwards.
                add(ItemData(LastAddedTitleViewHolder::class, item, "home_added", null))
                addAll(MediaFactory.createAudioItems(item.list, "home_added", 1, PlaylistFetchAction(PlaylistInfo(playlistName = item.title, medias = allWrapper), this@LastAddedFragment)) as List<ItemData>)
            }
        }
    }

    override fun createAdapter(): MediaListAdapter {
        return MediaListAdapter(mActivity, MixListDiffCallback(4))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val rootView = view
        val toolbar = rootView?.findViewById<Toolbar>(R.id.toolbar)
        val activity = activity
        // The toolbar becomes the action bar only when the host is an AppCompatActivity; otherwise
        // nothing is set.
        val appCompatActivity = if (activity is AppCompatActivity) activity else null

        appCompatActivity?.run {
            setSupportActionBar(toolbar)

            supportActionBar?.run {
                title = getString(R.string.last_added)
            }
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_last_added
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // The base view is asserted non-null, so a null from the base class throws here.
        val result = super.onCreateView(inflater, container, savedInstanceState)!!
        val toolbar = result.findViewById<Toolbar>(R.id.toolbar)

        activity?.let {
            ScreenUtils.applyToolbarInsets(toolbar, it)
        }

        EventBusUtils.register(this)
        ListenerRegistry.instance.addListener(this)
        return result
    }

    override fun onDestroyView() {
        // Leaves the bus and the registry before the base teardown, undoing the registration made
        // in onCreateView.
        EventBusUtils.unregister(this)
        ListenerRegistry.instance.removeListener(this)
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: DeletePlaylistEvent?) {
        // Rebinds every row without changing the list.
        adapter.notifyDataSetChanged()
    }

    override fun onMediaRemoved(index: Int, mediaWrapper: MediaWrapper) {
        val currentList = adapter.currentList as List<ItemData>

        // Index 0 is always a title row, and out-of-range indexes have no row, so both are
        // ignored.
        if (index <= 0 || index >= currentList.size) return

        // the title item of the group that holds the removed media
        val adapterIndex = (0..index).reversed().firstOrNull {
            (currentList[it].data as? LastAddedItem) != null
        } ?: 0

        // Removes the media from the group's own list as well, so the group object stays in step
        // with the rows.
        val findLastItem = currentList[adapterIndex].data as? LastAddedItem
        findLastItem?.list?.remove(mediaWrapper)
        if (!findLastItem?.list.isNullOrEmpty()) {
            if (index >= 0 && index < adapter.currentList.size) {
                // The group still has media, so only this row goes and the rows after it are
                // rebound at their shifted positions. The adapter's current list is read-only, so
                // a copy without the row is submitted.
                val newList = currentList.toMutableList().apply { removeAt(index) }
                adapter.submitList(newList as List<Any>) {
                    adapter.notifyItemRangeChanged(index, newList.size - index)
                }
            }
        } else {
            // Removing the title first shifts the media row down by one, hence index - 1. For
            // example, with a title at 3 and its only media at 4, the media row sits at 3 after
            // the first removal.
            val cloneList = mutableListOf<ItemData>().apply {
                addAll(currentList)
                removeAt(adapterIndex)
                removeAt(index - 1)
            }

            // Shows the empty tip once every group is gone, after the list update is applied.
            adapter.submitList(cloneList as List<Any>) {
                if (adapter.itemCount == 0) {
                    showTips(0)
                }
            }
        }
    }

    override fun getQueryKey(): String {
        return ""
    }

    override fun onRefresh() {
    }

    override fun createLoadObservable(offset: String): Observable<List<LastAddedItem>> {
        // offset is not used; the whole set comes from the callable in one load.
        return Observable.fromCallable(TaskCallable2(1) as java.util.concurrent.Callable<List<LastAddedItem>>)
                .subscribeOn(SchedulerProvider.getInstance().io)
    }

    override fun onCardClick() {
    }

    override fun onPlaylistUpdated() {
    }

    override fun onHolderChanged(holder: RecyclerView.ViewHolder) {
    }

    override fun checkData(data: List<LastAddedItem>): Boolean {
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // loadData runs in the view's lifecycle scope on the main thread, and the coroutine is
        // cancelled along with the view.
        viewLifecycleOwner.lifecycleScope.launch {
            loadData()
        }
    }

    companion object {
        const val START_OFFSET = 0
    }
}
