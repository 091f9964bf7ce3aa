/*
 * Shows a button that offers an online search for the keyword bound to it, and reports when it is
 * exposed. At bind time the label is picked from OnlineSearchConfig: a Google label when
 * isGoogleSearch is true, otherwise a YouTube one. The button's single-click listener is an
 * OnlineSearchClickListener built with 0, this holder and the context. As an Exposable, the holder
 * answers true to isReportable.
 */
package com.tordevio.v4.gui.mixlist.viewholder

import android.content.Context
import com.tordevio.larkplayer.config.OnlineSearchConfig
import com.tordevio.v4.gui.mixlist.BaseViewBindingHolder
import app.core.Analytics3
import app.core.Exposable
import app.core.AnalyticsEvent
import app.core.FeatureSwitch
import app.core.OnlineSearchBinding
import app.core.OnlineSearchClickListener
import app.core.SystemUtils
import app.core.setSingleClickListener
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class OnlineSearchViewHolder(context: Context, val binding: OnlineSearchBinding) :
    BaseViewBindingHolder<String>(context, binding), Exposable {

    companion object {
        const val VIEW_TYPE = 0
    }

    init {
        binding.btnOperation.setSingleClickListener(OnlineSearchClickListener(0, this, context))
    }

    override fun onBindData(data: Any?) {
        val keyword = data as String?
        val onlineSearchConfig = OnlineSearchConfig.config
        binding.btnOperation.setText(
            context.getString(
                if (onlineSearchConfig.isGoogleSearch()) R.string.google_search
                else R.string.youtube_search
            )
        )
    }

    override fun isReportable() = true

    override fun report(exposure: AnalyticsEvent?) {
        // The exposure is logged only when the google_search feature switch is on; this check is
        // separate from the config that picks the label.
        val isGoogleSearch = FeatureSwitch.instance.isEnabled("google_search")
        // The extra counts only if it is a map; its search_from entry is used when it is a String,
        // and an absent value is sent as an empty string.
        val from = (extra as? Map<*, *>)?.get("search_from") as? String

        if (isGoogleSearch) {
            Analytics3.logSearchFrom(
                method = "youtube_search_guide_button_exposure",
                query = item as String,
                searchFrom = from ?: "",
                positionSource = source,
            )
            SystemUtils.isDebugLoggerEnabled()
        }
    }

}
