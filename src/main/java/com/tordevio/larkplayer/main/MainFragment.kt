/*
 * Hosts the main tabbed screen. It builds a fixed list of six tab entries and binds them through a
 * TabAdapter to a ViewPager, which a TabLayout with custom tab views mirrors. It also keeps the
 * window background and system bar styling in step with the theme id. Setup runs in
 * onActivityCreated after onCreateView has obtained the layout, and onDestroyView undoes the
 * listener registrations and resets PlaybackModeState. Back presses go first to the fragment held
 * in currentFragmentHolder or to the MiniPlayerController's fragment, then to the visible page,
 * and finally fall back to the "Video" tab.
 */
package com.tordevio.larkplayer.main

import android.content.Intent
import android.content.res.Configuration
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.viewpager.widget.ViewPager

import com.tordevio.larkplayer.eventbus.MainTabChangeEvent
import com.tordevio.larkplayer.eventbus.MainTabEvent
import com.tordevio.larkplayer.feature.theme.ThemeChangeEvent
import com.tordevio.larkplayer.module.base.widget.MainHeadView
import com.tordevio.v4.gui.base.BaseFragment
import com.tordevio.v4.gui.fragment.model.MainFragmentItem
import com.google.android.material.tabs.TabLayout

import app.core.ActiveConfigListener
import app.core.ActiveConfigManager
import app.core.BackPressListener
import app.core.BarHeights
import app.core.BasePlaceholder
import app.core.FeedbackHelper
import app.core.FloatStateHolder
import app.core.FunctionWrapper
import app.core.HeadViewStateObserver
import app.core.InflatedViewCache
import app.core.InflateMotionLayoutJob
import app.core.InsetsPaddingListener
import app.core.LazyFactory2
import app.core.BannerResources
import app.core.AppHelper3
import app.core.MainHeadClickListener
import app.core.MainPageChangeListener
import app.core.MainTabFactory
import app.core.MainWindowFocusListener
import app.core.MiniPlayerController
import app.core.PlaybackEventRelay
import app.core.PlaybackModeState
import app.core.PlayerListener3
import app.core.ScreenUtils
import app.core.StartupWatchDog
import app.core.SystemUtils
import app.core.TabAdapter
import app.core.TabClickListener
import app.core.TabSelectedListener
import app.core.TabViewHelper
import app.core.ThemeUtils

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class MainFragment : BaseFragment(), ActiveConfigListener, PlayerListener3 {
    @JvmField
    var viewPager: ViewPager? = null
    private var tabHelper: TabViewHelper? = null
    @JvmField
    var pagerAdapter: TabAdapter? = null
    var backgroundView: ConstraintLayout? = null
    var contentHolder: MiniPlayerController? = null
    /**
     * Guards the system bar setup so it runs only on the first onActivityCreated of this instance,
     * even when the view is created again.
     */
    private var initialTabsSet = false
    /**
     * Starts at 1000 until a theme id is read; comparing it with 2000 decides the boolean passed
     * to the ScreenUtils bar style calls.
     */
    private var uiStyle = 1000
    /**
     * Its target is set by setCurrentFragment and read by onResultReceived and onBackPressed.
     */
    private val currentFragmentHolder = PlaybackEventRelay(13, 0)
    private val floatStateHolder: FloatStateHolder by activityViewModels()
    /**
     * The same instance is added to the pager in onActivityCreated and removed in onDestroyView,
     * so removal only works with this exact reference.
     */
    private val pageChangeListener = MainPageChangeListener(0, this)

    override fun getPageName(): String? = null

    override fun onStateChanged(
        visibility: Int,
        uiMode: Int
    ) {
        // Value 0 only refreshes the navigation bar style; 2 and every other value reapply the
        // full styling through updateSystemBars.
        when (visibility) {
            0 -> {
                mActivity?.let {
                    ScreenUtils.setNavigationBarStyle(it, uiStyle == 2000)
                }
            }

            2 -> {
                updateSystemBars(this)
            }

            else -> {
                updateSystemBars(this)
            }
        }
    }

    override fun onResultReceived(requestCode: Int, data: Intent?) {
        // The result goes to the adapter item at the pager's current index and then also to the
        // tracked current fragment, so both may receive the same result.
        viewPager?.let { pager ->
            (pagerAdapter?.instantiateItem(pager, pager.currentItem) as? BaseFragment)
                ?.onResultReceived(requestCode, data)
        }
        ((currentFragmentHolder.target as Fragment?) as? BaseFragment)?.onResultReceived(requestCode, data)
    }

    override fun endVisibleTracking() {
        super.endVisibleTracking()
    }

    override fun startVisibleTracking() {
        super.startVisibleTracking()
        // Re-reads the theme id each time the fragment becomes visible; bars and background are
        // redrawn only when it changed, for example 1000 to 2000 after a theme switch.
        val mode = AppHelper3.getThemeId(mActivity)
        if (uiStyle != mode) {
            uiStyle = mode
            updateSystemBars(this)
            updateWindowBackground()
        }
    }

    fun updateWindowBackground() {
        // Returns without effect when the host is not an AppCompatActivity or before
        // onActivityCreated has bound the background view.
        val activity = mActivity as? AppCompatActivity ?: return
        val background = backgroundView ?: return
        background.background = null
        val theme = BannerResources.getInstance(activity).getCurrentTheme()
        val bgColor = ThemeUtils.resolveThemeColor(theme, com.bratevia.base.R.attr.bg_main)
        // one cached ColorDrawable per color, kept in the view's tag
        @Suppress("UNCHECKED_CAST")
        val colorsCache = background.tag as? SparseArray<Drawable?>
            ?: SparseArray<Drawable?>(5).also { background.tag = it }
        // The SparseArray is keyed by the ARGB int, so the first call for a color creates and
        // stores a ColorDrawable and a later call with the same color reuses that instance.
        val drawableCache: Drawable = colorsCache[bgColor] ?: ColorDrawable(bgColor).also {
            colorsCache.put(bgColor, it)
        }
        activity.window.setBackgroundDrawable(drawableCache)
    }

    /**
     * Returns the tab key, not its title, at the pager's current index. It uses index 0 when the
     * pager is null and returns "" when the adapter or the item is missing.
     */
    fun getCurrentTab(): String = pagerAdapter?.items?.get(viewPager?.currentItem ?: 0)?.tab.orEmpty()

    fun selectTab(tab: String?): Boolean {
        // The match ignores case, so "video" finds "Video" at index 0; a null tab or no match
        // gives -1, returns false and leaves the pager where it is.
        val index = pagerAdapter?.items?.indexOfFirst { it.tab.equals(tab, true) } ?: -1
        return if (index >= 0) {
            // Passing false jumps straight to the page without the scroll animation.
            viewPager?.setCurrentItem(index, false)
            true
        } else {
            false
        }
    }

    fun setCurrentFragment(newFragment: Fragment?) {
        this.currentFragmentHolder.target = newFragment
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        LazyFactory2.register(this)
        // Without a view, all of the setup below is skipped, including creating the adapter.
        val rootView = view ?: return
        val tabLayout = rootView.findViewById<TabLayout>(R.id.tab_layout)!!
        viewPager = rootView.findViewById(R.id.view_pager)
        backgroundView = rootView.findViewById(R.id.background)
        val maskView = rootView.findViewById<ImageView>(R.id.mask)
        updateWindowBackground()
        val headView = rootView.findViewById<MainHeadView>(R.id.head)!!.also { head ->
            head.searchClick = MainHeadClickListener(this, 0)
            head.sortClick = MainHeadClickListener(this, 1)
        }
        FeedbackHelper.unreadCount.observe(viewLifecycleOwner, FunctionWrapper(1, HeadViewStateObserver(headView, 0)))
        ScreenUtils.fitStatusBarPadding(mActivity, headView)
        // This is read before the adapter is built, so on first creation pagerAdapter is null and
        // this gives "", and no MainTabChangeEvent is posted. On a later view creation the old
        // adapter is still held, so the tab at the new pager's index is reported.
        val currentTab = getCurrentTab()
        if (!initialTabsSet) {
            initialTabsSet = true
            mActivity?.let {
                uiStyle = AppHelper3.getThemeId(it)
                ScreenUtils.initSystemBars(it, null, uiStyle)
            }
        }
        if (currentTab.isNotEmpty()) {
            SystemUtils.postParcelableEvent(MainTabChangeEvent(currentTab))
        }
        // The inflater and context are taken on the main thread only while the fragment is added;
        // otherwise nulls are handed to the job.
        val inflater: LayoutInflater? = if (isAdded) layoutInflater else null
        val hostContext = if (isAdded) context else null
        // Runs InflateMotionLayoutJob on Dispatchers.Default inside the fragment's lifecycleScope,
        // off the main thread.
        lifecycleScope.launch(Dispatchers.Default) {
            InflateMotionLayoutJob(hostContext, inflater, this@MainFragment).run()
        }

        // List order is page order, and index 0 must stay "Video", which both the "key_tab"
        // default and the back-press fallback rely on. The first string is the key matched by
        // selectTab; the second is the shown title.
        val fragmentList = mutableListOf(
            MainFragmentItem(
                "Video",
                getString(R.string.videos),
                R.drawable.ic_video,
                MainTabFactory.VIDEO as () -> Fragment?
            ),
            MainFragmentItem(
                "Shorts",
                getString(R.string.shorts),
                R.drawable.ic_video,
                MainTabFactory.SHORTS as () -> Fragment?
            ),
            MainFragmentItem(
                "Folder",
                getString(R.string.folders),
                0,
                MainTabFactory.FOLDER as () -> Fragment?
            ),
            MainFragmentItem(
                "VideoPlaylists",
                getString(R.string.playlists),
                0,
                MainTabFactory.VIDEO_PLAYLISTS as () -> Fragment?
            ),
            MainFragmentItem(
                "MV",
                getString(R.string.mv),
                0,
                MainTabFactory.MV as () -> Fragment?
            ),
            MainFragmentItem(
                "Music",
                getString(R.string.songs),
                0,
                MainTabFactory.MUSIC as () -> Fragment?
            ),
        )

        pagerAdapter = TabAdapter(childFragmentManager, fragmentList)
        viewPager?.let {
            // The limit equals the tab count (6), so pages stay alive beside the current one
            // instead of being torn down when swiped away.
            it.offscreenPageLimit = fragmentList.size
            it.addOnPageChangeListener(pageChangeListener)
        }
        viewPager?.adapter = pagerAdapter
        tabHelper = TabViewHelper(mActivity, tabLayout)
        tabHelper?.let { helper ->
            viewPager?.let { vp ->
                (vp.adapter as? TabAdapter)?.let { adapter ->
                    tabLayout.removeAllTabs()
                    // Builds one custom tab per adapter item from its page title; each custom
                    // view's tag holds its own Tab.
                    for (i in 0 until adapter.items.size) {
                        val customTabView = tabLayout.newTab()
                        val customView = helper.createTabView((adapter.getPageTitle(i) ?: "") as String)
                        customView.tag = customTabView
                        customTabView.customView = customView
                        customTabView.customView?.setOnClickListener(TabClickListener(0, helper))
                        // Only the first tab added, when tabCount is still 0, is selected.
                        tabLayout.addTab(customTabView, tabLayout.tabCount == 0)
                    }
                    // Keeps both sides in sync: swiping the pager moves the tab indicator, and
                    // selecting a tab moves the pager through TabSelectedListener.
                    vp.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))
                    tabLayout.addOnTabSelectedListener(TabSelectedListener(helper, vp))
                    (tabLayout.getChildAt(0) as? LinearLayout)?.apply {
                        val dp8 = LazyFactory2.dpToPx(8f, context)
                        setPaddingRelative(dp8, 0, dp8, 0)
                    }
                }
            }
        }
        // Without arguments, selectTab gets null and fails. With arguments, "key_tab" defaults to
        // "Video". "key_child_tab" is applied only when the main tab was found, and a blank value
        // is ignored.
        if (selectTab(arguments?.getString("key_tab", "Video"))) {
            arguments?.getString("key_child_tab")?.let { childTab ->
                if (childTab.isNotBlank()) {
                    selectTab(childTab)
                }
            }
        }

        // Pairs with recordTime under the same key in onCreate, measuring the span up to the end
        // of this setup.
        StartupWatchDog.reportTime("main_fragment_create_time", true)

        ActiveConfigManager.instance.config?.data?.firstOrNull { it.activityName == "me_actionbar" }
        ActiveConfigManager.instance.listeners.also {
            // Adds the listener only if absent, so a recreated view does not register twice;
            // onDestroyView removes it.
            it.takeIf { list -> list.indexOf(this) < 0 }?.add(this)
        }

        val startPos = activity?.intent?.getStringExtra("app_start_pos")
        // The launch position from the intent extra, possibly null, is passed to the focus
        // listener.
        view?.viewTreeObserver?.addOnWindowFocusChangeListener(MainWindowFocusListener(this, startPos))

        ScreenUtils.translucentWindow(mActivity)
        // The padding listener runs once the bar heights are known for this root view.
        BarHeights.runWhenBarHeightKnown(rootView, InsetsPaddingListener(1, rootView))
    }

    override fun onBackPressed(): Boolean {
        // When PlaybackModeState is dirty or out of range, the tracked current fragment is asked
        // first; otherwise the MiniPlayerController's current fragment is. A true from either
        // consumes the press.
        if (PlaybackModeState.dirty || PlaybackModeState.isOutOfRange()) {
            val currentFragment = this.currentFragmentHolder.target as Fragment?
            if (currentFragment is BackPressListener && currentFragment.onBackPressed()) return true
        } else {
            contentHolder?.currentFragment?.also { fragment ->
                if (fragment is BackPressListener && fragment.onBackPressed()) return true
            }
        }
        // Next the visible page is asked, if it is a BackPressListener. If nothing consumes the
        // press and the current tab is not "Video", the pager switches to "Video" and the press is
        // consumed. Only on the Video tab, or with no pager, does this return false.
        viewPager?.let { vp ->
            (pagerAdapter?.instantiateItem(vp, vp.currentItem) as? BackPressListener)?.also { listener ->
                if (listener.onBackPressed()) return true
            }
            if ("Video" != getCurrentTab()) {
                selectTab("Video")
                return true
            }
        }
        return false
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
        // Portrait keeps the navigation bar height as bottom padding; landscape clears it.
        view?.setPadding(0, 0, 0, if (isLandscape) 0 else BarHeights.getNavigationBarHeight())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The timestamp is taken before super.onCreate, so the measured span includes the base
        // class creation.
        StartupWatchDog.recordTime("main_fragment_create_time")
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Added once per view and removed again in onDestroyView.
        PlaybackModeState.addListener(this)
        return InflatedViewCache.obtainView(R.layout.fragment_main_motion, inflater, container)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        SystemUtils.unregisterEventBus(this)
        ActiveConfigManager.instance.listeners.also {
            if (it.contains(this)) {
                it.remove(this)
            }
        }
        viewPager?.removeOnPageChangeListener(pageChangeListener)
        PlaybackModeState.removeListener(this)
        // Hides the holder fragment and resets PlaybackModeState to DEFAULT_MODE and level 0, so
        // the shared mode does not carry past this view.
        contentHolder?.showHolderFragment(false)
        PlaybackModeState.setMode(DEFAULT_MODE)
        PlaybackModeState.setLevel(0)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Restyles the bars each time the fragment is shown after being hidden.
        if (!isHidden) {
            updateSystemBars(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BasePlaceholder) {}

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MainTabEvent) {
        // The sub tab is applied when the main tab was selected, or whenever contentInfo is
        // present even if the tab was not found; a null or blank sub tab is ignored.
        if (selectTab(event.tab) || event.contentInfo != null) {
            event.subTab?.takeIf { it.isNotBlank() }
                ?.let(::selectTab)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ThemeChangeEvent) {
        // A theme change restyles only the tab views here; bars and background follow on the next
        // startVisibleTracking.
        tabHelper?.applyTheme()
    }

    companion object {
        /**
         * The mode that onDestroyView restores in PlaybackModeState.
         */
        const val DEFAULT_MODE = 0

        @JvmStatic
        fun updateSystemBars(fragment: MainFragment) {
            // Does nothing when the fragment has no activity.
            val activity = fragment.mActivity ?: return
            // clear SYSTEM_UI_FLAG_FULLSCREEN so the status bar shows again
            val decorView = activity.window.decorView
            decorView.systemUiVisibility = decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_FULLSCREEN.inv()
            ScreenUtils.setStatusBarStyle(activity, fragment.uiStyle == 2000)
            ScreenUtils.setNavigationBarStyle(activity, fragment.uiStyle == 2000)
            val overlayColor = ThemeUtils.resolveThemeColor(activity.theme, com.bratevia.base.R.attr.bg_overlay)
            // Set after the style calls, so the navigation bar ends up with the theme's bg_overlay
            // color.
            activity.window?.navigationBarColor = overlayColor
        }
    }
}
