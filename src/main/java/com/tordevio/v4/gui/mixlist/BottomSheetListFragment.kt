package com.tordevio.v4.gui.mixlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.MediaListAdapter
import com.tordevio.v4.gui.base.BaseBottomSheetDialogFragment
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

/**
 * Bottom sheet showing an optional head view above a list. Subclasses give the items and turn them
 * into the rows that the list adapter binds.
 */
abstract class BottomSheetListFragment<T> : BaseBottomSheetDialogFragment() {

    lateinit var recyclerView: RecyclerView
    lateinit var adapter: MediaListAdapter

    abstract fun getListItems(): List<T?>?

    abstract fun transformItems(items: List<T>?): List<*>?

    /** The head layout, or null for a sheet without a head. */
    open fun getHeadLayoutId(): Int? = R.layout.bottom_head_title

    open fun bindHeadView(view: View) {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_bottom_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val headLayoutId = getHeadLayoutId()
        if (headLayoutId != null) {
            val stub = view.findViewById<ViewStub>(R.id.view_stub_head)
            stub.layoutResource = headLayoutId
            bindHeadView(stub.inflate())
        }
        recyclerView = view.findViewById(R.id.rv_bottom_sheet)
        recyclerView.layoutManager = LinearLayoutManager(activity)
        adapter = MediaListAdapter(requireContext())
        recyclerView.adapter = adapter
        refreshList()
    }

    /** Reads the items again and shows them. */
    fun refreshList() {
        @Suppress("UNCHECKED_CAST")
        val rows = transformItems(getListItems()?.filterNotNull())
        @Suppress("UNCHECKED_CAST")
        adapter.submitList(rows as List<Any?>?)
    }
}
