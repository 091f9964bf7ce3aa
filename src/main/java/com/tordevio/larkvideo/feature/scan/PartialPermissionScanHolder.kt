/*
 * Binds the partial-permission scan item by wiring its two click targets to VideoScanFilterHandler
 * instances that differ only in their integer argument.
 */
package com.tordevio.larkvideo.feature.scan

import android.content.Context
import app.core.ActivityHelper
import app.core.PartialPermissionScanBinding
import app.core.VideoScanFilterHandler
import app.core.bindClick
import com.tordevio.v4.gui.base.BaseMusicActivity
import com.tordevio.v4.gui.mixlist.BaseViewBindingHolder

class PartialPermissionScanHolder(context: Context, val binding: PartialPermissionScanBinding) :
    BaseViewBindingHolder<Any>(context, binding) {
    override fun onBindData(data: Any?) {
        // Prefers the holder's own context and falls back to the current activity; if neither is a
        // BaseMusicActivity, binding returns and no click is wired.
        val activity =
            context as? BaseMusicActivity ?: (ActivityHelper.getCurrentActivity() as? BaseMusicActivity) ?: return
        binding.clSelectMore.bindClick(VideoScanFilterHandler(activity, 3))
        binding.clAuthorizeAll.bindClick(VideoScanFilterHandler(activity, 4))
    }
}
