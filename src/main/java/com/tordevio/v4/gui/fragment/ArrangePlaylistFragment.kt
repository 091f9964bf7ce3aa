/*
 * Shows a playlist's items in a list that can be reordered by dragging. onCreateView builds the
 * adapter and attaches a drag helper to the RecyclerView. onViewCreated reads the playlist name
 * and type from the arguments, loads the items on the IO dispatcher inside the view model's scope,
 * and submits the list whenever the view model emits InitList. Row handles call onStartDrag to
 * hand a holder to the drag helper; the selection, delete, drag and remove hooks have empty
 * bodies.
 */
package com.tordevio.v4.gui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tordevio.larkplayer.media.MediaWrapper
import com.tordevio.v4.gui.base.BaseFragment
import app.core.ArrangeEvent
import app.core.ArrangePlaylistViewModel
import app.core.ClickListener2
import app.core.ContextWrapperCompat
import app.core.DragCallback2
import app.core.FragmentMediaDragToArrangeBinding
import app.core.MediaClickListener
import app.core.PlayingListTouchCallback
import app.core.StubInflateListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ArrangePlaylistFragment : BaseFragment(),
        MediaClickListener {

    override fun getPageName(): String {
            // Reading viewModel forces the lazy view model to be created before the page name is
            // returned.
            viewModel
            return "arrange"
        }

    override fun getToolbar(): Toolbar = binding.toolbar
    lateinit var binding: FragmentMediaDragToArrangeBinding
    @JvmField
    var adapter: ContextWrapperCompat? = null
    var itemTouchHelper: DragCallback2? = null
    @JvmField
    val viewModelLazy = viewModels<ArrangePlaylistViewModel>()
    private val viewModel: ArrangePlaylistViewModel
        get() = viewModelLazy.value
    @JvmField
    var playlistName: String? = null

    fun onMediaSelected(wrapper: MediaWrapper) {
    }

    fun onMediaDeleted(wrapper: MediaWrapper) {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentMediaDragToArrangeBinding.inflate(inflater)
        activity?.let {
            adapter = ContextWrapperCompat(it)
            binding.recyclerView.layoutManager = LinearLayoutManager(it)
            binding.recyclerView.adapter = adapter
        }
        // adapter is created only when an activity is attached, so the !! throws if
        // onCreateView runs without one.
        itemTouchHelper = DragCallback2(PlayingListTouchCallback(adapter!!))
        itemTouchHelper?.attachToRecyclerView(binding.recyclerView)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The name may be null; the type falls back to 0 when the key or the arguments are
        // missing.
        playlistName = arguments?.getString("playlist_name", null)
        val playlistType = arguments?.getInt("playlist_type", 0) ?: 0

        binding.actionButton.setOnClickListener(ClickListener2(playlistType, 1, this))

        binding.viewStub.setOnInflateListener(StubInflateListener())

        // The name is copied into a local so the coroutine uses the value it had at launch.
        val name = playlistName
        // viewModelScope lasts until the view model is cleared, so the load keeps going if the
        // view is recreated; its result comes back through events.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.loadPlaylistItems(name, playlistType, this@ArrangePlaylistFragment)
        }

        // Collection is tied to the view's lifecycle and stops when the view is destroyed, so
        // binding is never touched after that.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.events.collect {
                if (it is ArrangeEvent.InitList) {
                    adapter?.submitList(it.list)
                    // Every InitList brings the list back to the top.
                    binding.recyclerView.smoothScrollToPosition(0)
                }
            }
        }
    }

    override fun onStartDrag(viewHolder: RecyclerView.ViewHolder) {
        // Does nothing if the helper was never created.
        itemTouchHelper?.startDrag(viewHolder)
    }

    override fun onBackPressed() = false

    fun onItemDragged(position: Int, wrapper: MediaWrapper) {
    }

    fun onItemRemoved(position: Int, wrapper: MediaWrapper) {
    }

    companion object {
        const val DEFAULT_TYPE = 0
    }
}
