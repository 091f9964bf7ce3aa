/*
 * Shows the scanned folders either in a list or in an empty panel, driven by two LiveData streams
 * of ScanFoldersViewModel that onCreateView observes. The fragment registers with the event bus in
 * onCreateView and unregisters in onDestroyView, so each VideoFolderRefreshEvent arriving in
 * between calls viewModel.refresh on the main thread. onViewCreated starts scanFoldersJob,
 * onResume refreshes the time-filter label, and onBackPressed handles the scan job held in
 * viewModel.scan.
 */
package com.tordevio.larkplayer.module.other.scan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.AnalyticsEvent
import app.core.Analytics
import app.core.AppDispatchers
import app.core.AppGlobals
import app.core.AppPrefs
import app.core.CustomFolders
import app.core.ScanFoldersUpdateHandler
import app.core.FragmentScanFoldersBinding
import app.core.EventBusUtils
import app.core.LiveDataObserver
import app.core.MediaListAdapter
import app.core.MediaRepository
import app.core.MixListDiffCallback
import app.core.ReportBuilder
import app.core.ScanCache
import app.core.ResetFlagCoroutine
import app.core.ScanFoldersViewModel
import app.core.SplashCallback
import app.core.scanFoldersJob
import com.tordevio.larkplayer.eventbus.VideoFolderRefreshEvent
import com.tordevio.v4.gui.base.BaseLazyFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class ScanFileFoldersFragment : BaseLazyFragment() {

  override fun getPageName() = "/video/file_filter_settings/"

  override fun getExtraParams(): ReportBuilder {
    val event = AnalyticsEvent()
    event.setProperty(source, "operation_source")
    return event
  }

  val viewModel: ScanFoldersViewModel by viewModels()
  lateinit var binding: FragmentScanFoldersBinding
  @JvmField var adapter: MediaListAdapter? = null
  val itemCallback = MixListDiffCallback(2)

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_scan_folders, null, false)
    adapter = MediaListAdapter(binding.root.context, itemCallback)
    binding.list.adapter = adapter
    binding.list.layoutManager = LinearLayoutManager(binding.root.context)
    // The list starts shown and the empty panel hidden until a call to setEmptyVisible changes it.
    setEmptyVisible(false)

    EventBusUtils.register(this)

    viewModel.foldersLiveData.observe(
      viewLifecycleOwner,
      LiveDataObserver(4, ScanFoldersUpdateHandler(this, 0))
    )

    viewModel.emptyLiveData.observe(
      viewLifecycleOwner,
      LiveDataObserver(4, ScanFoldersUpdateHandler(this, 1))
    )

    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The view's lifecycleScope cancels this job when the view is destroyed.
    viewLifecycleOwner.lifecycleScope.launch { scanFoldersJob(this@ScanFileFoldersFragment) }
  }

  /**
   * Shows exactly one of the two views: true makes llEmpty VISIBLE and list GONE, and false does
   * the reverse.
   */
  fun setEmptyVisible(visible: Boolean) {
    binding.llEmpty.visibility = if (visible) View.VISIBLE else View.GONE
    binding.list.visibility = if (visible) View.GONE else View.VISIBLE
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onAudioFolderRefreshEvent(event: VideoFolderRefreshEvent?) {
    viewModel.refresh()
  }

  override fun onResume() {
    super.onResume()
    activity?.window?.decorView?.run {
      ViewCompat.setOnApplyWindowInsetsListener(this, SplashCallback(22))
    }
    // Read again on each resume, so the label shows switch_on or off2 according to the current
    // shouldFilterVideoByTime result.
    viewModel.labelHandler.update(
      AppGlobals.appContext.getString(
        if (CustomFolders.shouldFilterVideoByTime()) R.string.switch_on else R.string.off2
      )
    )
  }

  override fun onBackPressed(): Boolean {
    // While a scan is loading, the cancel is logged, its job is cancelled, the ScanCache filter
    // items are saved under "key_video_scan_filter" and the progress is reset to 0. In either case
    // loading is then set to true and a new ResetFlagCoroutine job on the background dispatcher is
    // stored in scan.job, and the method returns false.
    val scan = viewModel.scan
    // Stop a running scan and reset the stored progress
    if (scan.loading) {
      Analytics.logEvent("cancel")
      scan.loading = false
      scan.job?.cancel(null)
      AppPrefs.saveUniqueList("key_video_scan_filter", ScanCache.filterHolder.items)
      MediaRepository.lock.getSharedComponent().updateProgress(0)
    }
    scan.loading = true
    scan.job = CoroutineScope(AppDispatchers.background).launch(block = ResetFlagCoroutine(scan, null) as suspend CoroutineScope.() -> Unit)
    return false

  }

  override fun onDestroyView() {
    super.onDestroyView()
    EventBusUtils.unregister(this)
  }
}
