package com.tordevio.v4.gui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tordevio.larkplayer.media.MediaWrapper
import com.tordevio.v4.gui.base.BaseFragment
import app.core.AppUtils3
import app.core.AppUtils4
import app.core.ArrangePlaylistViewModel
import app.core.ClickListener2
import app.core.ContextWrapperCompat
import app.core.CoroutineDispatchers
import app.core.DragCallback2
import app.core.FragmentMediaDragToArrangeBinding
import app.core.LifecycleUtils
import app.core.MediaClickListener
import app.core.PlayingListTouchCallback
import app.core.StubInflateListener

class ArrangePlaylistFragment : BaseFragment(),
        MediaClickListener {

    /**
     * Reading viewModel forces the lazy viewModels() delegate to create the view model.
     */
    override fun getPageName(): String {
            viewModel
            return "arrange"
        }

    override fun getToolbar(): Toolbar = binding.toolbar
    lateinit var binding: FragmentMediaDragToArrangeBinding
    var dragAdapter: ContextWrapperCompat? = null
    var itemTouchHelper: DragCallback2? = null
    private val viewModel: ArrangePlaylistViewModel by viewModels()
    var playlistName: String? = null

    override fun onMediaSelected(wrapper: MediaWrapper) {
    }

    override fun onMediaDeleted(wrapper: MediaWrapper) {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentMediaDragToArrangeBinding.inflate(inflater)
        activity?.let {
            dragAdapter = ContextWrapperCompat(it)
            binding.recyclerView.layoutManager = LinearLayoutManager(it)
            binding.recyclerView.adapter = dragAdapter
        }
        // dragAdapter is created only when an activity is attached, so the !! throws if
        // onCreateView runs without one.
        itemTouchHelper = DragCallback2(PlayingListTouchCallback(dragAdapter!!))
        itemTouchHelper?.attachToRecyclerView(binding.recyclerView)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing playlist_name leaves playlistName null, and a missing playlist_type becomes 0.
        playlistName = arguments?.getString("playlist_name", null)
        val playlistType = arguments?.getInt("playlist_type", 0) ?: 0

        binding.actionButton.setOnClickListener(ClickListener2(playlistType, 1, this))

        binding.viewStub.setOnInflateListener(StubInflateListener())

        val name = playlistName
        // Loading runs on the background dispatcher in the view model scope. Results come back
        // only through viewModel.events.
        AppUtils4.launchCoroutine(AppUtils3.getViewModelScope(viewModel), CoroutineDispatchers.background) {
            viewModel.loadPlaylistItems(name, playlistType)
        }

        // Collection is tied to viewLifecycleOwner, so it stops when the view is destroyed. Only
        // InitList events are handled; all others are ignored.
        AppUtils4.launchCoroutine(LifecycleUtils.getLifecycleScope(viewLifecycleOwner)) {
            viewModel.events.collect {
                if (it is ArrangeEvent.InitList) {
                    dragAdapter?.submitList(it.list)
                    // Each new list scrolls back to the top.
                    binding.recyclerView.smoothScrollToPosition(0)
                }
            }
        }
    }

    override fun onStartDrag(viewHolder: RecyclerView.ViewHolder) {
        itemTouchHelper?.startDrag(viewHolder)
    }

    override fun onBackPressed() = false

    override fun onItemDragged(position: Int, wrapper: MediaWrapper) {
    }

    override fun onItemRemoved(position: Int, wrapper: MediaWrapper) {
    }

    companion object {
        const val DEFAULT_TYPE = 0
    }
}
