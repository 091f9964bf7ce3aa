/*
 * A plain-view list holder that is also a LifecycleOwner. The registry starts at CREATED. An
 * AttachLifecycleListener, given this holder and itemView, is registered for the item view's
 * attach and detach events.
 */
package com.tordevio.v4.gui.base

import android.content.Context
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.core.AttachLifecycleListener
import app.core.ListItemViewHolder
import app.core.SystemUtils

abstract class BaseLifecycleViewHolder<T>(context: Context, itemView: View) :
    ListItemViewHolder(context, itemView), LifecycleOwner {
    @JvmField
    val lifecycleRegistry: Lazy<LifecycleRegistry> = lazy { LifecycleRegistry(this) }


    init {
        hashCode()
        SystemUtils.isDebugLoggerEnabled()
        lifecycleRegistry.value.currentState = Lifecycle.State.CREATED
        itemView.addOnAttachStateChangeListener(AttachLifecycleListener(this, itemView, 1))
    }

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry.value

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
