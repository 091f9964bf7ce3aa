/*
 * Data binding for a layout whose root is an LPLinearLayout holding the btn_remove LPButton. It
 * has no variables, so binding only tracks a dirty flag: invalidateAll sets it and requests a
 * rebind, executeBindings clears it, and hasPendingBindings reports it.
 */
package app.core;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tordevio.larkplayer.module.base.widget.LPButton;
import com.tordevio.larkplayer.module.base.widget.LPLinearLayout;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public final class RemoveButtonBinding extends LPButtonBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Starts at -1, so a binding counts as pending until its first executeBindings.
     */
    public long dirtyFlags = -1L;

    static {
        // btn_remove goes to binding slot 1; slot 0 is read as the root layout.
        viewIdMap.put(R.id.btn_remove, 1);
    }

    public RemoveButtonBinding(Object component, View root) {
        this(root);
    }

    public RemoveButtonBinding(View view) {
        // Two slots are mapped from the view, matching the indexes the private constructor reads.
        this(view, ViewDataBinding.mapBindings((androidx.databinding.DataBindingComponent) null, view, 2, null, viewIdMap));
    }

    private RemoveButtonBinding(View view, Object[] bindings) {
        super(null, view, (LPButton) bindings[1]);
        ((LPLinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view under the data-binding tag id.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
