package com.tordevio.larkplayer.module.feedback.fragment

import android.os.Bundle
import android.view.View
import app.core.FeedbackNavigator
import app.core.MetricsProvider
import com.tordevio.larkplayer.module.feedback.model.Article
import com.trello.rxlifecycle.components.RxFragment

/**
 * Base class for feedback pages; navigation and metrics are forwarded to the host activity.
 */
open class BaseFeedbackPage : RxFragment(), FeedbackNavigator, MetricsProvider {

    /**
     * Each colour is read from the host activity on every call. The `!!` throws if the fragment
     * is detached or the host does not implement MetricsProvider.
     */
    final override fun getBackgroundColor() = (activity as? MetricsProvider)!!.backgroundColor
    final override fun getBrandContentColor() = (activity as? MetricsProvider)!!.brandContentColor
    final override fun getContentMainColor() = (activity as? MetricsProvider)!!.contentMainColor
    final override fun getTextColor() = (activity as? MetricsProvider)!!.textColor
    final override fun getOverlayColor() = (activity as? MetricsProvider)!!.overlayColor
    final override fun getSoftContentColor() = (activity as? MetricsProvider)!!.softContentColor

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A clickable root consumes touches on empty areas, so they do not pass to views behind
        // this page.
        view.isClickable = true
    }

    /**
     * Navigation is silently dropped when the fragment is detached or the host is not a
     * FeedbackNavigator.
     */
    final override fun openArticle(article: Article?, referrer: String?) {
        (activity as? FeedbackNavigator)?.openArticle(article, referrer)
    }

    final override fun openTicket(ticketId: Long, from: String?) {
        (activity as? FeedbackNavigator)?.openTicket(ticketId, from)
    }

    final override fun openFaq() {
        (activity as? FeedbackNavigator)?.openFaq()
    }
}
