/*
 * Base for multi-select list screens. onCreateView inflates the layout, sets up the list and its
 * adapter, and reads the arguments. It then starts an IO coroutine in which the view model builds
 * the items and posts them to pendingState and selectionState. Observers on these LiveData inflate
 * the operation bar on the first list, submit the list, and update the buttons and the select-all
 * box. Subclasses supply the bar layout, setupViews (run once the bar is bound),
 * updateButtonsEnabled, getExtraParams2 and the view model.
 */
package com.tordevio.v4.gui.fragment.multiple

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.MediaListAdapter
import app.core.ReportBuilder
import app.core.AnalyticsEvent
import app.core.SelectState
import app.core.SelectableListFragment
import com.tordevio.larkplayer.module.base.widget.LPCheckBox
import com.tordevio.larkplayer.module.base.widget.scrollbar.RecyclerViewScrollBar
import com.tordevio.v4.gui.base.BaseFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

abstract class AbsMultipleOperationFragment<VM: SelectableListFragment, VB: ViewDataBinding> :
    BaseFragment() {

  /**
   * Filled by initArguments, then passed on to the view model's fromSource, to the report event
   * and to the build params.
   */
  var sourceKey: String? = null

  lateinit var list: RecyclerView
  var adapter: MediaListAdapter? = null
  var positionIndex: Int = -1
  var firstVisible: Int = 0

  lateinit var opToolbar: Toolbar
  lateinit var selectView: View
  lateinit var selectCheckBox: LPCheckBox
  lateinit var viewStubOperation: ViewStub

  var binding: VB? = null

  final override fun getToolbar() = opToolbar

  override fun getExtraParams(): ReportBuilder {
    return AnalyticsEvent()
        .apply { setProperty(sourceKey, "position_source") }
  }

  open fun getFragmentLayoutId(): Int {
    return R.layout.fragment_media_multiple_operation
  }

  open fun createLayoutManager(): LinearLayoutManager {
    return LinearLayoutManager(requireContext())
  }

  open fun addItemDecoration(recyclerView: RecyclerView) {}

  /**
   * Must run before the params map is built, since it fills sourceKey and positionIndex.
   */
  open fun initArguments() {
    sourceKey = getSource()
    getViewModel().fromSource = sourceKey
    // getInt returns 0 when the bundle lacks the key, so -1 appears only when there are no
    // arguments at all.
    positionIndex = arguments?.getInt("index") ?: -1
    firstVisible = arguments?.getInt("first_visible") ?: 0
  }

  open fun getDefaultIndex() = -1

  final override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {
    val view = inflater.inflate(getFragmentLayoutId(), container, false)
    opToolbar = view.findViewById(R.id.toolbar)
    selectView = view.findViewById(R.id.ll_title)
    selectCheckBox = view.findViewById(R.id.select_btn)
    list = view.findViewById(R.id.list)
    view.findViewById<RecyclerViewScrollBar>(R.id.scroll_bar)
    viewStubOperation = view.findViewById(R.id.view_stub_operation)
    (activity as? AppCompatActivity)?.let {
      // The adapter exists only under an AppCompatActivity; otherwise the list has no adapter and
      // the submitList calls are skipped.
      adapter = MediaListAdapter(it)
    }
    // The row toggles the checkbox first, then passes the new checked value to the view model.
    selectView.setOnClickListener {
      selectCheckBox.toggle()
      getViewModel().selectAll(selectCheckBox.isChecked)
    }
    initArguments()
    list.apply {
      itemAnimator = null
      layoutManager = createLayoutManager()
      // Qualified so that the fragment's hook is called rather than RecyclerView's own
      // addItemDecoration.
      this@AbsMultipleOperationFragment.addItemDecoration(this)
      // Qualified because inside apply, a bare adapter would refer to the RecyclerView's own
      // property.
      adapter = this@AbsMultipleOperationFragment.adapter
    }
    viewStubOperation.apply {
      layoutResource = getLayoutId()
      // The listener is set before any inflate, so binding and setupViews are ready as soon as the
      // bar appears.
      setOnInflateListener { _, inflated ->
        binding = DataBindingUtil.bind(inflated)
        setupViews()
      }
    }

    getViewModel().pendingState.observe(viewLifecycleOwner) {
      // The operation bar is inflated with the first list; an inflated stub has left its parent.
      if (viewStubOperation.parent != null) {
        viewStubOperation.inflate()
      }
      adapter?.submitList(it as List<Any>)
    }
    // The select count enables the buttons; the check state (unchecked, checked, partial) drives
    // the select-all box.
    getViewModel().selectionState.observe(viewLifecycleOwner) {
      val state = it as SelectState
      updateButtonsEnabled(state.selectCount)
      selectCheckBox.checkedState = state.checkState
    }
    val viewModel = getViewModel()
    // Map plus lets the subclass entries replace any equal keys, e.g. the artist and album screens
    // put "index" again.
    val params = mapOf(
        "index" to positionIndex,
        "first_visible" to firstVisible,
        "key_source" to sourceKey
    ) + getExtraParams2()
    // Loads the selectable items off the main thread
    viewModel.viewModelScope.launch(Dispatchers.IO) {
      viewModel.items = viewModel.buildItems(params)
      viewModel.pendingState.postValue(viewModel.items)
      viewModel.selectionState.postValue(
          SelectState(viewModel.itemCount, viewModel.computeLayoutMode(), false))
    }
    return view
  }

  abstract fun getExtraParams2(): Map<String, Any?> 
  
  final override fun onBackPressed(): Boolean {
    return false
  }

  abstract fun getLayoutId(): Int
  abstract fun setupViews()
  abstract fun updateButtonsEnabled(count: Int)

  companion object {
    const val DEFAULT_INDEX = 0
  }

  abstract fun getViewModel(): VM
}
