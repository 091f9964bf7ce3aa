/*
 * Shows search results in a two-tab ViewPager, Library first and YouTube second. Each tab's
 * launcher gets the query parameters read from this fragment's arguments. onActivityReady posts a
 * SearchChangeEvent built from the same arguments. Page and tab listeners are attached in
 * onActivityCreated and detached in onDestroyView. Back presses are consumed only by an attached
 * searchFragment while its tracking is visible.
 */
package com.tordevio.v4.gui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.tordevio.larkplayer.eventbus.SearchChangeEvent
import com.tordevio.larkplayer.module.search.MultiSourceSearchFragment
import com.tordevio.v4.gui.base.BaseFragment
import com.google.android.material.tabs.TabLayout
import app.core.LocalSearchLauncher
import androidx.viewpager.widget.ViewPager.OnPageChangeListener
import app.core.SearchFragmentItem
import app.core.SearchTabListener
import app.core.SystemUtils
import app.core.TabPagerAdapter
import app.core.YoutubeSearchLauncher
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class SearchPagerFragment : BaseFragment(),
    OnPageChangeListener {
    var pager: ViewPager? = null

    var tabLayout: TabLayout? = null

    var pagerAdapter: TabPagerAdapter? = null

    var searchFragment: MultiSourceSearchFragment? = null

    override fun getPageName(): String? = null

    val tabSelectedListener =
        SearchTabListener(
            this
        )

    /**
     * Posts the current query, the value of getSource() and "query_from" as one event for whatever
     * listens for search changes.
     */
    override fun onActivityReady() {

        val query = arguments?.getString("query")
        val from = getSource()
        val mQueryBy = arguments?.getString("query_from")


        SearchChangeEvent().let {
            it.query = query
            it.previousQuery = from
            it.querySource = mQueryBy
            SystemUtils.postParcelableEvent(it)
        }
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Without a view nothing is set up, and pager and tabLayout stay null; the later null-safe
        // calls allow for that.
        val contentView = view ?: return

        val query = getQuery()
        val searchFrom = getFrom()
        val arrayList = ArrayList<SearchFragmentItem>()
        val source = getSource()
        val position = getPosition()
        val queryBy = getQueryBy()
        // List order sets tab order: index 0 is Library and index 1 is YouTube.
        arrayList.run {
            add(
                SearchFragmentItem(
                    getString(R.string.search_library),
                    "Library",
                    LocalSearchLauncher(
                        query, searchFrom, queryBy, source, position
                    )
                )
            )
            add(
                SearchFragmentItem(
                    getString(R.string.search_api_youtube),
                    "Youtube",
                    YoutubeSearchLauncher(
                        this@SearchPagerFragment,
                        query, source, searchFrom, queryBy, position
                    )
                )
            )
        }
        pagerAdapter = TabPagerAdapter(childFragmentManager, arrayList)
        pager = contentView.findViewById(R.id.pager)
        pager?.adapter = pagerAdapter

        tabLayout = contentView.findViewById(R.id.sliding_tabs)
        // The tabs are created from the pager's adapter pages, so this must follow setting the
        // adapter.
        tabLayout?.setupWithViewPager(pager)

        pager?.addOnPageChangeListener(this)
        // Searches started from a hot word open on the YouTube tab
        pager?.currentItem = if ("hot_word" == arguments?.getString("query_from")) 1 else 0
        tabLayout?.addOnTabSelectedListener(tabSelectedListener)

    }

    private fun getQueryBy() = arguments?.getString("query_from")

    private fun getPosition(): Int {
        // The "index" argument is stored as a string and parsed. For example, "3" gives 3, and a
        // missing Bundle or key gives 0.
        return arguments?.let { it.getString("index")?.toInt() } ?: 0
    }

    /**
     * A missing Bundle, a missing key or a null value all give "".
     */
    private fun getQuery() = arguments?.getString("query", null) ?: ""

    /**
     * "Music" is used both when the key is absent and when the arguments Bundle is null.
     */
    private fun getFrom() = arguments?.getString("search_from", "Music")
        ?: "Music"


    /**
     * Returns false unless searchFragment exists and its tracking is visible; then that fragment's
     * own result is returned.
     */
    override fun onBackPressed(): Boolean {
        searchFragment?.let {
            if (it.isTrackingVisible) {
                return it.onBackPressed()
            }
        }
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_search_pager, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        pager?.removeOnPageChangeListener(this)
        tabLayout?.removeOnTabSelectedListener(tabSelectedListener)
    }


    /**
     * These page callbacks are intentionally empty; the interface requires them.
     */
    override fun onPageSelected(position: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
