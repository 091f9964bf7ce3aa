/*
 * Shows a string title in a data-bound header row.
 */
package com.tordevio.larkvideo.feature.scan

import android.content.Context
import app.core.PermissionManageTitleBinding
import com.tordevio.v4.gui.mixlist.BaseViewBindingHolder

class PermissionTitleViewHolder(context: Context, val binding: PermissionManageTitleBinding) :
    BaseViewBindingHolder<String>(context, binding) {
    override fun onBindData(dataObj: Any?) {
        // A non-null value that is not a String makes this cast throw; a null skips the update, so
        // a reused row keeps its earlier title.
        val data = dataObj as String?
        data?.let {
            binding.title = it
            binding.executePendingBindings()
        }
    }
}
