/*
 * Exposes app configuration and system-bar controls to web code through HandlerMethod-annotated
 * methods. getAppMode reads from the bridge's own context. The other three methods act on
 * InitProvider.currentActivity.
 */
package com.tordevio.larkplayer.feature.web.handler

import app.core.AppUtils4
import app.core.BannerResources
import app.core.ScreenUtils
import app.core.WebViewBridge2
import app.core.AppVersions
import com.tordevio.hybrid.InitProvider
import com.tordevio.hybrid.bridge.HandlerMethod
import com.tordevio.hybrid.bridge.Parameter

open class ConfigHandler : WebViewBridge2() {

    @HandlerMethod
    open fun getAppMode(): Int {
        return BannerResources.getAppMode(context)
    }

    @HandlerMethod
    open fun checkDrawOverBeforePlay(): Boolean {
        // Requires a current activity, because the !! throws when there is none.
        val context = InitProvider.currentActivity!!
        // Returns true only when the draw-over config key is "before_play" and overlay permission
        // is not yet granted. Any other key gives false.
        return "before_play" == AppVersions.getDrawOverlaysConfig().configKey && !AppUtils4.canDrawOverlays(
                context
            )
    }

    @HandlerMethod
    open fun statusBarDarkMode(@Parameter("dark") dark: Boolean) {
        ScreenUtils.setStatusBarDarkMode(InitProvider.currentActivity, dark)
    }

    @HandlerMethod
    open fun navigationBarDarkMode(@Parameter("dark") dark: Boolean) {
        ScreenUtils.setNavigationBarDarkMode(InitProvider.currentActivity, dark)
    }
}
