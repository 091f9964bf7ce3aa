package app.core

import android.content.Context

/** Holds the one FeedbackTracker of the process, made on the first init. */
class TrackerSession {
    @Volatile
    private var tracker: FeedbackTracker? = null

    fun init(context: Context): FeedbackTracker =
        tracker ?: synchronized(this) {
            tracker ?: FeedbackTracker().also { tracker = it }
        }
}
