/*
 * Shares an install link: url is replaced by the share_install_url flag, the subject is forced to
 * "apk", and any non-blank title is appended directly after the url.
 */
package com.tordevio.larkplayer.feature.share

import android.os.Bundle
import app.core.FeatureFlags2

class ShareLPFragment : ShareLinkFragment() {

    override fun getShareText(packageName: String?): String? {
        return if (title.isNullOrBlank()) url else {
            // 带title的分享文案
            url?.let { it + title }
        }
    }

    override fun getShareDetail(): ShareDetailInfo {
        return super.getShareDetail().apply { subject = "apk" }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after super, so it overrides the url that ShareLinkFragment read from key_url.
        url = FeatureFlags2.INSTANCE.getString("share_install_url")
    }
}
