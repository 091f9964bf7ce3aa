/*
 * Binds the scan-allow item, wiring its single authorize-all target to a VideoScanFilterHandler
 * with argument 5.
 */
package com.tordevio.larkvideo.feature.scan

import android.content.Context
import app.core.ActivityHelper
import app.core.PermissionScanAllowBinding
import app.core.VideoScanFilterHandler
import app.core.bindClick
import com.tordevio.v4.gui.base.BaseMusicActivity
import com.tordevio.v4.gui.mixlist.BaseViewBindingHolder

class PermissionScanAllowHolder(context: Context, val binding: PermissionScanAllowBinding) :
    BaseViewBindingHolder<Any>(context, binding) {
    override fun onBindData(data: Any?) {
        // Uses the current activity when the context is not a BaseMusicActivity, and returns
        // without wiring the click if neither qualifies.
        val activity =
            context as? BaseMusicActivity ?: (ActivityHelper.getCurrentActivity() as? BaseMusicActivity) ?: return
        binding.clAuthorizeAll.bindClick(VideoScanFilterHandler(activity, 5))
    }

}
