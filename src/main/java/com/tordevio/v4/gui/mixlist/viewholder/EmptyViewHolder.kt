/*
 * Placeholder row backed by a blank View; EMPTY_FACTORY builds a new one on each createView call,
 * ignoring the parent ViewGroup, and binding does nothing, so any data given to it is dropped.
 */
package com.tordevio.v4.gui.mixlist.viewholder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.core.ListItemViewHolder
import app.core.RegisteredViewFactory

class EmptyViewHolder(context: Context) : ListItemViewHolder(context, View(context)) {

    companion object{
        @JvmField
        val EMPTY_FACTORY: RegisteredViewFactory = object : RegisteredViewFactory() {
            override fun createView(context: Context, viewGroup: ViewGroup): ListItemViewHolder =
                EmptyViewHolder(context)
        }
    }

    override fun onBindData(data: Any?) {

    }
}
