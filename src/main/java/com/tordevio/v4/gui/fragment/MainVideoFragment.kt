/*
 * Video tab with two pages, "videos" and "folders", each a MainVideoContentFragment told its page
 * through "key_tab". On Android 13 and later, onActivityCreated first asks for the video
 * permission when needed. It then wires the tabs, the header and the pager, and registers for
 * events, which onDestroyView undoes. Page selection and notifyChanged both refresh the current
 * page, and a sticky ChildTabEvent switches pages. If the current page has no fragment yet,
 * pendingRefresh holds the refresh until the adapter is set up.
 */
package com.tordevio.v4.gui.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.activityViewModels
import app.core.ActivityResultHelper
import app.core.AppBarOffsetListener
import app.core.AppUtils3
import app.core.AppUtils4
import app.core.ClickActionHandler2
import app.core.Analytics3
import app.core.FloatStateHolder
import app.core.FragmentStatePagerAdapterImpl
import app.core.JsonStore
import app.core.OptionResetAction
import androidx.viewpager.widget.ViewPager.OnPageChangeListener
import app.core.PagerItem
import app.core.PermissionResultHandler
import app.core.PlaybackChangeListener
import app.core.ScreenUtils
import app.core.SystemUtils
import app.core.TabConfig
import com.tordevio.larkplayer.eventbus.ChildTabEvent
import com.tordevio.larkplayer.eventbus.StoragePermissionEvent
import com.tordevio.larkplayer.module.base.widget.MainHeadView
import com.tordevio.larkplayer.module.base.widget.viewpager.CommonViewPager
import com.tordevio.larkplayer.module.video.MainVideoContentFragment
import com.tordevio.v4.gui.base.BaseFragment
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class MainVideoFragment : BaseFragment(), OnPageChangeListener, PlaybackChangeListener {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    @JvmField
    val viewModel = activityViewModels<FloatStateHolder>()
    private var viewPager: CommonViewPager? = null
    private var tabLayout: TabLayout? = null
    @JvmField
    var headView: MainHeadView? = null
    private var pagerAdapter: FragmentStatePagerAdapterImpl? = null
    /**
     * Set when a refresh found no page fragment, and cleared once the refresh is replayed after
     * the adapter is attached.
     */
    private var pendingRefresh: Boolean = false

    override fun getPageName(): String? = null

    private fun refreshCurrentFragment() {
        // Before the pager exists, page 0 is used. Before the adapter exists, pagerItem is null
        // and the refresh is deferred.
        val pagerItem = pagerAdapter?.items?.get(viewPager?.currentItem ?: DEFAULT_INDEX)
        (pagerItem?.fragment as? PlaybackChangeListener)?.notifyChanged()
        if (pagerItem?.fragment == null) {
            pendingRefresh = true
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The request runs only on Android 13 and later, and only when
        // checkAndRunPermissionCallback returns false.
        if (SystemUtils.isAtLeastAndroid13() && !AppUtils4.checkAndRunPermissionCallback()) {
            //request runtime permission
            val permissions = arrayOf(AppUtils3.getVideoPermission())
            val callback = ClickActionHandler2(11, this)
            val permission = permissions[0]
            // The notification permission is logged as "notification". Any other permission is
            // logged under its own string.
            Analytics3.logPermissionTypeEvent(
                "permission_request",
                if (permission == "android.permission.POST_NOTIFICATIONS") "notification" else permission,
                "videos",
                "system",
                null
            )
            ActivityResultHelper.requestPermissions(this, permissions, PermissionResultHandler(callback, this))
        }

        tabLayout = view?.findViewById(R.id.sliding_tabs)
        // The first child, when it is a LinearLayout, gets 4dp of start and end padding.
        val tabView: LinearLayout? = tabLayout?.getChildAt(0) as? LinearLayout
        tabView?.let {
            val paddingX = ScreenUtils.dpToPx(4f, it.context)
            it.setPaddingRelative(paddingX, 0, paddingX, 0)
        }
        viewPager = view?.findViewById(R.id.pager)

        headView = view?.findViewById(R.id.head)
        headView?.searchClick = OptionResetAction(26, this) as () -> Unit
        val headRoot = view?.findViewById<AppBarLayout>(R.id.head_root)
        headRoot?.addOnOffsetChangedListener(AppBarOffsetListener(this))
        headRoot?.let {
            ScreenUtils.applyStatusBarInset(mActivity, it)
        }
        // Keeps up to two pages on each side alive, so with two pages neither is destroyed when
        // swiping.
        viewPager?.offscreenPageLimit = 2
        // The tags "videos" and "folders" are the keys that indexOfKey matches when a
        // ChildTabEvent arrives.
        pagerAdapter = FragmentStatePagerAdapterImpl(
            childFragmentManager, arrayListOf(
                PagerItem(
                    "videos", getString(R.string.all_videos),
                    MainVideoContentFragment().apply {
                        arguments = Bundle().apply { putString("key_tab", "videos") }
                    }
                ),
                PagerItem(tag = "folders",
                    title = getString(R.string.folders),
                    fragment = MainVideoContentFragment().apply {
                        arguments = Bundle().apply { putString("key_tab", "folders") }
                    })
            )
        )

        viewPager?.adapter = pagerAdapter
        // The tabs are built only after the adapter is set on the line before, so there is
        // something to build them from.
        tabLayout?.setupWithViewPager(viewPager)
        viewPager?.addOnPageChangeListener(this)
        // Replays a refresh that was requested before the adapter existed.
        if (pendingRefresh) {
            pendingRefresh = false
            refreshCurrentFragment()
        }
        (view?.parent as View).setBackgroundColor(Color.TRANSPARENT)
        // This matches the unregister in onDestroyView. The sticky ChildTabEvent is delivered as
        // soon as this registration happens.
        JsonStore.registerEventBus(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_main_tab_page, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        SystemUtils.unregisterEventBus(this)
        viewPager?.removeOnPageChangeListener(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: StoragePermissionEvent) {

    }

    override fun onPageSelected(position: Int) {
        refreshCurrentFragment()
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onMessageEvent(navigationEvent: ChildTabEvent) {
        val tab = navigationEvent.tab
        // Ignores tabs that are not child tabs of "Video". A missing adapter gives index -1, so
        // the pager is left unchanged. The page is switched without animation.
        if (tab !in TabConfig.getChildTabs("Video")) {
            return
        }
        if (tab != null) {
            val tagIndex = pagerAdapter?.indexOfKey(tab) ?: -1
            if (tagIndex >= 0) {
                viewPager?.setCurrentItem(tagIndex, false)
            }
        }
    }

    public override fun onBackPressed(): Boolean {
        return false
    }

    /**
     * Playback changes are passed on only to the page being shown.
     */
    override fun notifyChanged() {
        refreshCurrentFragment()
    }

}
