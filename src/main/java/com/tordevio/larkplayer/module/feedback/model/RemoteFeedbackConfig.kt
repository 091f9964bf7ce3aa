package com.tordevio.larkplayer.module.feedback.model

import androidx.annotation.Keep
import app.core.LazyFactory2
import com.google.gson.annotations.SerializedName

/**
 * Remote config of the feedback screens: the problem categories, the ad issues offered for ad
 * problems, and how often the user's tickets are looked up. Read from the "feedback_config" entry;
 * without one the defaults apply.
 */
@Keep
data class RemoteFeedbackConfig(
    @SerializedName("categories")
    val categories: List<CategoryItem>? = null,

    @SerializedName("ad_issues")
    val adIssues: List<AdIssue>? = null,

    /** Tickets are looked up only within this time after the last feedback was sent. */
    @SerializedName("ticket_last_feedback_time_limit")
    val ticketLastFeedbackTimeLimit: Long = 30L * 24 * 60 * 60 * 1000,

    /** The least time between two lookups of the tickets. */
    @SerializedName("ticket_time_limit")
    val ticketTimeLimit: Long = 60L * 60 * 1000,

    @SerializedName("feedback_list_skip_cache")
    val feedbackListSkipCache: Boolean = false
) {
    companion object {
        @JvmStatic
        fun getConfig(): RemoteFeedbackConfig? =
            LazyFactory2.getConfig(RemoteFeedbackConfig::class.java, "feedback_config")

        @JvmStatic
        val requestTicketLastFeedbackTimeLimit: Long
            get() = (getConfig() ?: RemoteFeedbackConfig()).ticketLastFeedbackTimeLimit

        @JvmStatic
        val requestTicketTimeLimit: Long
            get() = (getConfig() ?: RemoteFeedbackConfig()).ticketTimeLimit

        fun getFeedbackListSkipCache(): Boolean = getConfig()?.feedbackListSkipCache ?: false
    }
}
