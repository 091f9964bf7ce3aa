/*
 * Audio folders tab: it loads folder groups on a background scheduler, flattens them into list
 * rows, and shows either a storage permission view or hidden-folder tips when there is nothing to
 * list. createLoadObservable runs TaskCallable off the main thread, and toList turns each
 * FolderItem into a manage row or a title row followed by its folder rows. startVisibleTracking
 * switches between the list and the permission view based on audio permission and starts the first
 * load; onPageChanged saves the sort choice and reloads. An AudioFolderRefreshEvent from the event
 * bus subscribes to the data again.
 */
package com.tordevio.v4.gui.fragment

import rx.Observable
import android.os.Bundle
import android.view.View
import android.view.ViewStub
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.tordevio.larkplayer.eventbus.AudioFolderRefreshEvent
import com.tordevio.larkplayer.module.base.widget.LPImageView
import com.tordevio.larkplayer.module.base.widget.NoStoragePermissionView
import com.tordevio.v4.gui.mixlist.BaseListFragment
import com.tordevio.v4.gui.mixlist.viewholder.AudioFolderManageViewHolder
import com.tordevio.v4.gui.mixlist.viewholder.AudioFolderViewHolder
import com.tordevio.v4.gui.mixlist.viewholder.FolderTitleViewHolder
import app.core.AppPrefs
import app.core.AppUtils4
import app.core.Analytics
import app.core.Analytics2
import app.core.Analytics3
import app.core.AudioFolderCollectJob
import app.core.AudioFolderExtraInfo
import app.core.ActionClickListener
import app.core.FolderItem
import app.core.ItemData
import app.core.MediaRepository
import app.core.PageChangeListener2
import app.core.PlaybackChangeListener
import app.core.SchedulerProvider
import app.core.SystemUtils
import app.core.Tag22
import app.core.TaskCallable
import app.core.ViewExtensions
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class AudioFolderFragment : BaseListFragment<List<FolderItem>>(),
    PageChangeListener2, PlaybackChangeListener, Tag22 {

    /**
     * Manage-files label taken from the inflated tips stub; showTips sets its text each time it
     * runs.
     */
    var tvManageFile: TextView? = null
    override fun refresh() {
        // Pull-to-refresh hands the work to MediaRepository, tagged with this tab's source name,
        // and logs the refresh.
        MediaRepository.getInstance().updateProgress(1)
        MediaRepository.getInstance().notifyPositionSource("audio_folders", true)
        Analytics.logRefresh("audio_folders")
    }

    override fun getSourceName(): String {
        return "audio_folders"
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_audio_folder
    }

    /**
     * createLoadObservable ignores the key, so an empty one is enough.
     */
    override fun getQueryKey(): String {
        return ""
    }

    override fun startVisibleTracking() {
        super.startVisibleTracking()
        val view = view
        val permissionView =
            view?.findViewById<NoStoragePermissionView>(R.id.noStoragePermissionView)
        permissionView?.setPositionSource("audio_folders")
        // With permission, a load starts here only when the list is ready and still has no rows,
        // so coming back to a tab that already has data does not reload it.
        if (AppUtils4.hasAudioPermission()) {
            if (refreshLayout != null) {
                refreshLayout?.visibility = View.VISIBLE
            }
            permissionView?.visibility = View.GONE
            if (isListReady() && adapter.itemCount == 0) {
                if (loadingBar != null) {
                    loadingBar?.visibility = View.VISIBLE
                }
                if (emptyContainer != null) {
                    emptyContainer?.visibility = View.GONE
                }
                loadData()
            }
        } else {
            // INVISIBLE keeps the list's space in the layout while the permission view is shown.
            if (refreshLayout != null) {
                refreshLayout?.visibility = View.INVISIBLE
            }
            permissionView?.visibility = View.VISIBLE
            if (emptyContainer != null) {
                emptyContainer?.visibility = View.GONE
            }
        }
    }

    override fun notifyChanged() {
        Analytics2.getInstance().trackScreen("/audio/folders/", null)
    }

    override fun checkData(data: List<FolderItem>): Boolean {
        return false
    }

    override fun onPageChanged(position: Int) {
        // The chosen position is saved as the sort key, for example 2 for the third option, and
        // the list is reloaded so the new order shows.
        AppPrefs.getPrefs().edit().putInt("KEY_AUDIO_FOLDER_SORT_BY", position).apply()
        loadData()
    }

    override fun isShortsFragment(): Boolean {
        return true
    }

    override fun toList(data: List<FolderItem>): List<ItemData> {
        val folders = data
        // An empty result yields no rows, which leaves the base class to show its empty state.
        if (folders.isEmpty()) {
            val list: MutableList<ItemData> = ArrayList()
            return list
        } else {
            val list: MutableList<ItemData> = ArrayList()
            folders.forEach {
                // An entry with this title stands for the manage row, and that row receives the
                // saved list of filtered folders as its extra.
                if (it.title == "AudioFolderManage") {
                    @Suppress("UNCHECKED_CAST")
                    val extraList: List<String> =
                        AppPrefs.getFolderFilter("key_scan_filter_folder") as List<String>
                    val itemData = ItemData(
                        AudioFolderManageViewHolder::class, it, null, extraList
                    )
                    list.add(itemData)
                } else {
                    val childList = it.folders
                    // A group with null or empty folders adds no title row either, so empty
                    // headers never appear.
                    if (!childList.isNullOrEmpty()) {
                        val titleItem = Analytics3.createViewHolderItem(
                            FolderTitleViewHolder::class.java,
                            it.title
                        )
                        list.add(titleItem)
                        // Every folder row is tagged "audio_folders" and uses an
                        // AudioFolderExtraInfo bound to this fragment.
                        val items = Analytics3.createItems(
                            AudioFolderViewHolder::class.java,
                            childList,
                            "audio_folders",
                            AudioFolderExtraInfo(this)
                        )
                        list.addAll(items)
                    }
                }
            }
            return list
        }
    }

    @Subscribe(
        threadMode = ThreadMode.MAIN
    )
    fun onAudioFolderRefreshEvent(event: AudioFolderRefreshEvent?) {
        // Subscribing to the data again reloads the list on the main thread.
        subscribeData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes this fragment from the event bus once it is destroyed.
        SystemUtils.unregisterEventBus(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewExtensions.addBottomPadding(recyclerView)
        ViewExtensions.addScrollBarBottomMargin(scrollBar)
        viewLifecycleOwner.lifecycleScope.launch {
            // Started in the view's lifecycle scope, so it is cancelled when the view is
            // destroyed.
            AudioFolderCollectJob(this@AudioFolderFragment)
        }
    }

    override fun createLoadObservable(queryKey: String): Observable<*> {
        // fromCallable waits until subscription to run the task, and the task then runs on the
        // background scheduler.
        return Observable.fromCallable(TaskCallable(8, this))
            .subscribeOn(SchedulerProvider.getInstance().backgroundScheduler)
    }

    override fun showTips(tips: Int) {
        super.showTips(tips)
        // Without permission, the empty container that super may have shown is hidden again, but
        // the steps below still fill in its contents.
        if (!AppUtils4.hasAudioPermission()) {
            if (emptyContainer != null) {
                emptyContainer?.visibility = View.GONE
            }
        }
        if (emptyContainer != null) {
            val imageView = emptyContainer?.findViewById<LPImageView>(
                R.id.iv_tips_image
            )
            if (imageView != null) {
                imageView.visibility = View.VISIBLE
                imageView.setImageResource(R.drawable.pic_folder_empty)
            }
        }

        val textView = emptyContainer?.findViewById<TextView>(
            R.id.tv_tips_content
        )
        if (textView != null) {
            textView.text = activity?.getString(R.string.folders_not_found) ?: ""
        }

        if (emptyContainer != null) {
            val rl = emptyContainer?.findViewById<ViewStub>(
                R.id.sub_tips
            )
            if (rl != null) {
                // Inflating removes the stub from the layout, so later calls find no stub and it
                // is inflated at most once.
                val view = rl.inflate()
                if (view != null) {
                    tvManageFile = view.findViewById(R.id.tv_manage_file)
                    // the stub is part of the fragment's layout, so the final lookup goes through the fragment's root view
                    tvManageFile = this.view?.findViewById(R.id.tv_manage_file)
                    // The whole inflated tips view is clickable, not just the label.
                    view.setOnClickListener(ActionClickListener(view.context, 2))
                }
            }
        }

        tvManageFile?.let {
            val folderFilter =
                AppPrefs.getFolderFilter("key_scan_filter_folder")
            val size = folderFilter.size
            // With no hidden folders the label reads find_hidden_folders; with 3 it uses the
            // plural string formatted with 3.
            it.text =
                if (size == 0) it.context.getString(R.string.find_hidden_folders) else it.context.resources.getQuantityString(
                    R.plurals.view_hidden_folders,
                    size,
                    size
                )
        }
    }

    companion object {
        const val DEFAULT_TYPE = 0
    }

}
