/*
 * Shows the media list for one of two hide strategies, chosen by the "KEY_FILTER_STRATEGY"
 * argument, with a switch that dims the list and can fire the chosen strategy's action.
 * onCreateView picks a HiddenInfo from strategies, wires the switch, adapter and empty-view stub,
 * observes the view model's liveData and then calls refreshList. refreshList starts
 * HiddenMediasLoadTask on the background dispatcher and keeps the job in the view model, so the
 * next call can cancel it. getSourceName and getPageName return values from the same chosen
 * strategy.
 */
package com.tordevio.larkplayer.module.other.scan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.viewModelScope
import app.core.AppDispatchers
import app.core.CheckedChangeListener
import app.core.CustomFolders
import app.core.HiddenInfo
import app.core.HiddenListChangeHandler
import app.core.HiddenMediaAction
import app.core.HiddenMediaFilter
import app.core.HiddenMediasLoadTask
import app.core.HiddenMediasStubInflateListener
import app.core.HiddenMediasViewModel
import app.core.ListenMvConfigLoader
import app.core.LiveDataObserver
import app.core.MediaListAdapter
import app.core.ScanSettingsBindingBase
import app.core.ScreenUtils
import com.tordevio.v4.gui.base.BaseLazyFragment
import kotlinx.coroutines.launch
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class HiddenMediasFragment : BaseLazyFragment() {

  /**
   * The map is built when the fragment is constructed, so each HiddenInfo's switch value is read
   * from ListenMvConfigLoader and CustomFolders then, not when the view is created. Keys 1 and 2
   * are the only strategy values that match.
   */
  val strategies = mapOf(
    1 to HiddenInfo(
      HiddenMediaFilter.FilterMp3,
      HiddenMediaAction(this, 0),
      ListenMvConfigLoader.getConfig().isHideMv,
      "/songs/hide_music_videos/",
      "hide_music_videos"
    ),
    2 to HiddenInfo(
      HiddenMediaFilter.FilterMp4,
      HiddenMediaAction(this, 1),
      CustomFolders.shouldFilterVideoByTime(),
      "/videos/hide_videos_short_five_second/",
      "hide_videos_5s"
    )
  )

  /**
   * Created on first access of value; onCreateView and refreshList cast it to
   * HiddenMediasViewModel.
   */
  @JvmField
  val viewModel = lazy(HiddenMediaAction(this, 2))
  lateinit var binding: ScanSettingsBindingBase

  lateinit var hideStrategy: HiddenInfo
  var adapter: MediaListAdapter? = null
  var cachedAlpha: Float? = null

  override fun getSourceName(): String? {
    // Returns null instead of throwing on the lateinit when onCreateView has not assigned a
    // strategy or the argument matched no key.
    if (!::hideStrategy.isInitialized) return null
    return hideStrategy.positionSource
  }

  override fun getPageName(): String? {
    if (!::hideStrategy.isInitialized) return null
    return hideStrategy.screenUrl
  }

  /**
   * Dims the container to half opacity while the switch is off. Passing invokeAction false lets
   * onCreateView set the starting look without running hideChangeAction.
   */
  fun applyFilterState(
    showContent: Boolean,
    invokeAction: Boolean
  ) {
    if (showContent) {
      binding.container.alpha = 1f
    } else {
      binding.container.alpha = 0.5f
    }

    if (invokeAction) {
      hideStrategy.hideChangeAction.invoke()
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    binding =
      DataBindingUtil.inflate(inflater, R.layout.fragment_hidden_medias, null, false)
    (activity as? AppCompatActivity)?.apply {
      setSupportActionBar(binding.toolbar)
      ScreenUtils.setupMarginForStatusBar(binding.toolbar, this)
    }
    (activity as? AppCompatActivity)?.supportActionBar?.title = title

    arguments?.let {
      // A missing argument falls back to 1. Any value other than 1 or 2 gives null, which leaves
      // hideStrategy, the switch listener, the adapter and the stub listener unset.
      val strategy = it.getInt("KEY_FILTER_STRATEGY", 1)
      val strategyInfo = strategies[strategy]

      strategyInfo?.let { info ->
        hideStrategy = info
        val hasAutoHide = arguments?.getBoolean("KEY_IS_VIDEO") == true
        val hiddenTips = arguments?.getCharSequence("KEY_HIDDEN_TIPS")
        binding.switchFilter.isChecked = info.hideSwitch
        binding.subtitle.text = hiddenTips

        applyFilterState(binding.switchFilter.isChecked, false)
        binding.switchFilter.setOnCheckedChangeListener(
          CheckedChangeListener(3, this)
        )

        adapter = MediaListAdapter(binding.root.context)
        binding.list.adapter = adapter

        // The listener only applies while the stub has not been inflated yet
        val inflateListener = HiddenMediasStubInflateListener(this, hasAutoHide)
        val stubProxy = binding.emptyView
        if (stubProxy.viewStub != null) {
          stubProxy.setOnInflateListener(inflateListener)
        }
      }
    }

    (viewModel.value as HiddenMediasViewModel).liveData.observe(
      viewLifecycleOwner,
      LiveDataObserver(3, HiddenListChangeHandler(22, this))
    )

    refreshList()
    return binding.root
  }

  /** Loads the hidden media of the chosen strategy again, cancelling a load still running. */
  fun refreshList() {
    val isVideo = arguments?.getBoolean("KEY_IS_VIDEO") == true
    val hiddenViewModel = viewModel.value as HiddenMediasViewModel
    // refreshList reads hideStrategy, so onCreateView must have matched a strategy first. isVideo
    // is false when the argument is absent.
    val filterStrategy = hideStrategy.loadDataStrategy
    // Cancel a previous load before starting a new one
    hiddenViewModel.loadJob?.cancel(null)
    hiddenViewModel.loadJob = hiddenViewModel.viewModelScope.launch(
      AppDispatchers.background,
      block = HiddenMediasLoadTask(filterStrategy, hiddenViewModel, isVideo)
    )
  }

  companion object {
    const val DEFAULT_FILTER_INDEX = 0
    const val STABILITY = 0
  }
}
