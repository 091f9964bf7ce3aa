/*
 * Feeds a paged list of remote components into the base list fragment, using a string offset as
 * the query key. subscribeData resets the offset to "0" and shows the loading bar on the first
 * load only. toList stores each response's nextOffset for the next query and turns every component
 * into an item via Analytics3.createComponentItem. isReportable allows a reload only when the
 * network is connected, and clears the pending-update caches for the current source first.
 */
package com.tordevio.v4.gui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.core.Analytics3
import app.core.AppPrefs
import app.core.NetworkStateHelper
import app.core.PendingUpdateHolder
import app.core.PlaybackChangeListener
import app.core.PrefsEditor
import app.core.SpacingItemDecoration
import app.core.ToastUtils
import app.core.UiUtils
import com.tordevio.larkplayer.app.LarkPlayerApplication
import com.tordevio.v4.gui.mixlist.BaseListFragment
import com.tordevio.v4.gui.model.RemoteComponents
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

abstract class AbsComponentsFragment : BaseListFragment<RemoteComponents>(), PlaybackChangeListener {

    companion object {
        const val DEFAULT_OFFSET = "0"
    }

    /**
     * Sent as the query key. It starts at DEFAULT_OFFSET and toList overwrites it with each
     * response's value, so the next query continues after the last page.
     */
    private var nextOffset: String = DEFAULT_OFFSET

    private var firstLoad = true

    override fun subscribeData() {
        nextOffset = DEFAULT_OFFSET
        // The loading bar appears only on the first subscription. Later refreshes reset the offset
        // without showing it.
        if (firstLoad) {
            loadingBar?.visibility = View.VISIBLE
            firstLoad = false
        }
        super.subscribeData()
    }

    override fun startVisibleTracking() {
        super.startVisibleTracking()
    }


    override fun isShortsFragment() = true

    override fun isReportable(): Boolean {
        // With no connection a toast is shown and false is returned, so the caches below stay
        // untouched.
        if (!NetworkStateHelper.isNetworkConnected(LarkPlayerApplication.appContext)) {
            ToastUtils.showShortToast(R.string.network_check_tips)
            return false
        }

        // Drop the cached entries for this source before reloading
        val source = source ?: "trending"
        // The reload starts with restorable off and empty per-source saved states and exposed ids.
        // A source with no entry in a map gives null, and nothing is cleared for it.
        PendingUpdateHolder.restorable = false
        PendingUpdateHolder.savedStates.getOrDefault(source, null)?.clear()
        PendingUpdateHolder.exposedIds.getOrDefault(source, null)?.clear()
        return true
    }

    override fun getLayoutRes() = R.layout.fragment_trending_main

    override fun getQueryKey() = nextOffset

    override fun toList(data: RemoteComponents): List<Any?> {
        // The offset is stored before the items are built, so getQueryKey returns the new offset
        // for the following page.
        nextOffset = data.nextOffset.toString()
        val dataList = ArrayList<Any?>()
        val components = data.components
        // The debug flag is read once per page from the be_debug_info preference, defaulting to
        // false, and passed to every item.
        val isDebug = (AppPrefs.getPrefs() as PrefsEditor).sharedPreferences.getBoolean("be_debug_info", false)
        for (component in components) {
            val itemData = Analytics3.createComponentItem(
                component,
                isDebug,
                source ?: "trending",
                this
            )
            dataList.add(itemData)
        }
        return dataList
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Both values are converted from dp to pixels before the decoration is built.
        val topMargin = UiUtils.dpToPx(16)
        val spacing = UiUtils.dpToPx(20)
        val itemDecoration = SpacingItemDecoration(spacing, topMargin, 2, 0)
        recyclerView.addItemDecoration(itemDecoration)
        return view
    }

    override fun checkData(source: RemoteComponents): Boolean {
        // Accepts a response only when it has at least 6 components; 5 gives false and 6 gives
        // true.
        return source.components.size >= 6
    }

    override fun onDataLoaded(
        totalCount: Int,
        startPos: Int,
        dataList: List<Any?>?,
        isAdded: Boolean
    ) {
        super.onDataLoaded(totalCount, startPos, dataList, isAdded)
    }
}
