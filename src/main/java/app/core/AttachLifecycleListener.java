/*
 * Drives a list item holder's LifecycleRegistry from its view's window attachment: attaching moves
 * it to RESUMED, and detaching moves it to DESTROYED and removes this listener. kind selects the
 * holder type. With kind 0 the holder is a BaseLifecycleViewBindingHolder and target is the
 * ViewDataBinding whose root view carries the listener. Any other kind means a
 * BaseLifecycleViewHolder whose target is the View itself. A null view passed to either callback
 * goes to NullChecks.throwParameterIsNull.
 */
package app.core;

import androidx.lifecycle.Lifecycle;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleRegistry;

import com.tordevio.v4.gui.base.BaseLifecycleViewBindingHolder;
import com.tordevio.v4.gui.base.BaseLifecycleViewHolder;

public final class AttachLifecycleListener implements View.OnAttachStateChangeListener {
    /**
     * Must match the real types of holder and target, or the casts in the callbacks throw
     * ClassCastException.
     */
    public final int kind;
    public final ListItemViewHolder holder;
    /**
     * Used only on detach, to find the view this listener was added to: the binding's root for
     * kind 0, otherwise the View itself.
     */
    public final Object target;

    public AttachLifecycleListener(ListItemViewHolder listItemViewHolder, Object obj, int i) {
        this.kind = i;
        this.holder = listItemViewHolder;
        this.target = obj;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        switch (this.kind) {
            case 0:
                if (view != null) {
                    BaseLifecycleViewBindingHolder baseLifecycleViewBindingHolder = (BaseLifecycleViewBindingHolder) this.holder;
                    baseLifecycleViewBindingHolder.hashCode();
                    SystemUtils.isDebugLoggerEnabled();
                    baseLifecycleViewBindingHolder.getRegistry().setCurrentState(Lifecycle.State.RESUMED);
                    return;
                }
                NullChecks.throwParameterIsNull("v");
                // Reached only if the helper returns, and then throw null itself raises a
                // NullPointerException.
                throw null;
            default:
                if (view != null) {
                    BaseLifecycleViewHolder baseLifecycleViewHolder = (BaseLifecycleViewHolder) this.holder;
                    baseLifecycleViewHolder.hashCode();
                    SystemUtils.isDebugLoggerEnabled();
                    ((LifecycleRegistry) baseLifecycleViewHolder.lifecycleRegistry.getValue()).setCurrentState(Lifecycle.State.RESUMED);
                    return;
                }
                NullChecks.throwParameterIsNull("v");
                throw null;
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        switch (this.kind) {
            case 0:
                if (view != null) {
                    ((ViewDataBinding) this.target).getRoot().removeOnAttachStateChangeListener(this);
                    BaseLifecycleViewBindingHolder baseLifecycleViewBindingHolder = (BaseLifecycleViewBindingHolder) this.holder;
                    int i = BaseLifecycleViewBindingHolder.DEFAULT_VALUE;
                    baseLifecycleViewBindingHolder.hashCode();
                    SystemUtils.isDebugLoggerEnabled();
                    // Observers of the holder's lifecycle receive ON_DESTROY here.
                    baseLifecycleViewBindingHolder.getRegistry().setCurrentState(Lifecycle.State.DESTROYED);
                    return;
                }
                NullChecks.throwParameterIsNull("v");
                throw null;
            default:
                if (view != null) {
                    ((View) this.target).removeOnAttachStateChangeListener(this);
                    BaseLifecycleViewHolder baseLifecycleViewHolder = (BaseLifecycleViewHolder) this.holder;
                    int i2 = BaseLifecycleViewHolder.DEFAULT_VALUE;
                    baseLifecycleViewHolder.hashCode();
                    SystemUtils.isDebugLoggerEnabled();
                    ((LifecycleRegistry) baseLifecycleViewHolder.lifecycleRegistry.getValue()).setCurrentState(Lifecycle.State.DESTROYED);
                    return;
                }
                NullChecks.throwParameterIsNull("v");
                throw null;
        }
    }
}
