/*
 * Measures how long the page is actually visible and reports that time as a duration. The page
 * counts as visible only while it is resumed and its user-visible hint is true. updateVisibility
 * checks both after onResume, onPause and setUserVisibleHint, then starts or ends the measurement,
 * and isTrackingVisible keeps a start or end from running twice. The class also saves source and
 * title in the arguments bundle and puts the title on the activity's action bar. It also wires
 * toolbar navigation and reports hidden and visible changes to FragmentMonitor.
 */
package com.tordevio.v4.gui.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.trello.rxlifecycle.components.RxFragment
import app.core.BackPressListener
import app.core.FragmentMonitor
import app.core.NavigationClickListener
import app.core.PageTracker
import app.core.ToolbarUtils
import app.core.UsageReporter

abstract class BaseFragment : RxFragment(), BackPressListener {

    /**
     * True from startVisibleTracking until endVisibleTracking; updateVisibility reads it so a
     * running measurement is neither restarted nor ended twice.
     */
    var isTrackingVisible: Boolean = false
    /**
     * Start of the current visible interval in epoch milliseconds, or -1 when none is running;
     * endVisibleTracking needs a positive value to report anything.
     */
    var visibleStartTime: Long = -1

    // Page name, source, title, toolbar and report parameters come from RxFragment's getters,
    // which subclasses override.


    open fun onActivityReady() {
    }


    open fun onResultReceived(requestCode: Int, data: Intent?) {}

    /** Reloads the page's content; pages that show data override it. */
    open fun refresh() {}

    /**
     * Always clears the flag and the start time, even when nothing is reported, so a second call
     * without a new start reports nothing.
     */
    open fun endVisibleTracking() {
        isTrackingVisible = false
        val duration = System.currentTimeMillis() - visibleStartTime
        // Only durations of at least 1 second and under 24 hours are reported: a start at 10,000
        // that ends at 10,500 gives 500 and is dropped, while an end at 70,000 gives 60,000 and is
        // reported.
        if (isTrackable && !TextUtils.isEmpty(pageName) && visibleStartTime > 0 && duration >= 1000 && duration < 24 * 60 * 60 * 1000) {
            UsageReporter.trackUseDuration(duration, pageName)
        }
        visibleStartTime = -1
    }

    open fun isVisibleTracked(): Boolean {
        return isTrackingVisible
    }


    /**
     * The start time is taken after the page view is reported, so the time spent reporting is not
     * counted in the duration.
     */
    open fun startVisibleTracking() {
        isTrackingVisible = true
        reportScreenView()
        visibleStartTime = System.currentTimeMillis()
    }

    /**
     * Logs the page view when the page becomes visible. The view is logged only when a name
     * exists, but the start time is always recorded.
     */
    open fun reportScreenView() {
        if (!pageName.isNullOrEmpty()) {
            PageTracker.getInstance().trackPage(pageName, extraParams)
        }
    }

    /**
     * Reuses the existing arguments bundle so that keys already stored, such as the title, are
     * kept; a new bundle is created only when there are no arguments yet.
     */
    fun setSource(source: String?) {
        var bundle = arguments
        if (bundle == null) {
            bundle = Bundle()
        }
        bundle.putString("key_source", source)
        arguments = bundle
    }

    /**
     * Works like setSource, but writes under "key_title".
     */
    fun setTitle(title: String?) {
        var bundle = arguments
        if (bundle == null) {
            bundle = Bundle()
        }
        bundle.putString("key_title", title)
        arguments = bundle
    }


    /**
     * Visible means resumed and hinted visible. A pager page that is resumed but not hinted starts
     * nothing until its hint turns true; losing either condition ends the running measurement.
     */
    fun updateVisibility() {
        if (!isTrackingVisible && isResumed && getUserVisibleHint()) {
            startVisibleTracking()
        }
        if (isTrackingVisible && (!isResumed || !getUserVisibleHint())) {
            endVisibleTracking()
        }
    }


    /**
     * Only a top-level fragment sets its title on both the framework action bar and the AppCompat
     * support action bar; nested fragments leave the title alone. onActivityReady runs after that.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        FragmentMonitor.getInstance()
        "onFragmentActivityCreated(), fragment = " + javaClass.name
        if (parentFragment == null) {
            val parent = activity
            val titleText = title
            if (titleText != null) {
                val barV4 = parent?.actionBar
                barV4?.title = titleText
                val barSupport = (parent as? AppCompatActivity)?.supportActionBar
                barSupport?.title = titleText
            }
        }
        onActivityReady()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        FragmentMonitor.getInstance()
        "onFragmentAttach(), fragment = " + javaClass.name
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FragmentMonitor.getInstance()
        "onFragmentCreate(), fragment = " + javaClass.name
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        FragmentMonitor.getInstance()
        "onFragmentCreateView(), fragment = " + javaClass.name
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        FragmentMonitor.getInstance()
        "onFragmentDestroy(), fragment = " + javaClass.name
    }

    override fun onDestroyView() {
        super.onDestroyView()
        FragmentMonitor.getInstance()
        "onFragmentDestroyView(), fragment = " + javaClass.name
    }

    final override fun onDetach() {
        super.onDetach()
        FragmentMonitor.getInstance()
        "onFragmentDetach(), fragment = " + javaClass.name
    }

    /**
     * Reports the change to FragmentMonitor but does not call updateVisibility, so hiding or
     * showing the page does not start or end duration tracking.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentMonitor.getInstance()
        FragmentMonitor.onVisibilityChanged(this, !hidden)
    }

    override fun onPause() {
        super.onPause()
        // Runs after super.onPause, so isResumed is already false and any running measurement
        // ends.
        updateVisibility()
        FragmentMonitor.getInstance()
        "onFragmentPause(), fragment = " + javaClass.name
    }

    @CallSuper
    override fun onResume() {
        super.onResume()
        // Runs after super.onResume, so isResumed is already true and the measurement can start.
        updateVisibility()
        FragmentMonitor.getInstance()
        "onFragmentResume(), fragment = " + javaClass.name
    }

    override fun onStart() {
        super.onStart()
        FragmentMonitor.getInstance()
        "onFragmentStart(), fragment = " + javaClass.name
    }

    override fun onStop() {
        super.onStop()
        FragmentMonitor.getInstance()
        "onFragmentStop(), fragment = " + javaClass.name
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tb = toolbar
        // Navigation handling is wired only when a subclass supplies a toolbar and mActivity is non-null.
        if (tb != null && mActivity != null) {
            tb.setNavigationOnClickListener(
                    NavigationClickListener(3, this)
            )
            ToolbarUtils.setup(tb, mActivity)
        }
    }

    /**
     * super runs first so getUserVisibleHint already returns the new value when updateVisibility
     * reads it; subclasses must call super or tracking stops following the hint.
     */
    @CallSuper
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentMonitor.getInstance()
        FragmentMonitor.onVisibilityChanged(this, isVisibleToUser)
        updateVisibility()
    }
}
