package com.tordevio.v4.gui.base

import android.content.Context
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.a_2
import com.tordevio.v4.gui.mixlist.BaseViewBindingHolder
import app.core.AttachLifecycleListener
import app.core.SystemUtils
import app.core.fh2
import app.core.rg2
import app.core.tg2

abstract class BaseLifecycleViewBindingHolder<T>(context: Context, viewDataBinding: ViewDataBinding) :
    BaseViewBindingHolder<T>(context, viewDataBinding), fh2 {
    val lifecycleRegistry: Lazy<a_2> = lazy { a_2(this) }

    init {
        hashCode()
        SystemUtils.isDebug()
        // The registry is created at construction and moved to CREATED. The listener on the root
        // view, given mode 0, drives later attach and detach changes.
        getRegistry().g(rg2.CREATED)

        val listener = AttachLifecycleListener(this, viewDataBinding, 0)
        viewDataBinding.root.addOnAttachStateChangeListener(listener)
    }

    override fun getLifecycle(): tg2 {
        return getRegistry()
    }

    fun getRegistry(): a_2 {
        return lifecycleRegistry.value
    }

}
