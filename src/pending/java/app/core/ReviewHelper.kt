package app.core

import android.app.Activity
import com.google.android.play.core.review.ReviewManagerFactory
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Asks Google Play for its in-app review flow and launches it on the activity.
 */
object ReviewHelper {
    @JvmStatic
    fun requestReview(activity: Activity) {
        val request = ReviewManagerFactory.create(activity.applicationContext).requestReviewFlow()
        // Without review info (no Play Store, no network) nothing is shown.
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val scope = MainScope()
                scope.launch { scope.requestReview(activity, task.result) }
            }
        }
    }
}
