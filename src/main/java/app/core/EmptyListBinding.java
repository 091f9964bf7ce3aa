/*
 * Data binding for a layout with a recycler list and an empty-state view. The root is in slot 0,
 * and six view ids map to slots 1 to 6. The layout has no variables or observable fields, so
 * binding only tracks a dirty flag. invalidateAll marks the flag and requests a rebind, and
 * executeBindings clears it.
 */
package app.core;

import android.util.SparseIntArray;
import android.view.View;

import com.tordevio.larkplayer.module.base.widget.LPConstraintLayout;
import com.tordevio.larkplayer.module.base.widget.LPLinearLayout;
import com.tordevio.larkplayer.module.base.widget.ReporterRecyclerView;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public final class EmptyListBinding
extends EmptyListBindingBase {
    // view ids mapped to their slot in the bindings array
    public static final SparseIntArray ID_MAP = new SparseIntArray();
    /**
     * Starts with all bits set, so a new binding reports pending work until it is first executed.
     */
    public long dirtyFlags = -1L;

    static {
        ID_MAP.put(R.id.coordinator, 1);
        ID_MAP.put(R.id.appbar, 2);
        ID_MAP.put(R.id.list, 3);
        ID_MAP.put(R.id.ll_empty, 4);
        ID_MAP.put(R.id.iv_icon, 5);
        ID_MAP.put(R.id.tv_title, 6);
    }

    public EmptyListBinding(View view) {
        // 7 is the number of binding slots: the root in slot 0 plus the six ids in ID_MAP.
        this(view, androidx.databinding.ViewDataBinding.mapBindings((androidx.databinding.DataBindingComponent) null, view, 7, null, ID_MAP));
    }

    private EmptyListBinding(View view, Object[] bindings) {
        // Only the list (slot 3) and the empty-state layout (slot 4) are passed to the base class.
        // The views in the other mapped slots are not kept.
        super(null, view, (ReporterRecyclerView) bindings[3], (LPLinearLayout) bindings[4]);
        ((LPConstraintLayout) bindings[0]).setTag(null);
        // Tags the root view with this binding, so the binding can be looked up from the view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no change is ever handled.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // There are no layout variables, so every variableId is reported as unknown.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so executing only clears the dirty flag. After this,
            // hasPendingBindings returns false.
            this.dirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // Called after the lock is released. The flag is already set when the rebind is requested.
        this.requestRebind();
    }
}
