/*
 * Base class for single-content cells in trending rows, exposable for reporting, that turns a
 * click on a RemoteContent into navigation. reportContent reads sourceTag and contentType from a
 * BannerExtra extra, builds the full source and the click log parameters, and, when the content
 * has an action, dispatches a deep link that carries those parameters. Subclasses override
 * getPlaylistType to label the log.
 */
package com.tordevio.larkplayer.module.trending

import android.content.Context
import android.view.View
import app.core.Analytics3
import app.core.BannerExtra
import app.core.ListItemViewHolder
import app.core.ClickLogger
import app.core.AppUtils6
import app.core.EventParams
import app.core.Exposable
import app.core.SourceHelper
import com.tordevio.v4.gui.model.RemoteContent

abstract class AbsContentViewHolder(context: Context, itemView: View) : ListItemViewHolder(context,
    itemView
), Exposable {
    open fun getPlaylistType(): String {
        return "normal"
    }

    fun reportContent(content: RemoteContent) {
        // Any other kind of extra, or none, leaves sourceTag and contentType as empty strings.
        val bannerExtra: BannerExtra? = extra as? BannerExtra
        val sourceTag = bannerExtra?.sourceTag ?: ""
        val contentType = bannerExtra?.contentType ?: ""
        val fullSource = SourceHelper.buildSource(source, contentType, content.action)
        // The logged position is 1-based: adapter position 0 becomes "1".
        val position = Integer.toString(adapterPosition + 1)
        val logParams = ClickLogger.buildLogParams(content, fullSource, getPlaylistType(), position, sourceTag)
        val action = content.action
        if (action != null) {
            // open the content's action, carrying the click log parameters
            val builder = AppUtils6.buildDeepLink(action)
            builder.sessionInfo = logParams
            Analytics3.dispatchInterceptors(context, EventParams(builder))
        }
    }
}
