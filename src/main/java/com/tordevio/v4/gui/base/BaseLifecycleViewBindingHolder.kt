/*
 * A data-binding list holder that is also a LifecycleOwner. Its registry is set to CREATED when
 * the holder is built. An AttachLifecycleListener, given this holder and the binding, is then
 * registered for the binding root's attach and detach events.
 */
package com.tordevio.v4.gui.base

import android.content.Context
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.tordevio.v4.gui.mixlist.BaseViewBindingHolder
import app.core.AttachLifecycleListener
import app.core.SystemUtils

abstract class BaseLifecycleViewBindingHolder<T>(context: Context, viewDataBinding: ViewDataBinding) :
    BaseViewBindingHolder<T>(context, viewDataBinding), LifecycleOwner {
    /**
     * Declared lazy, but init reads it at once; getRegistry and lifecycle both return this one
     * instance.
     */
    val lifecycleRegistry: Lazy<LifecycleRegistry> = lazy { LifecycleRegistry(this) }

    init {
        hashCode()
        SystemUtils.isDebugLoggerEnabled()
        // Observers added before the root view is first attached already see at least CREATED.
        getRegistry().currentState = Lifecycle.State.CREATED

        val listener = AttachLifecycleListener(this, viewDataBinding, 0)
        viewDataBinding.root.addOnAttachStateChangeListener(listener)
    }

    override val lifecycle: Lifecycle
        get() = getRegistry()

    fun getRegistry(): LifecycleRegistry {
        return lifecycleRegistry.value
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
