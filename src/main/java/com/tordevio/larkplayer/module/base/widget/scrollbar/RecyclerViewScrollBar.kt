/*
 * Draws a custom fast-scroll bar beside a RecyclerView that it finds by resource id once attached
 * to the window. The constructor reads the XML attributes, inflates one of four layouts (with or
 * without a tip label, night or day) and starts hidden. onAttachedToWindow then builds a
 * CloudMessageBuilder bound to the list, registers an adapter observer and a scroll listener, and
 * turns off the list's own scrollbar. Touches go to a ScrollBarTouchHandler, and each layout pass
 * rechecks whether the list content is taller than its visible area. resetAutoHide shows the bar
 * when the list can scroll and reposts a delayed task, while the hidden flag keeps visibility
 * changes from repeating.
 */
package com.tordevio.larkplayer.module.base.widget.scrollbar

import app.core.ThemeHelper
import android.content.Context
import android.content.res.Resources
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewParent
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.core.ActionRunnable2
import app.core.AppHelper2
import app.core.CloudMessageBuilder
import app.core.ItemOffsetCalculator
import app.core.ScrollBarTouchHandler
import app.core.ScrollListener
import app.core.StringUtils
import app.core.TaskAdapter
import app.core.ThemeAware
import com.tordevio.larkplayer.module.base.widget.LPButton
import com.tordevio.larkplayer.module.base.widget.LPConstraintLayout
import com.tordevio.larkplayer.module.base.widget.LPImageView
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class RecyclerViewScrollBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ThemeAware {
    /**
     * Id of the list to control, read from recyclerView_id; it is 0 when the attribute is absent,
     * and then onAttachedToWindow finds no list.
     */
    private val recyclerViewId: Int
    /**
     * Raw scrollbar_position attribute, or an empty string when it is not set.
     */
    @JvmField val scrollbarPosition: String
    private var fixedTheme: Resources.Theme? = null

    /**
     * Delay in milliseconds before hideTask runs after the latest resetAutoHide call.
     */
    @JvmField val hideDelayMillis = 1500L
    /**
     * Bound to the main looper, so hideTask runs on the UI thread.
     */
    @JvmField val handler = Handler(Looper.getMainLooper())

    @JvmField val hideTask = ActionRunnable2(18, this)
    lateinit var handleThumb: View
    @JvmField var indicator: TextView? = null
    @JvmField var scrollUpView: LPImageView? = null
    @JvmField var scrollDownView: LPImageView? = null
    private var recyclerView: RecyclerView? = null
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    private val touchHandler: ScrollBarTouchHandler
    @JvmField var fastScrollHelper: CloudMessageBuilder? = null

    /** Whether the scrollbar has enbled */
    private var scrollEnabled = true
    /** Whether the scrollbar is hidden */
    private var hidden = false
    /** Whether the list is not scrollable */
    @JvmField var notScrollable = false

    @JvmField var thumbContainer: LPConstraintLayout? = null
    @JvmField var thumbButton: LPButton? = null

    init {
        val ta = context.theme.obtainStyledAttributes(
            attrs, R.styleable.RecyclerViewScrollBar, defStyleAttr, 0
        )
        recyclerViewId = ta.getResourceId(R.styleable.RecyclerViewScrollBar_recyclerView_id, 0)
        scrollbarPosition = ta.getString(R.styleable.RecyclerViewScrollBar_scrollbar_position) ?: ""
        val hasTips = ta.getBoolean(R.styleable.RecyclerViewScrollBar_has_tips, false)
        ta.recycle()
        // Night layouts are chosen only when the fixed theme mode in the XML attributes is
        // MODE_NIGHT_YES; without attributes the day layout is used.
        val isNight = attrs?.let {
            ThemeHelper.readFixedThemeMode(context, it).mode == AppCompatDelegate.MODE_NIGHT_YES
        } ?: false

        // Theme resolved from the XML attributes; when set, onApplyTheme uses it instead of the
        // theme it is given.
        fixedTheme = attrs?.let { ThemeHelper.resolveThemeForMode(context, it) }

        // scrollEnabled still holds its initial true here, so the views are always inflated during
        // construction.
        if (scrollEnabled) {
            if (hasTips) {
                if (isNight) {
                    LayoutInflater.from(context).inflate(R.layout.view_scrollbar_night, this, true)
                } else {
                    LayoutInflater.from(context).inflate(R.layout.view_scrollbar, this, true)
                }
                indicator = findViewById(R.id.tv_tip)
                // The tip layouts must contain root_view and the plain layouts must contain thumb,
                // or the non-null assertion throws during construction.
                handleThumb = findViewById<View>(R.id.root_view)!!
                thumbContainer = findViewById(R.id.thumb)
            } else {
                if (isNight) {
                    LayoutInflater.from(context).inflate(R.layout.rv_view_scrollbar_night, this, true)
                } else {
                    LayoutInflater.from(context).inflate(R.layout.rv_view_scrollbar, this, true)
                }
                handleThumb = findViewById<View>(R.id.thumb)!!
            }
            thumbButton = findViewById(R.id.iv_thumb)
            scrollUpView = findViewById(R.id.iv_scroll_up)
            scrollDownView = findViewById(R.id.iv_scroll_down)
        }

        // Starts GONE with hidden set, so the bar appears only after resetAutoHide finds a
        // scrollable list.
        hide()
        touchHandler = ScrollBarTouchHandler(this)
    }

    override fun getView(): View = this

    fun setFixedTheme(theme: Resources.Theme?) {
        fixedTheme = theme
    }

    override fun onApplyTheme(theme: Resources.Theme?) {
        @Suppress("NAME_SHADOWING")
        val theme = fixedTheme ?: theme
        // Passes transparent as the start color and the theme's bg_main color as the end, both to
        // the thumb container and to handleThumb when it is an LPConstraintLayout.
        val start = ContextCompat.getColor(context, android.R.color.transparent)
        val end = AppHelper2.resolveThemeColor(theme, com.bratevia.base.R.attr.bg_main)
        thumbContainer?.setRVBackgroundColor(start, end)
        (handleThumb as? LPConstraintLayout)?.setRVBackgroundColor(start, end)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Already bound: a detach followed by a reattach keeps the existing helper, observer and
        // listener instead of adding them a second time.
        if (recyclerView != null) {
            return
        }
        // find RecyclerView
        recyclerView = rootView.findViewById<View>(recyclerViewId) as? RecyclerView
        // A missing id, or a view that is not a RecyclerView, leaves recyclerView null, and then
        // nothing below is wired up.
        recyclerView?.also {
            val fastScroller = CloudMessageBuilder().apply {
                scrollBar = this@RecyclerViewScrollBar
                target = it
                layoutState = ItemOffsetCalculator()
                data = IntArray(2)
                autoMetadata = IntArray(2)
                rebuildItems()
            }
            (fastScroller.target as RecyclerView).adapter?.registerAdapterDataObserver(TaskAdapter(1, fastScroller))
            fastScrollHelper = fastScroller
        }
        recyclerView?.let {
            // hide origin scroll bar
            it.isVerticalScrollBarEnabled = false
            // Scroll events on the list are reported to a ScrollListener that holds this bar.
            it.addOnScrollListener(ScrollListener(this))
            // find SwipeRefreshLayout
            var view: ViewParent? = this.parent
            // Walks up from this bar's parent to the nearest SwipeRefreshLayout ancestor; if there
            // is none, the field stays null.
            while (view != null) {
                if (view is SwipeRefreshLayout) {
                    swipeRefreshLayout = view
                    break
                }
                view = view.parent
            }
            hide()
        }
    }

    /**
     * Every non-null event goes to touchHandler, and its result decides whether this bar takes the
     * gesture from its children.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (ev == null) {
            return super.onInterceptTouchEvent(ev)
        }
        return touchHandler.handleTouchEvent(ev)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // Repositions the thumb first, then rechecks scrollability, since the list height or
        // content may have changed.
        fastScrollHelper?.updateHandlePosition()
        // compute scroll range to display scrollbar accordingly
        val list = recyclerView
        // The list counts as scrollable only when its content range exceeds its height minus
        // vertical padding. Height 1000 with 50 top and 50 bottom leaves 900, so a range of 1200
        // counts and 800 does not. No list means not scrollable.
        if (list != null && list.computeVerticalScrollRange() > list.height - list.paddingTop - list.paddingBottom) {
            notScrollable = false
        } else {
            notScrollable = true
            hide()
        }
    }

    /**
     * Uses the same touchHandler as onInterceptTouchEvent, so intercepted and direct events take
     * the same path.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) {
            return super.onTouchEvent(event)
        }
        return touchHandler.handleTouchEvent(event)
    }

    fun resetAutoHide() {
        // Removing first keeps only one hideTask pending, so each call during a scroll pushes the
        // 1500 ms deadline back. The task is reposted even when scrolling is disabled.
        handler.removeCallbacks(hideTask)
        handler.postDelayed(hideTask, hideDelayMillis)
        if (!scrollEnabled) {
            return
        }
        val list = recyclerView
        // Same range test as onLayout; a list that has become too short is marked not scrollable
        // and hidden at once.
        if (list != null && list.computeVerticalScrollRange() > list.height - list.paddingTop - list.paddingBottom) {
            if (hidden) {
                visibility = View.VISIBLE
                hidden = false
            }
        } else {
            notScrollable = true
            hide()
        }
    }

    fun hide() {
        // The flag makes repeated calls do nothing and pairs with resetAutoHide, which changes
        // visibility only while the flag is set.
        if (!hidden) {
            visibility = View.GONE
            hidden = true
        }
    }

    fun setIndicatorText(str: String?) {
        // Null or empty text hides the tip. Other text shows it only when the list can scroll, and
        // setText runs only if the shown text differs.
        if (str != null && !StringUtils.isEmpty(str)) {
            if (indicator?.visibility == View.GONE) {
                if (!notScrollable) {
                    indicator?.visibility = View.VISIBLE
                }
            }
            if (indicator?.text.toString() != str) {
                indicator?.apply {
                    text = str
                }
            }
        } else {
            if (indicator?.visibility != View.GONE) {
                indicator?.visibility = View.GONE
            }
        }
    }

    fun setScrollEnabled(enabled: Boolean) {
        this.scrollEnabled = enabled
        // Disabling hides the bar at once; enabling shows nothing until the next resetAutoHide
        // finds a scrollable list.
        if (!enabled) {
            hide()
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
