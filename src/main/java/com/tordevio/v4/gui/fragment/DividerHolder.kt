/*
 * A list row holder for divider rows that wraps the binding's root view and binds nothing.
 */
package com.tordevio.v4.gui.fragment

import android.content.Context
import app.core.ListItemViewHolder
import app.core.OpeDividerBinding

class DividerHolder(context: Context, binding: OpeDividerBinding) : ListItemViewHolder(context, binding.root) {

    override fun onBindData(item: Any?) {
        // Dividers have no data to bind.
    }
}
