/*
 * Multi-select screen for videos on top of AbsMultipleOperationFragment, shown as a two-column
 * grid. It supplies the page name, the analytics extras (source and current video display style)
 * and a map of its own arguments. Three binding click slots each get a MultipleVideoClickListener
 * with its own index, and updateButtonsEnabled turns all three layouts on or off together from the
 * selected count.
 */
package com.tordevio.larkplayer.module.video

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.AnalyticsEvent
import app.core.MultipleOperationFragment
import app.core.MultipleVideoClickListener
import app.core.ReportBuilder
import app.core.SpanSizeLookup2
import app.core.TripleLinearLayoutBinding
import com.tordevio.larkplayer.config.VideoTypesetting
import com.tordevio.larkplayer.media.MediaWrapper
import com.tordevio.larkplayer.privacy.dialog.LockLoadingDialog
import com.tordevio.v4.gui.fragment.multiple.AbsMultipleOperationFragment
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class MultipleVideoOperationFragment : AbsMultipleOperationFragment<MultipleOperationFragment, TripleLinearLayoutBinding>() {
	
	@JvmField
	var lockLoadingDialog: LockLoadingDialog? = null
	
	override fun getExtraParams(): ReportBuilder = AnalyticsEvent().run {
			setProperty(sourceKey, "position_source")
			setProperty(VideoTypesetting.instance.getVideoTypesetting(), "display_style")
			this@run
		}
	
	override fun getPageName(): String = "/video/multiple_select/"
	
	/**
	 * A missing path argument becomes an empty string and a missing media info becomes null in the
	 * returned map.
	 */
	override fun getExtraParams2(): Map<String, Any?> {
		val string = arguments?.getString("extra.path") ?: ""
		val wrapper = arguments?.getParcelable<MediaWrapper>("arg_media_info")
		val sourceKey = sourceKey
		return mapOf(Pair("extra.path", string), Pair("arg_media_info", wrapper), Pair("key_source", sourceKey))
	}
	
	override fun createLayoutManager(): LinearLayoutManager {
		// GridLayoutManager extends LinearLayoutManager, so it meets the return type;
		// SpanSizeLookup2 sets how many of the two columns each item takes.
		val gridLayoutManager = GridLayoutManager(requireContext(), 2)
		gridLayoutManager.spanSizeLookup = SpanSizeLookup2()
		return gridLayoutManager
	}
	
	override fun setupViews() {
		// Indices 0, 1 and 2 tell the three listeners apart, one per binding click slot.
		binding?.secondClickListener = MultipleVideoClickListener(this,0)
		binding?.setOnClickHandler(MultipleVideoClickListener(this,1))
		binding?.setClickListener(MultipleVideoClickListener(this,2))
	}
	
	/**
	 * viewModels scopes the model to this fragment and creates it on first access.
	 */
	override fun getViewModel(): MultipleOperationFragment = viewModels<MultipleOperationFragment>().value
	override fun getLayoutId(): Int {
		return R.layout.layout_multiple_video_operation
	}
	
	override fun updateButtonsEnabled(selectedCount: Int) {
		// A count of 0 disables all three layouts; a count of 3 enables them.
		val z = selectedCount != 0
		binding?.selected = z
		binding?.layoutFirst?.isEnabled = z
		binding?.layoutThird?.isEnabled = z
		binding?.layoutSecond?.isEnabled = z
	}
	
	companion object {
		const val DEF_VALUE = 0
	}
}
