package app.core

import android.content.Context

/** Reports the feedback form's events. */
class FeedbackTracker {
    @JvmField
    val mTracker: EventTracker = EventTracker.getInstance()

    /** The submit tap: whether files are attached, the picked reasons, the email and the tags. */
    fun clickEvent(hasFile: Boolean, selectedItems: Collection<*>?, email: String?, tags: Array<String>?) {
        val event = AnalyticsEvent()
        event.category = "Click"
        event.setAction("feedback_submit")
        event.setProperty(hasFile, "has_file")
        event.setProperty(selectedItems?.joinToString(","), "reason")
        event.setProperty(email, "email")
        event.setProperty(tags?.joinToString(","), "tag")
        event.report()
    }

    companion object {
        @JvmField
        val factory = TrackerSession()

        @JvmStatic
        fun setup(context: Context): FeedbackTracker = factory.init(context)

        @JvmStatic
        fun getInstance(context: Context): FeedbackTracker = factory.init(context)

        /** A submit that the form refused, with the title and id and what was missing. */
        @JvmStatic
        fun trackInvalid(title: String?, id: String?, reason: String?) {
            val event = AnalyticsEvent()
            event.category = "Click"
            event.setAction("feedback_submit_invalid")
            event.setProperty(title, "title")
            event.setProperty(id, "content_id")
            event.setProperty(reason, "reason")
            event.report()
        }
    }
}
