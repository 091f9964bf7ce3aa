/*
 * Edits one of two scan filters, by time or by length, chosen by the "key_is_filter_time"
 * argument. onCreateView loads that filter's on/off preference into the switch, dims the list when
 * it is off and sets the matching title. It then attaches the progress callback, the adapter and
 * the empty-view stub listener, observes the view model's timeLiveData and lengthLiveData, and
 * seeds timeLiveData from the current selection.
 */
package com.tordevio.larkplayer.module.other.scan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.core.AppUtils2
import app.core.FilterCheckedListener
import app.core.LiveDataObserver
import app.core.OptionResetAction
import app.core.ScanFilterAdapter
import app.core.ScanFilterBinding
import app.core.ScanFilterFunction
import app.core.ScanFilterUpdater
import app.core.ScanFilterViewModel
import app.core.ScreenUtils
import app.core.ViewStubInflater
import com.tordevio.larkplayer.app.LarkPlayerApplication
import com.tordevio.v4.gui.base.BaseLazyFragment
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class ScanFilterFragment : BaseLazyFragment() {

  lateinit var binding: ScanFilterBinding
  @JvmField var adapter: ScanFilterAdapter? = null
  @JvmField var cachedAlpha: Float? = null

  val viewModel = lazy(OptionResetAction(15, this))

  fun updateListAlpha(showContent: Boolean) {
    if (showContent) {
      binding.container.alpha = 1f
    } else {
      binding.container.alpha = 0.5f
    }
  }

  fun isFilterByTime(): Boolean {
    // False when there are no arguments or the key is absent, which selects the length filter.
    return arguments?.getBoolean("key_is_filter_time") ?: false
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_filter_detail, null, false)
    (activity as? AppCompatActivity)?.apply {
      setSupportActionBar(binding.toolbar)
      ScreenUtils.setupMarginForStatusBar(binding.toolbar, this)
    }

    val isFilterByTime = isFilterByTime()

    val p = AppUtils2.getPreferences(LarkPlayerApplication.appContext)
    // Each mode has its own preference key. A key that was never written reads as true, so the
    // switch starts on.
    val key = if (isFilterByTime) {
      "scan_filter_by_time"
    } else {
      "scan_filter_by_length"
    }
    val isChecked = p.preferences.getBoolean(key,  true)
    binding.switchFilter.isChecked = isChecked
    updateListAlpha(binding.switchFilter.isChecked)
    binding.switchFilter.setOnCheckedChangeListener(
      FilterCheckedListener(this, isFilterByTime)
    )

    (activity as? AppCompatActivity)?.supportActionBar?.setTitle(
      context?.getString(
        if (isFilterByTime) {
          R.string.hide_audios_by_length
        } else {
          R.string.hide_audios_by_size
        }
      )
    )
    // The switch listener and this callback both receive isFilterByTime, the same flag that chose
    // the preference key and the title.
    binding.filterProgress.selectCallback = ScanFilterFunction(this, isFilterByTime, 1)
    adapter = ScanFilterAdapter(this, binding.root.context)
    binding.list.adapter = adapter

    // The listener only applies while the stub has not been inflated yet
    val inflateListener = ViewStubInflater(this, 1)
    val stubProxy = binding.emptyView
    if (stubProxy.viewStub != null) {
      stubProxy.setOnInflateListener(inflateListener)
    }
    (viewModel.value as ScanFilterViewModel).let { buildViewModel ->
      buildViewModel.timeLiveData.observe(viewLifecycleOwner, LiveDataObserver(5, ScanFilterUpdater(this, 0)))
      buildViewModel.lengthLiveData.observe(viewLifecycleOwner, LiveDataObserver(5, ScanFilterUpdater(this, 1)))
      // Seeds timeLiveData once at creation, in both modes; this fragment sets no value on
      // lengthLiveData.
      buildViewModel.timeLiveData.setValue(buildViewModel.buildItems(buildViewModel.currentSelection()))
    }
    return binding.root
  }
}
