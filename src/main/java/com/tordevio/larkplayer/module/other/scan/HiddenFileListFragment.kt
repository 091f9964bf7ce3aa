/*
 * Shows the list of hidden songs from a HiddenListViewModel scoped to this fragment. onCreateView
 * inflates the data-binding layout and binds it to the view model. It installs the toolbar and
 * registers the view model as a lifecycle observer. It also sends four LiveData streams to
 * HiddenListHandler with indices 0 to 3. The hidden_songs menu item calls updateSelectedSongs.
 */
package com.tordevio.larkplayer.module.other.scan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import app.core.AnalyticsEvent
import app.core.ChartDataRef
import app.core.HiddenListBinding
import app.core.HiddenListHandler
import app.core.LiveDataObserver
import app.core.MediaListAdapter
import app.core.MixListDiffCallback
import app.core.ReportBuilder
import app.core.ScreenUtils
import app.core.ViewStubInflater
import com.tordevio.larkplayer.module.base.widget.LPButton
import com.tordevio.v4.gui.base.BaseLazyFragment
import com.tordevio.v4.gui.viewmodels.HiddenListViewModel
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class HiddenFileListFragment : BaseLazyFragment() {

    lateinit var binding: HiddenListBinding
    /**
     * The owner is this fragment, so the view model lives as long as the fragment, not its
     * activity.
     */
    val viewModel by viewModels<HiddenListViewModel>(ownerProducer = { this })
    /**
     * Set inside the apply block below, so it holds the adapter attached to the RecyclerView.
     */
    var adapter: MediaListAdapter? = null
    @JvmField
    var tipsContent: TextView? = null
    @JvmField
    var operationButton: LPButton? = null
    var hasLoaded = false

    override fun getPageName(): String {
        return "/hidden_songs_list/"
    }

    override fun getExtraParams(): ReportBuilder {
        return AnalyticsEvent().apply {
            setProperty(source, "position_source")
            // A value of -1 leaves the count out of the analytics event.
            if (ChartDataRef.filterMusicCount != -1) {
                setProperty(ChartDataRef.filterMusicCount, "folder_filter_music_count")
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_hidden_media, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = HiddenListBinding.inflate(inflater).apply {
            this.viewModel = this@HiddenFileListFragment.viewModel
            // The binding observes LiveData with the fragment itself as lifecycle owner, while the
            // observers below use viewLifecycleOwner.
            lifecycleOwner = this@HiddenFileListFragment
            (activity as? AppCompatActivity)?.also {
                // The options menu and toolbar are set up only when hosted in an
                // AppCompatActivity.
                setHasOptionsMenu(true)
                it.setSupportActionBar(toolbar)
                ScreenUtils.setupToolbar(toolbar, it)
            }
            // A zero change duration makes item updates appear at once, without the change
            // animation.
            recyclerView.itemAnimator?.changeDuration = 0
        }
        binding.recyclerView.adapter =
            MediaListAdapter(binding.root.context, MixListDiffCallback(1)).apply {
                adapter = this
            }
        // lifecycle
        lifecycle.addObserver(viewModel)
        // Each stream gets its own handler index, and the observers stop when the view lifecycle
        // is destroyed.
        viewModel.itemsLiveData.observe(viewLifecycleOwner, LiveDataObserver(2, HiddenListHandler(this, 0)))
        viewModel.listLiveData.observe(viewLifecycleOwner, LiveDataObserver(2, HiddenListHandler(this, 1)))
        viewModel.selectionLiveData.observe(viewLifecycleOwner, LiveDataObserver(2, HiddenListHandler(this, 2)))
        viewModel.queryFromLiveData.observe(viewLifecycleOwner, LiveDataObserver(2, HiddenListHandler(this, 3)))

        val contentView = binding.contentView
        // viewStub is non-null only before the stub is inflated, so the listener is attached only
        // while inflation is still pending.
        if (contentView.viewStub != null) {
            contentView.setOnInflateListener(ViewStubInflater(this, 0))
        }
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Without a context the method returns false and skips super.
        val context = context ?: return false
        if (item.itemId == R.id.hidden_songs) {
            // After updating the selection, the method still returns super's result.
            viewModel.updateSelectedSongs(context)
        }
        return super.onOptionsItemSelected(item)
    }
}
