/*
 * Shows a list of feedback items on top of BaseListFragment, loading the data through an RxJava
 * Observable and logging a page view once the view exists. The base class drives loading through
 * createLoadObservable and calls showTips, which this fragment overrides to turn the empty-state
 * area into a feedback prompt with an image, a message and an action button.
 */
package com.tordevio.larkplayer.module.feedback.fragment

import rx.Observable
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.core.PageTracker
import app.core.ClickDispatcher4
import app.core.ItemData
import app.core.SchedulerProvider
import app.core.TaskCallable
import com.tordevio.larkplayer.module.base.widget.LPButton
import com.tordevio.larkplayer.module.base.widget.LPImageView
import com.tordevio.v4.gui.mixlist.BaseListFragment
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

/**
 * Fragment that shows the user's feedback list
 */
class FeedbackListFragment : BaseListFragment<List<ItemData>?>() {
    private var toolbar: Toolbar? = null
    override fun getLayoutRes(): Int {
        return R.layout.fragment_feedback_list
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Assigned before super.onViewCreated, so any getToolbar call the base class makes during
        // that setup gets the view rather than null.
        toolbar = view.findViewById(R.id.toolbar)
        super.onViewCreated(view, savedInstanceState)
        PageTracker.getInstance().trackPage("/my_feedback", null)
    }

    override fun createLoadObservable(offset: String): Observable<*> {
        // The callable runs on the SchedulerProvider scheduler instead of the calling thread;
        // offset is ignored, so every page load makes the same request.
        return Observable.fromCallable(TaskCallable(2, this))
                .subscribeOn(SchedulerProvider.instance().scheduler)
    }

    override fun getQueryKey(): String {
        return ""
    }

    override fun toList(data: List<ItemData>?): List<ItemData> {
        return data as List<ItemData>
    }

    override fun checkData(data: List<ItemData>?): Boolean {
        return false
    }

    override fun getToolbar(): Toolbar? {
        return toolbar
    }

    override fun showTips(tipType: Int) {
        // The base tips are shown first and then reworked; nothing below runs when emptyContainer
        // is null.
        super.showTips(tipType)
        emptyContainer?.run {
            val ivTips = findViewById<LPImageView>(R.id.iv_tips_image)
            if (ivTips != null) {
                ivTips.visibility = View.VISIBLE
                ivTips.setImageResource(R.drawable.pic_feedback)
            }
            val tvTips = findViewById<TextView>(R.id.tv_tips_content)
            if (tvTips != null) {
                // A detached fragment has no activity, so the text falls back to an empty string.
                tvTips.text = activity?.getString(R.string.feedback_list_empty_tips) ?: ""
            }
            findViewById<LPButton>(R.id.btn_operation)?.run {
                visibility = View.VISIBLE
                // Unlike the text view above, a null activity leaves the button text null.
                text = activity?.getString(R.string.submit_feedback)
                // The label is needed because inside run, this refers to the button.
                setOnClickListener(ClickDispatcher4(22, this@FeedbackListFragment))
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE3 = 0
    }
}
