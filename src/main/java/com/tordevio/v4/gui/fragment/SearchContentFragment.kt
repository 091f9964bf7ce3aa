/*
 * Runs a search page that puts a custom search view in the action bar and shows one of two child
 * fragments, hot search or the local search pager, in R.id.content, chosen by tag. Its arguments
 * Bundle drives everything: "query" decides whether the keyboard opens, "search_tag" picks the
 * child, and new children are given this same Bundle. Setup is split across lifecycle calls:
 * onViewCreated registers the playback listener, onActivityCreated builds the action bar and touch
 * and back-stack listeners, and onDestroyView removes them. Back presses go to the current child
 * first, then pop the child back stack or remove this fragment.
 */
package com.tordevio.v4.gui.fragment

import android.graphics.Rect
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.os.Bundle
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentManager
import com.tordevio.larkplayer.module.base.activity.ContainerActivity
import com.tordevio.larkplayer.module.search.ActionBarCommonSearchView
import com.tordevio.larkplayer.module.search.SearchSuggestionTextView
import com.tordevio.v4.gui.base.BaseFragment
import app.core.ActionDispatcher
import app.core.AppHelper2
import app.core.AppComponent2
import app.core.AppServiceComponent
import app.core.BackPressListener
import app.core.ClearSearchHistoryEvent
import app.core.ConfigChangeListener
import app.core.LazyFactory2
import app.core.PlaybackModeState
import app.core.RequestSuggestionDelegate
import app.core.SearchActionHolder
import app.core.SearchDataSource
import app.core.ScreenUtils
import app.core.SystemUtils
import app.core.TouchListener
import app.core.TypedDelegate2
import app.core.UiUtils
import app.core.ViewUtils
import app.core.SearchKt.getSearchKeywordConfig
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class SearchContentFragment : BaseFragment(), TouchListener,
    FragmentManager.OnBackStackChangedListener {

    override fun getPageName(): String? = null


    @JvmField
    var searchHolder: SearchActionHolder? = null


    @JvmField
    var toolbar: Toolbar? = null
    /**
     * Child currently shown in R.id.content; switchToTab sets it, and updateCurrentFragment
     * re-reads it after back-stack pops.
     */
    var currentFragment: BaseFragment? = null

    var miniBarHolder: View? = null

    /**
     * Added to PlaybackModeState in onViewCreated and removed in onDestroyView, so each view
     * lifetime registers it once.
     */
    val miniBarListener = ConfigChangeListener(this, 2)


    /**
     * Acts only on ACTION_DOWN while the search text view holds the activity's focus. Touches
     * inside the toolbar's hit rect leave focus alone, so typing and suggestion taps keep working.
     */
    override fun onTouchEvent(event: MotionEvent?) {
        if (event != null) {
            val xm = searchHolder
            if (xm != null) {
                val currentFocus = activity?.currentFocus
                val view: View? = toolbar
                if (event.action == MotionEvent.ACTION_DOWN && currentFocus === xm.searchTextView as SearchSuggestionTextView?) {
                    // A touch outside the toolbar drops the focus of the search field
                    val rect = Rect()
                    view!!.getHitRect(rect)
                    if (!rect.contains(event.x.toInt(), event.y.toInt())) {
                        (xm.searchTextView as SearchSuggestionTextView).clearFocus()
                        // Focus is parked on a placeholder view so the field loses it. The
                        // keyboard is hidden through the view captured before clearFocus.
                        val emptyFocusView =
                            (xm.searchView as ActionBarCommonSearchView).findViewById<View>(R.id.empty_view_for_focus)
                        xm.emptyFocusView = emptyFocusView
                        emptyFocusView?.requestFocus()
                        UiUtils.hideKeyboard(currentFocus)
                    }
                }
            }
        }
    }


    /**
     * A non-empty "query" is written into the search view only when it differs from the current
     * text, so repeated calls do not reset it. For example, "abc" with no "search_tag" sets the
     * text, hides the keyboard and switches to "hot_search". An empty or missing query instead
     * focuses the field and opens the keyboard.
     */
    override fun onActivityReady() {


        val query = arguments?.getString("query") ?: ""
        val xm = searchHolder
        if (xm != null && !TextUtils.isEmpty(query)
            && query != (xm.searchView as ActionBarCommonSearchView).searchTextView.text.toString()
        ) {

            (xm.searchView as ActionBarCommonSearchView).setQuery(query)
        }
        if (query.isEmpty()) {
            val holder = searchHolder
            if (holder != null) {
                (holder.searchTextView as SearchSuggestionTextView).requestFocus()
                ViewUtils.showKeyboardDelayed(holder.searchTextView as SearchSuggestionTextView)
            }
        } else {

            hideSearchKeyboard()
        }


        val tag = arguments?.getString("search_tag") ?: "hot_search"
        switchToTab(tag)
    }

    /**
     * Clears the field's focus by moving it to empty_view_for_focus and stores that view on the
     * holder for later use.
     */
    fun hideSearchKeyboard() {
        val xm = searchHolder
        if (xm != null) {
            (xm.searchTextView as SearchSuggestionTextView).clearFocus()

            val emptyFocusView =
                (xm.searchView as ActionBarCommonSearchView).findViewById<View>(R.id.empty_view_for_focus)
            xm.emptyFocusView = emptyFocusView
            emptyFocusView?.requestFocus()
        }

        // If the activity has no focused view, emptyFocusView gives hideKeyboard a view to work
        // from.
        val currentFocus = activity?.currentFocus ?: searchHolder?.emptyFocusView
        UiUtils.hideKeyboard(currentFocus)
    }

    /**
     * Hides the keyboard and forces it to stay hidden, then removes this fragment with a slide
     * animation and notifies SystemUtils.
     */
    fun closeSearchPage() {

        hideSearchKeyboard()

        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)

        // parentFragmentManager throws when the fragment is not attached to a manager, so the
        // nullable fragmentManager is checked first. The activity's manager is the fallback.
        if (fragmentManager != null) {
            val manager = parentFragmentManager
            val transaction = manager.beginTransaction()
            transaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left, 0, 0)
            transaction.remove(this)
            // commitAllowingStateLoss lets the removal go through even after the activity has
            // saved its state.
            transaction.commitAllowingStateLoss()
        } else {
            activity?.supportFragmentManager?.let {
                val transaction = it.beginTransaction()
                transaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left, 0, 0)
                transaction.remove(this)
                transaction.commitAllowingStateLoss()
            }
        }

        SystemUtils.onSearchClosed()
    }


    override fun onBackStackChanged() {
        updateCurrentFragment()
    }

    /**
     * Runs after every child back-stack change. When hot search is back on top, "key_source" is
     * reset to "hot_search" in this fragment's arguments.
     */
    fun updateCurrentFragment() {
        currentFragment = childFragmentManager.findFragmentById(R.id.content) as? BaseFragment
        if (currentFragment is HotSearchFragment) {
            arguments?.putString(
                "key_source", "hot_search"
            )
        }
    }


    /**
     * Does nothing before the fragment is added, so the child manager is never used while
     * detached.
     */
    fun switchToTab(tag: String) {

        if (!isAdded) return
        val toSwitchFragment = childFragmentManager.findFragmentByTag(tag) as? BaseFragment


        // Asking for the child already shown only merges the current arguments into it and calls
        // its onActivityReady again. No transaction is made.
        if (currentFragment != null && currentFragment == toSwitchFragment) {
            arguments?.let {
                currentFragment?.arguments?.putAll(it)
            }
            currentFragment?.onActivityReady()
            return
        }


        var fragment: BaseFragment? = null
        val manager = childFragmentManager
        val transaction = manager.beginTransaction()


        currentFragment?.let {
            // Hot search stays hidden behind the local results instead of being detached
            if (tag == "hot_search" || ((currentFragment is HotSearchFragment) && tag == "search_pager")) {
                transaction.hide(it)
            } else {
                transaction.detach(it)
                transaction.addToBackStack(it.tag)
            }
        }


        // A child already added under the tag is reused. Otherwise one is created for the two
        // known tags only. Any other tag yields null, so the old child is hidden or detached and
        // nothing new is shown.
        fragment = if (toSwitchFragment != null) {
            toSwitchFragment
        } else {
            when (tag) {
                "hot_search" -> {
                    arguments?.putString(
                        "key_source", "hot_search"
                    )
                    HotSearchFragment()
                }
                "search_pager" -> LocalSearchFragment()
                else -> null
            }
        }


        fragment?.let {
            currentFragment = it
            val b = arguments
            // A new child takes this fragment's arguments Bundle. An added child with a separate
            // Bundle has it cleared first so keys from the previous search do not linger.
            if (!it.isAdded) {
                // A new child shares this fragment's Bundle instance, so later writes such as
                // "key_source" are seen by both.
                if (b != null) {
                    it.arguments = b
                }
                transaction.add(R.id.content, it, tag)
                transaction.show(it)
            } else {
                if (it.arguments !== b) {
                    it.arguments?.clear()
                    if (b != null) {
                        it.arguments?.putAll(b)
                    }
                }
                transaction.show(it)
            }
        }
        transaction.commitAllowingStateLoss()
    }

    /**
     * setSupportActionBar must run before supportActionBar is used below. The holder, search view
     * and listeners are all built before super.onActivityCreated.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {

        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        toolbar = view?.findViewById(R.id.toolbar)

        (activity as? AppCompatActivity)?.let { acty ->
            acty.setSupportActionBar(toolbar)
            toolbar?.let {
                ScreenUtils.fitStatusBar(it.context, it)
            }
            // Takes the search data source from the component exposed through the activity's
            // "DaggerService" system service. checkNotNull rejects a null provider result.
            val xm = SearchActionHolder(0).apply {
                expanded = false
                // The search data source comes from the Dagger component registered as a system service
                val source = ((acty.getSystemService("DaggerService") as AppServiceComponent).component as AppComponent2)
                    .searchDataSourceProvider.get() as SearchDataSource
                AppHelper2.checkNotNull(source, "Cannot return null from a non-@Nullable component method")
                dataSource = source
            }
            searchHolder = xm


            ActionBarCommonSearchView(acty).let { view ->
                view.searchTextView.dropDownWidth = acty.resources.displayMetrics.widthPixels
                acty.supportActionBar!!.run {
                    setDisplayShowTitleEnabled(false)
                    setDisplayShowCustomEnabled(true)
                    setDisplayHomeAsUpEnabled(true)
                    // -1 is MATCH_PARENT, so the search view fills the action bar's custom area.
                    setCustomView(view, ActionBar.LayoutParams(-1, -1))
                }
                xm.searchView = view
                xm.searchTextView = view.searchTextView
                xm.searchTextView?.hint = acty.getString(R.string.search_music_and_video)
                (xm.searchView as ActionBarCommonSearchView).setOnSearchListener(TypedDelegate2(14, xm))
                (xm.searchView as ActionBarCommonSearchView).setRequestSuggestionListener(
                    RequestSuggestionDelegate(17, xm)
                )
                val hintHolder = searchHolder
                if (hintHolder != null) {
                    // The configured hint replaces the default "search music and video" hint only
                    // when hint words are enabled, the text is non-empty, and it differs from the
                    // hint already shown.
                    val hintText = if (getSearchKeywordConfig().isHintWordEnable()) {
                        getSearchKeywordConfig().hintText
                    } else {
                        null
                    }
                    if (!hintText.isNullOrEmpty() && hintText != (hintHolder.searchView as ActionBarCommonSearchView).searchTextView.hint.toString()) {
                        (hintHolder.searchView as ActionBarCommonSearchView).setHitText(hintText)
                    }
                }
            }
            xm.run {
                expanded = false
                focusDispatcher = ActionDispatcher(24, this@SearchContentFragment)
            }
        }
        super.onActivityCreated(savedInstanceState)
        val manager = childFragmentManager
        // Keeps currentFragment in sync when the child back stack is popped; removed in
        // onDestroyView.
        manager.addOnBackStackChangedListener(this)

        (activity as? ContainerActivity)?.touchListeners?.let {
            // The contains check stops a re-created view from registering twice in the activity's
            // touch listeners.
            if (!it.contains(this)) {
                it.add(this)
            }
        }
    }

    /**
     * Returns false when not added. A child in R.id.content that handles the press consumes it.
     */
    override fun onBackPressed(): Boolean {

        if (!isAdded) return false
        val fragment: BackPressListener? =
            childFragmentManager.findFragmentById(R.id.content) as? BackPressListener
        if (null != fragment && fragment.onBackPressed()) {
            return true
        }
        try {
            // With the state saved or at most one child, the whole search page closes.
            if (childFragmentManager.isStateSaved || childFragmentManager.fragments.size <= 1) {
                closeSearchPage()
                return true
            }
            if (childFragmentManager.backStackEntryCount > 0) {

                return childFragmentManager.popBackStackImmediate()
            }

            closeSearchPage()
            return true
        } catch (e: NullPointerException) {
            return false
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Needed so onOptionsItemSelected receives the home/up item enabled in onActivityCreated.
        setHasOptionsMenu(true)
        return inflater.inflate(R.layout.fragment_search, container, false)
    }

    /**
     * Undoes the registrations from onViewCreated and onActivityCreated and makes the keyboard
     * stay hidden after the page goes away.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)


        PlaybackModeState.removeListener(miniBarListener)

        (activity as? ContainerActivity)?.touchListeners?.let {
            if (it.contains(this)) {
                it.remove(this)
            }
        }
        childFragmentManager.removeOnBackStackChangedListener(this)


        LazyFactory2.unregister(this)
    }

    companion object {
        const val DEFAULT_FLAGS = 0
        const val DEFAULT_INDEX = 0
    }

    /**
     * EventBus delivers this on the main thread, where the focus and keyboard calls must run.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ClearSearchHistoryEvent) {
        hideSearchKeyboard()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The action bar's up arrow follows the same path as the back button.
        if (item.itemId == android.R.id.home) {
            return onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        miniBarHolder = view.findViewById(R.id.mini_bar_holder)
        if (miniBarHolder != null) {
            // The mini bar holder is hidden while PlaybackModeState reports out of range and shown
            // otherwise. A layout without the holder skips this.
            if (PlaybackModeState.isOutOfRange()) {
                miniBarHolder?.visibility = View.GONE
            } else {
                miniBarHolder?.visibility = View.VISIBLE
            }
        }


        LazyFactory2.register(this)


        PlaybackModeState.addListener(miniBarListener)
    }
}
