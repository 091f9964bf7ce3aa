/*
 * Data binding for a selectable list row that holds a root layout and a select checkbox. It
 * declares no variables and observes no fields, so setVariable and onFieldChange always return
 * false, and executeBindings only clears the dirty flags. Construction maps the views, tags the
 * root view with this binding and triggers an initial rebind.
 */
package app.core;

import android.util.SparseIntArray;
import android.view.View;

import com.tordevio.larkplayer.module.base.widget.LPCheckBox;
import com.tordevio.larkplayer.module.base.widget.LPConstraintLayout;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public final class SelectableItemBinding extends CheckableItemBinding {
    /**
     * Tells mapBindings to place the view with the select_btn id at index 1 of its result array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        sViewsWithIds.put(R.id.select_btn, 1);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Synchronized like hasPendingBindings and invalidateAll, because all three read or write
        // the same dirtyFlags.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    public SelectableItemBinding(Object component, View root) {
        this(root);
    }

    public SelectableItemBinding(View view) {
        // 2 is the size of the mapped array. Index 0 is later cast to the root layout and index 1
        // to the checkbox; a layout that does not match fails those casts.
        this(view, androidx.databinding.ViewDataBinding.mapBindings((androidx.databinding.DataBindingComponent) null, view, 2, (androidx.databinding.ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    private SelectableItemBinding(View view, Object[] objArrY1) {
        super(null, view, (LPConstraintLayout) objArrY1[0], (LPCheckBox) objArrY1[1]);
        // Starts with every bit set. invalidateAll below then stores 1 and calls requestRebind.
        this.dirtyFlags = -1L;
        // The root layout's own tag is cleared. The view is then tagged with this binding under
        // the dataBinding id so the binding can be found from the view.
        this.rootLayout.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
