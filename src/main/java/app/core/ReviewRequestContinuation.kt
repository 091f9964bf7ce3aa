/*
 * Asks for an in-app Play review only while the activity is alive. It stores the daily request
 * flag in the default preferences, reports an event, then launches and awaits the review flow
 * before cancelling the calling scope.
 */
package app.core

import android.app.Activity
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

@Suppress("NOTHING_TO_INLINE")
internal suspend inline fun CoroutineScope.requestReview(activity: Activity, reviewInfo: ReviewInfo) {
    // A finishing or destroyed activity leaves the flag unset and reports nothing.
    if (activity.isFinishing || activity.isDestroyed) return
    val context = AppGlobals.getAppContext()
    PrefsEditor(context, context.packageName + "_preferences").apply {
        putBoolean("key_today_requested", true)
        apply()
    }
    val event = AnalyticsEvent()
    event.category = "Feedback"
    event.setAction("gp_rating_popup_request")
    event.report()
    // Suspends until the flow completes; the scope is released only afterwards.
    suspendCancellableCoroutine<Unit> { continuation ->
        val completion = ReviewManagerFactory.create(activity.applicationContext).launchReviewFlow(activity, reviewInfo)
        // The listener fires on success and failure alike, so the wait ends once the flow task
        // completes.
        completion.addOnCompleteListener { continuation.resume(Unit) }
    }

    cancel()
}
