package com.tordevio.larkplayer.feature.web.handler

import app.core.ShareUtils
import app.core.WebViewBridge2
import com.tordevio.hybrid.InitProvider
import com.tordevio.hybrid.bridge.HandlerMethod
import com.tordevio.hybrid.bridge.Parameter

/**
 * Lets a web page share a link through the system share sheet, with its text and, when given, the
 * image at its image url.
 */
open class ShareHandler : WebViewBridge2() {

    @HandlerMethod
    open fun share(
        @Parameter("url") url: String?,
        @Parameter("text") text: String?,
        @Parameter("image") image: String?,
        @Parameter("position_source") positionSource: String?,
    ) {
        val context = InitProvider.currentActivity ?: context
        ShareUtils.shareLink(context, url ?: "", text, image, positionSource, "link")
    }
}
