package app.core

import android.app.Activity
import com.google.android.play.core.review.ReviewInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

@Suppress("NOTHING_TO_INLINE")
internal suspend inline fun CoroutineScope.requestReview(activity: Activity, reviewInfo: ReviewInfo) {
    // A review flow needs a live activity, so nothing is recorded for one that is closing.
    if (activity.isFinishing || activity.isDestroyed) return
    // The request is recorded before the flow launches, so it counts even if the flow fails.
    ReviewTracker.shared.markRequested(AppGlobals.getAppContext())
    val event = ReportEvent()
    event.category = "Feedback"
    event.setAction("gp_rating_popup_request")
    event.report()
    // Suspends until the listener resumes the continuation; the scope is released only afterwards.
    suspendCancellableCoroutine<Unit> { continuation ->
        val completion = InAppReviewHelper.reviewManager.launchReviewFlow(activity, reviewInfo)
        completion.addOnCompleteListener(
            ReviewFlowListener(
                0,
                activity,
                continuation,
            ),
        )
    }

    CoroutineScopes.release(this)
}
