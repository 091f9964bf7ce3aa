/*
 * A settings screen that shows the scan filter switches and a list of folders. onResume reads the
 * length and time filters from shared preferences and reads the hide-MV flag from
 * ListenMvConfigLoader, then marks the three rows as activated and posts their label texts to
 * ScanSettingsViewModel. The layout binds to those texts. The folder list flows from
 * folderChangeLiveData into MediaListAdapter. The fragment registers with EventBus when its view
 * is created and unregisters in onDestroy, and while registered each AudioFolderRefreshEvent makes
 * the view model refresh.
 */
package com.tordevio.larkplayer.module.other.scan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.tordevio.larkplayer.app.LarkPlayerApplication
import com.tordevio.larkplayer.eventbus.AudioFolderRefreshEvent
import com.tordevio.v4.gui.base.BaseLazyFragment
import com.bratevia.base.R as BaseR
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R
import app.core.CustomFolders
import app.core.EventBusUtils
import app.core.ListenMvConfigLoader
import app.core.MediaListAdapter
import app.core.MediaScanManager
import app.core.AppUtils2
import app.core.ReportBuilder
import app.core.AnalyticsEvent
import app.core.ReporterListBinding
import app.core.ScanSettingsViewModel

class SongsHiddenSettingsFragment : BaseLazyFragment() {

    /**
     * Scoped to this fragment, so it lives through view recreation and also holds loadJob across
     * resumes.
     */
    private val viewModel by viewModels<ScanSettingsViewModel>()
    /**
     * Set in onCreateView, which the fragment lifecycle runs before onResume reads it.
     */
    private lateinit var binding: ReporterListBinding
    lateinit var adapter: MediaListAdapter

    /**
     * EventBus delivers this on the main thread while the fragment is registered; the event's
     * contents are ignored and it may be null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAudioFolderRefreshEvent(event: AudioFolderRefreshEvent?) {
        viewModel.refresh()
    }

    override fun getPageName(): String = "/scan_filter_setting/"

    /**
     * Adds the value of getSource() with the "operation_source" name to the extra report
     * parameters.
     */
    override fun getExtraParams(): ReportBuilder {
        val builder = AnalyticsEvent()
        builder.setProperty(getSource(), "operation_source")
        return builder
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        EventBusUtils.register(this)
        // A null parent with attachToRoot false means no parent layout params are applied when the
        // layout is inflated.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_hidden_setting, null, false)
        // Lets LiveData bound in the layout update the views only while this fragment is active.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        // A change duration of zero stops rows from cross-fading when submitList replaces changed
        // items.
        binding.reporterList.itemAnimator?.changeDuration = 0
        adapter = MediaListAdapter(binding.root.context)
        binding.reporterList.adapter = adapter
        // Uses viewLifecycleOwner so the observer is removed when the view is destroyed, not just
        // when the fragment is.
        viewModel.folderChangeLiveData.observe(
            viewLifecycleOwner,
            Observer {
                adapter.submitList(it)
            })

        (activity as? AppCompatActivity)?.let {
            // The same two theme attributes apply to all three rows, and this only happens when
            // the host is an AppCompatActivity.
            val colorList = arrayOf<Int>(BaseR.attr.positive_content, BaseR.attr.content_soft).toIntArray()
            binding.footerView.setAttrColorList(it.theme, colorList)
            binding.subtitleView.setAttrColorList(it.theme, colorList)
            binding.titleView.setAttrColorList(it.theme, colorList)
        }
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // The default is true, so a filter counts as on until the user turns it off.
        val bySize = AppUtils2.getPreferences(LarkPlayerApplication.appContext).sharedPreferences
            .getBoolean("scan_filter_by_length", true)
        binding.subtitleView.isActivated = bySize
        val byTime = AppUtils2.getPreferences(LarkPlayerApplication.appContext).sharedPreferences
            .getBoolean("scan_filter_by_time", true)
        binding.footerView.isActivated = byTime
        ListenMvConfigLoader.getConfig().let {
            val isHide = it.isHideMv
            binding.titleView.isActivated = isHide
        }
        // Skipped when the fragment is detached, because the getString calls below need a context.
        context?.let {
            // Restart the background load unless a media scan is running
            viewModel.loadJob?.cancel()
            if (!MediaScanManager.scanInProgress.get()) {
                viewModel.loadJob = viewModel.viewModelScope.launch(Dispatchers.IO) {
                    viewModel.loadData()
                }
            }
            // Refresh runs even when the load above was skipped because a scan is in progress.
            viewModel.refresh()
            // Reads the time preference again instead of reusing byTime. On gives the filter value
            // formatted into filter_x_s, and off gives the upper-case off2 text.
            viewModel.footerText.value =
                if (AppUtils2.getPreferences(LarkPlayerApplication.appContext).sharedPreferences
                        .getBoolean("scan_filter_by_time", true)
                ) {
                    "${
                        getString(
                            R.string.filter_x_s,
                            CustomFolders.getFilterTimeValue()
                        )
                    }"
                } else {
                    getString(R.string.off2).uppercase()
                }
            viewModel.subtitleText.value =
                if (AppUtils2.getPreferences(LarkPlayerApplication.appContext).sharedPreferences
                        .getBoolean("scan_filter_by_length", true)
                ) {
                    // Spaces are stripped from the unit string, and the text is shown in upper case
                    // like the OFF text.
                    val filterString = getString(R.string.file_size_unit_kb, "${CustomFolders.getFilterSizeValue()}")
                    filterString.replace(" ", "").uppercase()
                } else {
                    getString(R.string.off2).uppercase()
                }
            // These read the view model's listenMvConfig, while titleView above reads
            // ListenMvConfigLoader.getConfig().
            viewModel.hideMvVisible.value = viewModel.listenMvConfig.value.enable
            // For example, isHideMv true gives the upper-case switch_on text, and false gives the
            // upper-case off2 text.
            viewModel.titleText.value = getString(
                if (viewModel.listenMvConfig.value.isHideMv) {
                    R.string.switch_on
                } else {
                    R.string.off2
                }
            ).uppercase()
        }
    }

}
