/*
 * Hosts a two-page pager of scan settings, a videos page and a songs page, with a custom tab strip
 * kept in step with the pager. onCreateView inflates the toolbar layout, and onActivityCreated
 * then finds the tabs and pager, builds the adapter and tabs, wires listeners both ways, registers
 * for events and picks the first tab from getSource(). Page changes and notifyChanged go through
 * refreshCurrentFragment, while the sticky ChildTabEvent goes through selectTab. A refresh asked
 * for before any page fragment can be found is remembered in pendingRefresh and replayed once
 * setup has built the adapter.
 */
package com.tordevio.v4.gui.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.tordevio.larkplayer.eventbus.ChildTabEvent
import com.tordevio.larkplayer.feature.theme.ThemeChangeEvent
import com.tordevio.larkplayer.module.base.widget.viewpager.CommonViewPager
import com.tordevio.larkplayer.module.other.scan.ScanFileFoldersFragment
import com.tordevio.larkplayer.module.other.scan.SongsHiddenSettingsFragment
import com.tordevio.v4.gui.base.BaseFragment
import com.google.android.material.tabs.TabLayout
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.core.FragmentStatePagerAdapterImpl
import androidx.viewpager.widget.ViewPager.OnPageChangeListener
import app.core.PagerItem
import app.core.PlaybackChangeListener
import app.core.ScanFragmentClickListener
import app.core.ScreenUtils
import app.core.SystemUtils
import app.core.JsonStore
import app.core.TabFilters
import app.core.TabSelectedListener
import app.core.TabViewHelper
import app.core.ViewDataBinding2
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class ScanFragment : BaseFragment(), OnPageChangeListener, PlaybackChangeListener {
    private lateinit var binding: ViewDataBinding2
    private var pagerAdapter: FragmentStatePagerAdapterImpl? = null
    @JvmField
    var viewPager: CommonViewPager? = null
    private var tabHelper: TabViewHelper? = null
    /**
     * Set by refreshCurrentFragment when no page fragment can be found; onActivityCreated clears
     * it and retries after the adapter exists.
     */
    private var pendingRefresh = false
    private var tabLayout: TabLayout? = null
    private var tabLeft: View? = null
    private var tabRight: View? = null
    /**
     * These keys are given to each PagerItem and looked up again by selectTab through indexOfKey.
     */
    private val videosKey = "videos"
    private val songsKey = "songs"

    companion object {
        /**
         * True only when the first entry of SystemUtils.romKeys equals the current ROM name,
         * worked out once when the companion is initialized; selectTab passes it as the
         * smooth-scroll flag.
         */
        @JvmField
        val smoothScroll = SystemUtils.romKeys[0] == SystemUtils.romInfo.romName
    }

    override fun getPageName(): String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with no parent and attachToRoot false, so the container argument plays no part.
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_scan_tab_page,
            null, false
        )
        // The integer tells ScanFragmentClickListener which view fired: 0 here, and 1 and 2 for
        // the left and right tab views set up in onActivityCreated.
        binding.toolbar.setNavigationOnClickListener(ScanFragmentClickListener(this, 0))
        binding.toolbar.title = ""

        (activity as? AppCompatActivity)?.setSupportActionBar(binding.toolbar)

        ScreenUtils.applyTopPadding(binding.appBar, mActivity)

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        tabLayout = view?.findViewById(R.id.sliding_tabs)
        tabLeft = view?.findViewById(R.id.tab_left)
        tabRight = view?.findViewById(R.id.tab_right)
        viewPager = view?.findViewById(R.id.pager)

        viewPager?.let {
            // With only two pages, a limit of 2 keeps both page fragments alive rather than
            // recreating them on each swipe.
            it.offscreenPageLimit = 2
        }

        // List order fixes page indexes, videos at 0 and songs at 1, and each page gets this
        // fragment's own source.
        val fragmentList = arrayListOf(
            PagerItem(
                videosKey,
                getString(R.string.all_videos),
                ScanFileFoldersFragment().apply { source = this@ScanFragment.getSource() }
            ),
            PagerItem(
                songsKey,
                getString(R.string.songs),
                SongsHiddenSettingsFragment().apply { source = this@ScanFragment.getSource() }
            )
        )
        pagerAdapter = FragmentStatePagerAdapterImpl(childFragmentManager, fragmentList)
        viewPager?.let {
            it.adapter = pagerAdapter
        }

        tabLayout?.let {
            // Clearing first keeps a recreated view from ending up with duplicate tabs.
            it.removeAllTabs()
        }

        tabHelper = tabLayout?.let { TabViewHelper(mActivity, it) }

        for (index in 0 until pagerAdapter?.items?.size!!) {
            val tab = tabLayout?.newTab()
            tab?.customView = tabHelper?.createTabView((pagerAdapter!!.getPageTitle(index) ?: "") as String)
            tab?.let {
                // The second argument selects only the first tab added, when tabCount is still 0.
                tabLayout?.addTab(it, tabLayout?.tabCount == 0)
            }
        }

        tabLeft?.setOnClickListener(ScanFragmentClickListener(this, 1))
        tabRight?.setOnClickListener(ScanFragmentClickListener(this, 2))
        // The two listeners sync both ways: pager movement updates the selected tab, and tab
        // selection moves the pager through TabSelectedListener.
        viewPager?.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))
        tabLayout?.addOnTabSelectedListener(TabSelectedListener(tabHelper, viewPager))

        (tabLayout?.getChildAt(0) as? LinearLayout)?.let {
            // Adds 4dp of start and end padding to the tab strip's inner LinearLayout, its first
            // child.
            val dp = JsonStore.dpToPx(4f, it.context)
            it.setPaddingRelative(dp, 0, dp, 0)
        }
        // This fragment listens too, so onPageScrolled moves the indicator and onPageSelected
        // refreshes the page now shown.
        viewPager?.addOnPageChangeListener(this)

        if (pendingRefresh) {
            pendingRefresh = false
            refreshCurrentFragment()
        }

        (view?.parent as View).setBackgroundColor(Color.TRANSPARENT)

        // Paired with the unregister call in onDestroyView; the sticky ChildTabEvent handler can
        // run as soon as this registers.
        JsonStore.registerEventBus(this)

        // Sources starting with "videos" or "setting" ask for the videos tab; every other source
        // asks for the songs tab.
        val source = getSource()
        if (source.startsWith("videos") || source.startsWith("setting")) {
            selectTab(videosKey)
        } else {
            selectTab(songsKey)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        SystemUtils.unregisterEventBus(this)
        viewPager?.removeOnPageChangeListener(this)
    }

    override fun notifyChanged() {
        refreshCurrentFragment()
    }

    /**
     * Takes the page at the pager's current item, or 0 when there is no pager, and forwards
     * notifyChanged only if that page implements PlaybackChangeListener.
     */
    private fun refreshCurrentFragment() {
        val fragment = pagerAdapter?.items?.get(viewPager?.currentItem ?: 0)?.fragment
        (fragment as? PlaybackChangeListener)?.notifyChanged()
        if (fragment == null) {
            pendingRefresh = true
        }
    }

    /**
     * Null keys, and keys the adapter does not know (index -1, or no adapter), are ignored; for
     * example "songs" resolves to index 1.
     */
    fun selectTab(tab: String?) {
        if (tab == null) return
        val index = pagerAdapter?.indexOfKey(tab) ?: -1
        if (index >= 0) {
            viewPager?.setCurrentItem(index, smoothScroll)
        }
    }


    override fun onBackPressed(): Boolean {
        return false
    }

    /**
     * Sticky, so the last posted event is also delivered on registration; only tabs contained in
     * TabFilters.of("Video") switch the pager.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ChildTabEvent) {
        if (!TabFilters.of("Video").contains(event.tab)) return
        selectTab(event.tab)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // Hands the scroll offset and position to the tab helper so the indicator follows the
        // drag.
        tabHelper?.updateIndicator(positionOffset, position)
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageSelected(position: Int) {
        // Each newly selected page is notified, so the visible page gets the refresh.
        refreshCurrentFragment()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ThemeChangeEvent) {
        // Restyles the tab views on a theme change.
        tabHelper?.applyTheme()
    }
}
