/*
 * Shows the privacy folder's media in a RecyclerView whose contents come from
 * PrivacyFolderViewModel through stateLiveData. onCreateView creates the binding and adapter and
 * registers with LazyFactory2, onViewCreated wires up the list, the click listeners and the
 * observer, and onDestroyView unregisters. While the page is visible it listens for playback mode
 * changes, and on each resume it makes sure privacy storage is set up before running
 * PrivacyFolderCallback. A result returned from another screen scrolls the list back to the media
 * item named in it.
 */
package com.tordevio.larkplayer.privacy.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.AbstractPlaylistBinding
import app.core.Analytics2
import app.core.AnalyticsEvent
import app.core.AnalyticsTracker
import app.core.AppGlobals
import app.core.DialogCancelListener
import app.core.DialogClickHandler
import app.core.DialogClickListener4
import app.core.FolderScrollListener
import app.core.ItemData
import app.core.LazyFactory2
import app.core.LiveDataObserver
import app.core.MainThreadExecutor
import app.core.MediaDirectoryGrantTask
import app.core.MediaListAdapter
import app.core.ModeChangeListener
import app.core.NavigationUtils
import app.core.PlaybackManager2
import app.core.PrivacyFolderViewModel
import app.core.PrivacyFolderCallback
import app.core.PrivacyFolder
import app.core.SystemUtils
import app.core.UiRunnable
import app.core.VideoUtils
import app.core.ViewActionListener
import com.tordevio.larkplayer.eventbus.PlayFileNotExistClickEvent
import com.tordevio.larkplayer.media.MediaWrapper
import com.tordevio.larkplayer.privacy.dialog.LockLoadingDialog
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class PrivacyFolderFragment : BasePrivacyFragment(), ModeChangeListener {

    /**
     * Created in onCreateView; onMessageEvent checks isInitialized before using it.
     */
    lateinit var adapter: MediaListAdapter
    val viewModel: PrivacyFolderViewModel by viewModels()
    /**
     * Set in onCreateView; getToolbar and onViewCreated throw if they run before that.
     */
    lateinit var binding: AbstractPlaylistBinding
    @JvmField
    var lockLoadingDialog: LockLoadingDialog? = null

    override fun notifyChanged() {
        val analytics = Analytics2.getInstance()
        analytics.sendPageView("/privacyFolder/", null)
    }

    override fun getPageName(): String? {
        return null
    }

    override fun getToolbar(): Toolbar {
        return binding.toolbar
    }

    /**
     * The target is the first row whose playable URI string equals KEY_MEDIA_URL; rows without a
     * MediaWrapper give null, which Kotlin's null-safe equals matches only when the extra is
     * missing too.
     */
    override fun onResultReceived(requestCode: Int, payload: Intent?) {
        if (payload == null) return

        val activity = activity ?: return
        val url = payload.getStringExtra("KEY_MEDIA_URL")
        val index = adapter.currentList.indexOfFirst { ((it as? ItemData)?.data as? MediaWrapper)?.getPlayableUriString().equals(url) }

        binding.recyclerView.scrollToPosition(index)
        VideoUtils.postponeSharedElementTransition(activity, binding.recyclerView, index)
    }

    override fun endVisibleTracking() {
        super.endVisibleTracking()
        PlaybackManager2.clearModeChangeListener()
    }

    override fun startVisibleTracking() {
        super.startVisibleTracking()
        // Added each time the page becomes visible; endVisibleTracking clears the listeners when
        // it is hidden.
        PlaybackManager2.addModeChangeListener(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Balances the register call made in onCreateView.
        LazyFactory2.unregister(
            this
        )
    }

    override fun onModeChanged(isActionMode: Boolean, initSource: Boolean) {
        // The new mode is handed to UiRunnable on the main thread rather than handled here.
        MainThreadExecutor.post(UiRunnable(this, isActionMode, 3))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_privacy_folder,
            null,
            false
        )
        // The adapter takes the inflated root's context, so it has to be created after inflation.
        adapter = MediaListAdapter(binding.root.context)
        LazyFactory2.register(this)
        return binding.root
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PlayFileNotExistClickEvent) {
        // Returns early when an event arrives before onCreateView has created the adapter.
        if (!::adapter.isInitialized) return

        val context = requireContext()

        // An exposure event is reported before the dialog is shown.
        val bc = AnalyticsEvent()
        bc.category = "Exposure"
        bc.setAction("file_not_exist_popup")
        bc.report()

        // Labels are resolved from the fragment's context, and the event and fragment are passed
        // to DialogClickHandler so the click handler receives that event.
        NavigationUtils.showCommonDialog(
            context,
            context.getString(R.string.safe_box_file_not_exist),
            null,
            context.getString(R.string.delete),
            context.getString(R.string.cancel),
            DialogCancelListener(6),
            DialogClickHandler(4, event, this),
            DialogClickListener4(12)
        )
    }

    override fun onResume() {
        super.onResume()
        SystemUtils.isDebugLoggerEnabled()
        val appContext = AppGlobals.getAppContext()
        val callback = PrivacyFolderCallback(this, 1)
        // When the privacy storage is already set up, the callback runs synchronously with 0.
        // Otherwise it runs after the grant task completes.
        if (PrivacyFolder.storage != null) {
            callback.invoke(0)
        } else {
            MainThreadExecutor.execute(MediaDirectoryGrantTask(appContext, "", callback, false))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loading starts before the observer is attached; LiveData delivers its latest value to a
        // new observer, so a result posted early is not lost.
        viewModel.load()
        binding.recyclerView.adapter = adapter
        val layoutManager = LinearLayoutManager(binding.root.context)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.addOnScrollListener(FolderScrollListener(this, layoutManager))
        binding.floatingActionButton.setOnClickListener(ViewActionListener(1, view))
        binding.imageView.setOnClickListener(ViewActionListener(2, view))
        // Bound to viewLifecycleOwner, so the observer stops when the view is destroyed and a new
        // one is added with each new view.
        viewModel.stateLiveData.observe(viewLifecycleOwner, LiveDataObserver(11, PrivacyFolderCallback(this, 0)))
        val source = source
        val event = AnalyticsEvent()
        event.category = "PrivacyFolder"
        event.setAction("privacy_videos")
        // A null source is sent as an empty string under operation_source.
        event.setProperty(source ?: "", "operation_source")
        AnalyticsTracker.invoke(event)
        // The event goes through AnalyticsTracker.invoke before it is reported.
        event.report()
        SystemUtils.isDebugLoggerEnabled()
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
