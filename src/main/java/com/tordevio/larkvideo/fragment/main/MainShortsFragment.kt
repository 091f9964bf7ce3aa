/*
 * Shows local short videos in a two-column grid built on BaseListFragment, and starts playback
 * when an item is tapped. createLoadObservable sorts on the IO scheduler with a comparator chosen
 * from sortBy, which is persisted under "KEY_SHORT_SORT_BY". toList then turns the result into
 * grid items with a trailing find-more card. showTips and startVisibleTracking choose between the
 * list and a lazily created no-permission view, based on storage permission and hasLocalVideos.
 * Tapping an item plays the media items of the current list from the tapped index and may prepare
 * a shared-element transition bundle. onPageChanged stores a new sort order and reloads.
 */
package com.tordevio.larkvideo.fragment.main

import com.tordevio.larkplayer.gui.helpers.MediaComparators
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tordevio.larkplayer.eventbus.CurrentPlayListUpdateEvent
import com.tordevio.larkplayer.media.MediaWrapper
import com.tordevio.larkplayer.module.base.widget.LPButton
import com.tordevio.larkplayer.module.base.widget.LPImageView
import com.tordevio.larkplayer.module.base.widget.NoStoragePermissionView
import com.tordevio.larkvideo.fragment.main.holder.MainShortsViewHolder
import com.tordevio.larkvideo.video.videolist.holder.FindMoreViewHolder
import com.tordevio.v4.gui.mixlist.BaseListFragment
import com.bratevia.base.R as BaseR
import androidx.lifecycle.lifecycleScope
import app.core.ActionRunnable
import app.core.Analytics3
import app.core.AnalyticsEvent
import app.core.AppHelper2
import app.core.AppPrefs
import app.core.ButtonClickListener
import app.core.CacheMap
import app.core.Checks
import app.core.CommonUtils
import app.core.DispatchRunnable
import app.core.EventParams
import app.core.FirstVisibleFilter
import app.core.FragmentSource
import app.core.ItemData
import app.core.ItemSpanCalculator
import app.core.MediaClickListener
import app.core.ModeChangeListener
import app.core.NoPermissionViewHolder
import app.core.PageChangeListener2
import app.core.PermissionUtils
import app.core.PlaybackManager2
import app.core.PlaylistExposureTask
import app.core.PlaylistManager
import app.core.ScopedFlowHolder
import app.core.ShortsItemDecoration
import app.core.ShortsLoadTask
import app.core.UiUtils
import app.core.StoragePermissionCallback
import app.core.SystemUtils
import app.core.AtomicHelper
import app.core.TaskCallable
import app.core.VideoUtils
import app.core.ViewHolderRegistry
import app.core.ViewUtils
import kotlinx.coroutines.launch
import rx.Observable
import rx.schedulers.Schedulers
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R
import java.util.Collections

class MainShortsFragment : BaseListFragment<List<MediaWrapper>>(), MediaClickListener, PageChangeListener2, ModeChangeListener {

    companion object {
        const val DEFAULT_ARG = 0

        @JvmStatic
        fun hasLocalVideos(): Boolean {
            // True when either the cached map behind the scoped flow holder or the playlist
            // store's local videos is non-empty; callers use this to show the list even without
            // storage permission.
            return (ScopedFlowHolder.mutex.getInstance().flowHolder.value as CacheMap).map.isNotEmpty() ||
                PlaylistManager.store.localSource.videos.isNotEmpty()
        }
    }

    /**
     * The sign selects the direction in createLoadObservable: positive values use the comparator
     * as is, and zero or negative ones reverse it. The default is -3.
     */
    private var sortBy: Int = AppPrefs.getPrefs().getInt("KEY_SHORT_SORT_BY", -3)

    /**
     * Assigned in onViewCreated; while it is null, the no-permission holder can't be created, and
     * the setVisible calls on it are skipped.
     */
    private var noStorageStub: ViewStub? = null

    private var noStoragePermissionHolder: NoPermissionViewHolder? = null

    @JvmField
    var shortsExtras: Bundle? = null

    override fun showTips(statusCode: Int) {
        // The normal empty state, with image, text and a find-more button, is used whenever
        // permission is granted or local videos exist; otherwise the permission view replaces the
        // list.
        if (PermissionUtils.hasStoragePermission() || hasLocalVideos()) {
            super.showTips(statusCode)
            noStoragePermissionHolder?.setVisible(false)
            recyclerView.visibility = View.VISIBLE
            emptyContainer?.visibility = View.VISIBLE
            // The container itself is made non-clickable, so only the operation button reacts to
            // taps.
            emptyContainer?.isClickable = false
            emptyContainer?.let {
                it.findViewById<LPImageView>(R.id.iv_tips_image)?.run {
                    setImageResource(R.drawable.pic_video_empty)
                    setVectorFillColor(context.theme, BaseR.attr.content_weak)
                    visibility = View.VISIBLE
                }
                it.findViewById<TextView>(R.id.tv_tips_content)?.run {
                    setTextColor(
                        AppHelper2.resolveColor(
                            context.theme,
                            BaseR.attr.content_soft
                        )
                    )
                    setText(R.string.no_videos_yet)
                }
                it.findViewById<LPButton>(R.id.btn_operation)?.run {
                    visibility = View.VISIBLE
                    setText(R.string.find_more_videos)
                    setOnClickListener(
                        ButtonClickListener(
                            this,
                            1
                        )
                    )
                }
            }
        } else {
            // The holder is built at most once from the stub and shared with startVisibleTracking,
            // which uses the same lazy creation.
            if (noStoragePermissionHolder == null) {
                noStoragePermissionHolder = noStorageStub?.let {
                    NoPermissionViewHolder(it, StoragePermissionCallback(this, 0))
                }
            }
            noStoragePermissionHolder?.setVisible(true)
            recyclerView.visibility = View.GONE
            emptyContainer?.visibility = View.GONE
        }
    }

    /**
     * Always false.
     */
    override fun checkData(data: List<MediaWrapper>): Boolean = false

    override fun toList(data: List<MediaWrapper>): List<ItemData> {
        val result = mutableListOf<ItemData>()
        // Empty data yields an empty list with no find-more card; for example, three videos give
        // four items, the last one a FindMoreViewHolder with placeholder data.
        if (data.isNotEmpty()) {

            data.forEachIndexed { index, mediaWrapper ->
                result.add(
                    ItemData(
                        ViewHolderRegistry.getViewHolderOrDefault(MainShortsViewHolder::class.java),
                        mediaWrapper,
                        getSourceName(),
                        PlaylistExposureTask(null, this)
                    )
                )
            }
            result.add(
                ItemData(
                    ViewHolderRegistry.getViewHolderOrDefault(FindMoreViewHolder::class.java),
                    Any(),
                    getSourceName(),
                    null
                )
            )
        }
        return result
    }

    override fun createLoadObservable(offset: String): Observable<List<MediaWrapper>> {
        val sortType = sortBy
        // For example, sortBy 2 uses MediaComparators.create(2) directly, while the default -3
        // uses Collections.reverseOrder(create(-3)); 0 is also reversed.
        val comparator = if (sortType > 0) {
            MediaComparators.create(sortType)
        } else {
            Collections.reverseOrder(MediaComparators.create(sortType))
        }
        // The cast relies on TaskCallable(7, comparator) producing a List<MediaWrapper>;
        // subscribeOn moves that work onto the IO scheduler.
        @Suppress("UNCHECKED_CAST")
        return Observable.fromCallable(TaskCallable(7, comparator) as java.util.concurrent.Callable<List<MediaWrapper>>).subscribeOn(
            Schedulers.io()
        )
    }

    override fun getQueryKey(): String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = super.onCreateView(inflater, container, savedInstanceState)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        noStorageStub = view.findViewById(R.id.no_storage_permission_stub)
        activity?.let { activity ->
            recyclerView.addItemDecoration(ShortsItemDecoration(activity))
            // The item animator is turned off, and it is only set when the fragment is attached to
            // an activity, together with the decoration.
            recyclerView.itemAnimator = null
        }
        (recyclerView.layoutManager as? GridLayoutManager)?.spanSizeLookup =
            ItemSpanCalculator(this@MainShortsFragment, 0)
        // Launched in the view lifecycle scope, so the task is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch(block = ShortsLoadTask(this@MainShortsFragment))
    }

    /**
     * Two columns.
     */
    override fun getSpanCount(): Int = 2

    override fun startVisibleTracking() {
        super.startVisibleTracking()
        // Registered again each time the page becomes visible; endVisibleTracking clears it.
        PlaybackManager2.addModeChangeListener(this)
        if (PermissionUtils.hasStoragePermission()) {
            // Reloads only when the list was hidden, which happens when permission arrives while
            // the permission view was showing.
            if (recyclerView.visibility != View.VISIBLE) {
                recyclerView.visibility = View.VISIBLE
                noStoragePermissionHolder?.setVisible(false)
                loadData()
            }
        } else if (!hasLocalVideos()) {
            recyclerView.visibility = View.INVISIBLE
            if (noStoragePermissionHolder == null) {
                noStoragePermissionHolder = noStorageStub?.let {
                    NoPermissionViewHolder(it, StoragePermissionCallback(this, 0))
                }
            }
            noStoragePermissionHolder?.setVisible(true)
            (noStoragePermissionHolder?.store as NoStoragePermissionView?)?.run {
                // The button label depends on the media permission's request state: "allow all" in
                // one case, and "go to settings" otherwise.
                if (PermissionUtils.checkPermissionRequestState(mActivity, PermissionUtils.getMediaPermission())) {
                    setGoSetText(mActivity.getString(R.string.allow_all))
                } else {
                    setGoSetText(mActivity.getString(R.string.go_to_settings))
                }
            }
        }
    }

    override fun endVisibleTracking() {
        super.endVisibleTracking()
        PlaybackManager2.clearModeChangeListener()
    }

    override fun getPageName(): String = "/shorts/"

    override fun getSourceName(): String = "shorts"

    override fun onStartDrag(viewHolder: RecyclerView.ViewHolder) {}

    override fun refresh() {
        loadData()
        // loadData runs in any case; the snackbar and its exposure event are added only when
        // permission is missing or only partial access is granted.
        if (!PermissionUtils.hasStoragePermission() || PermissionUtils.isPartialAccessGranted()) {
            view?.let {
                UiUtils.bindSnackAction(
                    it,
                    getString(R.string.refresh_failed_permission_limited),
                    R.string.check,
                    ActionRunnable(10, this)
                )
                val event = AnalyticsEvent()
                event.category = "Exposure"
                event.setAction("snackbar_expo")
                event.setProperty(getSourceName(), "position_source")
                event.report()
                SystemUtils.isDebugLoggerEnabled()
            }
        }
    }

    override fun onMediaClick(position: Int, data: MediaWrapper) {
        val itemView =
            recyclerView.layoutManager?.findViewByPosition(position)
        // findViewByPosition returns null for an off-screen position; then no transition bundle is
        // made and no listener is registered here.
        if (itemView != null) {
            val image = itemView.findViewById<ImageView>(R.id.iv_cover)
            val activity = activity
            if (image != null && activity != null) {
                shortsExtras = VideoUtils.makeTransitionBundle(activity, image)
            }
            PlaybackManager2.addModeChangeListener(this)
        }
        // Non-media items such as the find-more card are dropped, so indices count only videos;
        // for example, adapter items [v0, v1, v2, find-more] with a tap on v1 give a list of three
        // and index 1.
        val list = adapter.currentList.mapNotNull {
            (it as ItemData).data as? MediaWrapper
        }
        list.indexOf(data)
            .takeIf { it >= 0 }
            ?.let { index ->
                data.apply {
                    // As every video tap does, flag 4 (play as audio) is cleared, so the service
                    // asks the tab to open the player (onModeChanged).
                    removeFlag(4)
                    type = 1
                    // Flag 4 is already cleared and type 1 set on the media even when playback is
                    // intercepted here.
                    if (Checks.handlePlayPermission(mActivity, this, getSourceName())) {
                        return
                    }
                }
                val event = CurrentPlayListUpdateEvent()
                // The event carries the size of the whole list that is handed to playMediaList.
                event.updateType = list.size
                event.playlistSource = getSourceName()
                CommonUtils.playMediaList(list, index, false, null, event)
            }
    }

    override fun onMediaMoreClick(mediaWrapper: MediaWrapper?) {
        // -1 from the visibility lookup is clamped to 0.
        val first_visible = ViewUtils.findFirstVisiblePosition(recyclerView, FirstVisibleFilter.DEFAULT).let {
            if (it < 0) 0 else it
        }
        val index =
            adapter.currentList.indexOfFirst { (it as ItemData).data == mediaWrapper }
        // The operation page gets the tapped item's adapter index and the first visible position,
        // with the source name and the default animation array.
        val builder = ViewUtils.buildDeepLink("larkplayer://shorts/multiple_operation")
        builder.extraBundle = Bundle().apply {
            putIntArray("anim_array_key", FragmentSource.DEFAULT_ANIM_ARRAY)
            putBoolean("mini_player_key", false)
            putString("key_source", getSourceName())
            putInt("index", index)
            putInt("first_visible", first_visible)
        }
        Analytics3.dispatchInterceptors(activity, EventParams(builder))
    }

    override fun onMediaLongClick(mediaWrapper: MediaWrapper?) {}

    override fun onResultReceived(resultCode: Int, data: Intent?) {
        // A null result intent is ignored.
        data ?: return
        activity?.let { activity ->
            val mediaUrl = data.getStringExtra("KEY_MEDIA_URL")
            // Matches items by the playable URI string that comes back as "KEY_MEDIA_URL", then
            // scrolls to that item and postpones the shared-element transition, so the return
            // animation can use that cover.
            val index = adapter.currentList.indexOfFirst {
                ((it as ItemData).data as? MediaWrapper)?.playableUriString == mediaUrl
            }
            recyclerView.scrollToPosition(index)
            VideoUtils.postponeSharedElementTransition(activity, recyclerView, index)
        }
    }

    override fun onMediaReplaced(position: Int, media: MediaWrapper) {}

    override fun onPageChanged(newSortType: Int) {
        // Stored and saved to preferences before loadData, because createLoadObservable reads
        // sortBy at load time.
        sortBy = newSortType
        AppPrefs.getPrefs().edit().putInt("KEY_SHORT_SORT_BY", newSortType).apply()
        loadData()
    }

    override fun onModeChanged(
        previousScrollState: Boolean,
        currentScrollState: Boolean
    ) {
        activity?.let {
            // runOnUiThread runs the task at once when already on the main thread and posts it
            // otherwise.
            it.runOnUiThread(DispatchRunnable(3, it, this))
        }
    }
}
