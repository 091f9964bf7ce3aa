package app.core

import android.app.Activity
import com.google.android.play.core.review.ReviewManagerFactory
import com.tordevio.larkplayer.config.GoogleReviewConfig
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Asks Google Play for its in-app review flow and launches it on the activity.
 */
object ReviewHelper {
    /**
     * Whether leaving the video player may ask for a review: not asked today yet, and the app in
     * use for at least the configured minimum time since its first run and at most the maximum.
     */
    @JvmStatic
    fun getApp(activity: Activity): Boolean {
        val context = activity.applicationContext
        val prefs = PrefsEditor(context, context.packageName + "_preferences")
        if (prefs.getBoolean("key_today_requested", false)) return false
        val firstRun = LazyValueSupplier2.FIRST_RUN_TIME.value
        if (firstRun <= 0L) return false
        val config = GoogleReviewConfig.config
        return System.currentTimeMillis() - firstRun in config.canReviewTimeLimitMin..config.canReviewTimeLimitMax
    }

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
