/*
 * Search-results header that, on every bind, reports an Exposure analytics event and wires its
 * allow button to ClickActionHandler2 with this holder.
 */
package com.tordevio.larkvideo.feature.search.viewholder

import android.content.Context
import app.core.AnalyticsEvent
import app.core.ListItemViewHolder
import app.core.ClickActionHandler2
import app.core.ViewSearchPermissionHeaderBinding
import app.core.bindClick

class SearchPermissionHeaderHolder(context: Context, val binding: ViewSearchPermissionHeaderBinding) :
    ListItemViewHolder(context, binding.root) {
    override fun onBindData(data: Any?) {
        // This runs on each bind, so a header that is bound again reports the exposure again.
        AnalyticsEvent().apply {
            category = "Exposure"
            setAction("no_permission_local_videos")
        }.report()
        binding.btnAllow.bindClick(ClickActionHandler2(3, this))
    }

    companion object {
        const val TYPE = 0
    }
}
