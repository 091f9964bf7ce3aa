package com.tordevio.larkvideo.fragment.main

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
import app.core.AppSchedulers
import app.core.AppUtils
import app.core.ButtonClickHandler
import app.core.CallbackAction
import app.core.SystemUtils
import app.core.FirstVisibleFilter
import app.core.ItemData
import app.core.MediaStoreRepository
import app.core.Navigator
import app.core.NoPermissionViewHolder
import app.core.PageAnimations
import app.core.PermissionUtils
import app.core.PlayerManager
import app.core.PlayerUtils
import app.core.PlaylistChangeListener
import app.core.Preferences
import app.core.RouteRequest
import app.core.Router
import app.core.RxObservable
import app.core.ShortsGridDecoration
import app.core.ShortsItemCallback
import app.core.ShortsItemListener
import app.core.ShortsLoadTask
import app.core.ShortsRepository
import app.core.ShortsSpanSizeLookup
import app.core.ShortsTransitionHelper
import app.core.SnackbarHelper
import app.core.SortChangeListener
import app.core.AtomicHelper
import app.core.SortedMediaLoader
import app.core.StoragePermissionCallback
import app.core.TrackEvent
import app.core.UiTask
import app.core.UiUtils
import app.core.VideoListResult
import app.core.ViewHolderType
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R
import java.util.Collections

class MainShortsFragment : BaseListFragment<List<MediaWrapper>>(), ShortsItemListener, SortChangeListener, PlaylistChangeListener {

    companion object {

        @JvmStatic
        fun hasLocalVideos(): Boolean {
            // True when either the shorts store or the media store cache holds videos. Such videos
            // are shown even without storage permission.
            return !((ShortsRepository.holder.getInstance().store.videoList.value as VideoListResult).items.isEmpty()) ||
                !MediaStoreRepository.holder.getInstance().cache.getVideos().isEmpty()
        }
    }

    /**
     * The sign picks the direction. A positive value uses the comparator as-is; zero or negative
     * reverses it. The default -3 therefore sorts by getComparator(-3) reversed.
     */
    private var sortBy: Int = Preferences.getDefault().getInt("KEY_SHORT_SORT_BY", -3)

    private var noStorageStub: ViewStub? = null

    private var noStoragePermissionHolder: NoPermissionViewHolder? = null

    private var sharedElementBundle: Bundle? = null

    override fun showTips(statusCode: Int) {
        // The normal empty tips appear when permission is granted or local videos exist; otherwise
        // the permission view replaces the list.
        if (AppUtils.hasStoragePermission() || hasLocalVideos()) {
            super.showTips(statusCode)
            noStoragePermissionHolder?.setVisible(false)
            getRecyclerView().visibility = View.VISIBLE
            tipsView?.visibility = View.VISIBLE
            tipsView?.isClickable = false
            tipsView?.let {
                it.findViewById<LPImageView>(R.id.iv_tips_image)?.run {
                    setImageResource(R.drawable.pic_video_empty)
                    setVectorFillColor(context.theme, BaseR.attr.content_weak)
                    visibility = View.VISIBLE
                }
                it.findViewById<TextView>(R.id.tv_tips_content)?.run {
                    setTextColor(
                        UiUtils.getThemeColor(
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
                        ButtonClickHandler(
                            this,
                            1
                        )
                    )
                }
            }
        } else {
            // A ViewStub can be inflated only once, so the holder is created once and reused.
            if (noStoragePermissionHolder == null) {
                noStoragePermissionHolder = noStorageStub?.let {
                    AppUtils.inflateNoPermissionView(it, StoragePermissionCallback(this, 0))
                }
            }
            noStoragePermissionHolder?.setVisible(true)
            getRecyclerView().visibility = View.GONE
            tipsView?.visibility = View.GONE
        }
    }

    override fun checkData(data: List<MediaWrapper>): Boolean = false

    override fun toList(data: List<MediaWrapper>): List<ItemData> {
        val result = mutableListOf<ItemData>()
        // Empty data yields an empty list. The find-more footer is appended only after at least
        // one video.
        if (data.isNotEmpty()) {

            // The footer is added last, so each video's index here equals its adapter position.
            data.forEachIndexed { index, mediaWrapper ->
                result.add(
                    ItemData(
                        ViewHolderType.of(MainShortsViewHolder::class.java),
                        mediaWrapper,
                        getSourceName(),
                        ShortsItemCallback(null, this, null, index, 4)
                    )
                )
            }
            result.add(
                ItemData(
                    ViewHolderType.of(FindMoreViewHolder::class.java),
                    Any(),
                    getSourceName(),
                    null
                )
            )
        }
        return result
    }

    override fun createLoadObservable(offset: String): RxObservable<List<MediaWrapper>> {
        val sortType = sortBy
        val comparator = if (sortType > 0) {
            AtomicHelper.getSortComparator(sortType)
        } else {
            Collections.reverseOrder(AtomicHelper.getSortComparator(sortType))
        }
        return RxObservable.create(SortedMediaLoader(7, comparator)).subscribeOn(
            AppSchedulers.getInstance().io
        )
    }

    override fun getQueryKey(): String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = super.onCreateView(inflater, container, savedInstanceState)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        noStorageStub = view.findViewById(R.id.no_storage_permission_stub)
        activity?.let { activity ->
            getRecyclerView().g(ShortsGridDecoration(activity))
            getRecyclerView().itemAnimator = null
        }
        (getRecyclerView().layoutManager as? GridLayoutManager)?.spanSizeLookup =
            ShortsSpanSizeLookup(this@MainShortsFragment, 0)
        AppUtils.launchCoroutine(
            UiUtils.getLifecycleScope(viewLifecycleOwner),
            null,
            0,
            ShortsLoadTask(this@MainShortsFragment, null),
            3
        )
    }

    override fun getSpanCount(): Int = 2

    override fun startVisibleTracking() {
        super.startVisibleTracking()
        PlayerManager.registerListener(this)
        if (AppUtils.hasStoragePermission()) {
            // Reload only when the list was hidden, meaning permission was just granted. A reload
            // on every visibility change is avoided.
            if (getRecyclerView().visibility != View.VISIBLE) {
                getRecyclerView().visibility = View.VISIBLE
                noStoragePermissionHolder?.setVisible(false)
                loadData()
            }
        } else if (!hasLocalVideos()) {
            // INVISIBLE keeps the list's layout space while the permission view shows.
            getRecyclerView().visibility = View.INVISIBLE
            if (noStoragePermissionHolder == null) {
                noStoragePermissionHolder = noStorageStub?.let {
                    AppUtils.inflateNoPermissionView(it, StoragePermissionCallback(this, 0))
                }
            }
            noStoragePermissionHolder?.setVisible(true)
            (noStoragePermissionHolder?.view as NoStoragePermissionView?)?.run {
                // The button text depends on whether the system can still show the permission
                // dialog or only settings remain.
                if (AppUtils.canRequestPermission(mActivity, PermissionUtils.getStoragePermissions())) {
                    setGoSetText(mActivity.getString(R.string.allow_all))
                } else {
                    setGoSetText(mActivity.getString(R.string.go_to_settings))
                }
            }
        }
    }

    override fun endVisibleTracking() {
        super.endVisibleTracking()
        PlayerManager.unregisterListener()
    }

    override fun getPageName(): String = "/shorts/"

    override fun getSourceName(): String = "shorts"

    override fun onDecorationAttached(dec: RecyclerView.ViewHolder) {}

    override fun refresh() {
        loadData()
        // Data always reloads. The snackbar and its exposure event are added when permission is
        // missing or limited.
        if (!AppUtils.hasStoragePermission() || AppUtils.isPermissionLimited()) {
            view?.let {
                SnackbarHelper.show(
                    it,
                    getString(R.string.refresh_failed_permission_limited),
                    R.string.check,
                    CallbackAction(10, this)
                )
                val event = TrackEvent()
                event.category = "Exposure"
                event.setName("snackbar_expo")
                event.addProperty(getSourceName(), "position_source")
                event.report()
                SystemUtils.isDebugLoggerEnabled()
            }
        }
    }

    override fun onItemClick(position: Int, data: MediaWrapper) {
        val itemView =
            getRecyclerView().layoutManager?.E(position)
        // The item view is null when the position is not laid out. Then no transition bundle is
        // made, but playback still proceeds.
        if (itemView != null) {
            val image = itemView.findViewById<ImageView>(R.id.iv_cover)
            val activity = activity
            if (image != null && activity != null) {
                sharedElementBundle = ShortsTransitionHelper.createTransitionBundle(activity, image)
            }
            PlayerManager.registerListener(this)
        }
        // Only MediaWrapper items are kept, dropping the footer. The play index below refers to
        // this filtered list.
        val list = getAdapter().currentList.mapNotNull {
            it.mData as? MediaWrapper
        }
        list.indexOf(data)
            .takeIf { it >= 0 }
            ?.let { index ->
                data.apply {
                    addFlag(4)
                    setType(1)
                    // Flag 4 and type 1 are already set on the media even when playback is
                    // intercepted here.
                    if (AppUtils.interceptPlay(mActivity, this, getSourceName())) {
                        return
                    }
                }
                val event = CurrentPlayListUpdateEvent()
                event.playListSize = list.size
                event.source = getSourceName()
                UiUtils.playMediaList(list, index, false, null, event)
            }
    }

    override fun onItemMoreClick(mediaWrapper: MediaWrapper?) {
        val first_visible = PlayerUtils.findFirstVisiblePosition(getRecyclerView(), FirstVisibleFilter.DEFAULT).let {
            // No visible item gives a negative position, which is clamped to 0.
            if (it < 0) 0 else it
        }
        val index =
            getAdapter().currentList.indexOfFirst { it.mData == mediaWrapper }
        val builder = Router.build("larkplayer://shorts/multiple_operation")
        builder.extras = Bundle().apply {
            putIntArray("anim_array_key", PageAnimations.DEFAULT)
            putBoolean("mini_player_key", false)
            putString("key_source", getSourceName())
            putInt("index", index)
            putInt("first_visible", first_visible)
        }
        Navigator.navigate(activity, RouteRequest(builder))
    }

    override fun onPlayingMediaChanged(mediaWrapper: MediaWrapper?) {}

    override fun onResultReceived(resultCode: Int, data: Intent?) {
        data ?: return
        activity?.let { activity ->
            val mediaUrl = data.getStringExtra("KEY_MEDIA_URL")
            val index = getAdapter().currentList.indexOfFirst {
                (it.mData as? MediaWrapper)?.getUrl() == mediaUrl
            }
            getRecyclerView().v0(index)
            // The target is the adapter position of the item whose URL came back under
            // KEY_MEDIA_URL.
            ShortsTransitionHelper.startReturnTransition(activity, getRecyclerView(), index)
        }
    }

    override fun onItemPlayed(position: Int, media: MediaWrapper) {}

    override fun onPageChanged(newSortType: Int) {
        sortBy = newSortType
        Preferences.getDefault().edit().putInt("KEY_SHORT_SORT_BY", newSortType).apply()
        loadData()
    }

    override fun onModeChanged(
        previousScrollState: Boolean,
        currentScrollState: Boolean
    ) {
        activity?.let {
            // runOnUiThread runs at once on the main thread and otherwise posts to it.
            it.runOnUiThread(UiTask(3, it, this))
        }
    }
}
