/*
 * Shows one feedback ticket's conversation as a list loaded through the base list fragment, taking
 * the ticket id, unread flag and tags from the arguments in onCreate. Loading runs on the IO
 * scheduler, and after each load the reply button is shown only when the loaded data is non-empty.
 * The fragment is on the event bus from onCreate to onDestroy and closes its activity when a
 * report-sent event arrives on the main thread.
 */
package com.tordevio.larkplayer.module.feedback.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import app.core.AppGlobals
import app.core.ClickDispatcher4
import app.core.CommonUtils
import app.core.EventBusUtils
import app.core.FeedbackHelper
import app.core.ItemData
import app.core.ReportSentEvent
import app.core.TaskCallable
import com.tordevio.larkplayer.module.base.widget.LPButton
import com.tordevio.v4.gui.mixlist.BaseListFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import rx.Observable
import rx.schedulers.Schedulers
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class FeedbackConversationFragment : BaseListFragment<List<ItemData>>() {

    private var toolbar: Toolbar? = null
    @JvmField var ticketId: String? = null
    @JvmField var tag: String? = null
    @JvmField var ticketUnread: Boolean = false
    var tagDescription: String? = null
    private var replyButton: LPButton? = null

    var items: List<ItemData> = ArrayList()

    override fun getLayoutRes() = R.layout.fragment_feedback_conversation

    override fun getToolbar(): Toolbar? {
        return toolbar
    }

    override fun checkData(data: List<ItemData>): Boolean {
        return false
    }

    override fun getQueryKey(): String = ""

    override fun createLoadObservable(offset: String): Observable<*> {
        return Observable.fromCallable(TaskCallable(1, this)).subscribeOn(Schedulers.io())
    }

    override fun toList(data: List<ItemData>): List<ItemData> {
        return data
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bundle ->
            ticketId = bundle.getString("ticket_id", "")
            ticketUnread = bundle.getBoolean("ticket_unread", false)
            // A missing tags argument falls back to the empty string so split always has input;
            // "a,b" gives two candidates, tried in order below.
            val tags = (bundle.getString("ticket_tags", "") ?: "").split(",")
            // The first tag that maps to a known category wins
            tags.firstNotNullOfOrNull { FeedbackHelper.findCategory(it) }?.let {
                this.tag = it.tag
                this.tagDescription = it.description
            }
            // Defaults to true, so a caller must pass false explicitly to skip the view-time
            // update.
            val needUpdateViewTime = bundle.getBoolean("need_update_view_time", true)
            if (needUpdateViewTime) {
                val context: Context = AppGlobals.getAppContext()
                FeedbackHelper.updateViewTime(context, ticketId)
            }
        }
        // Registered in onCreate and unregistered in onDestroy, so events are received for the
        // whole fragment life, not only while the view exists.
        EventBusUtils.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusUtils.unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFeedbackReplySuccessEvent(event: ReportSentEvent) {
        // Once the fragment is detached, activity is null and the event is ignored.
        activity?.finish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Assigned before super.onViewCreated so that getToolbar already returns it while the base
        // class runs its own view setup.
        toolbar = view.findViewById(R.id.toolbar)
        super.onViewCreated(view, savedInstanceState)
        replyButton = view.findViewById(R.id.reply)
        replyButton?.setOnClickListener(ClickDispatcher4(21, this))
        // With no item animator, RecyclerView updates rows without change animations.
        recyclerView.itemAnimator = null
    }

    override fun onDataLoaded(offset: Int, size: Int, data: List<*>?, hasMore: Boolean) {
        super.onDataLoaded(offset, size, data, hasMore)
        // Null or empty data hides the button, so there is nothing to reply to until messages
        // load.
        replyButton?.visibility = if (data?.isNotEmpty() == true) View.VISIBLE else View.GONE
    }

    companion object {
        const val INITIAL_OFFSET = 0
    }
}
