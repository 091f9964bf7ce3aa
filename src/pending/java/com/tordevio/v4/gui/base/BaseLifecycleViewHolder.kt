package com.tordevio.v4.gui.base

import android.content.Context
import android.view.View
import androidx.lifecycle.a_2
import app.core.AttachLifecycleListener
import app.core.ListItemViewHolder
import app.core.SystemUtils
import app.core.fh2
import app.core.rg2
import app.core.tg2

abstract class BaseLifecycleViewHolder<T>(context: Context, itemView: View) :
    ListItemViewHolder(context, itemView), fh2 {
    val lifecycleRegistry: Lazy<a_2> = lazy { a_2(this) }


    init {
        hashCode()
        SystemUtils.isDebug()
        // The registry is created eagerly and set to CREATED when the holder is built. The item
        // view's attach listener, given mode 1, handles later states.
        lifecycleRegistry.value.g(rg2.CREATED)
        itemView.addOnAttachStateChangeListener(AttachLifecycleListener(this, itemView, 1))
    }

    override fun getLifecycle(): tg2 {
        return lifecycleRegistry.value
    }
}
