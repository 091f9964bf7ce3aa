/*
 * Builds the search page link, puts the caller's bundle on it as extras, and dispatches it with
 * the activity.
 */
package app.core

import android.app.Activity
import android.os.Bundle

/**
 * Opens in-app pages through their scheme links.
 */
object PageNavigator {
    @JvmStatic
    fun openSearch(activity: Activity, params: Bundle) {
        val link = AppUtils6.buildDeepLink("larkplayer://search/search_pager").apply {
            extraBundle = params
        }
        Analytics3.dispatchInterceptors(activity, EventParams(link))
    }
}
