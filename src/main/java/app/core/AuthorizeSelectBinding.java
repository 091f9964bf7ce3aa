/*
 * Data binding for a layout with two clickable rows, each with an arrow, a title and a description
 * view. The static table gives each child view id its slot in the bindings array, and the
 * constructor collects the views, hands the two row containers to the superclass and marks
 * everything dirty. There are no variables, so binding only clears the dirty flags.
 */
package app.core;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.tordevio.larkplayer.module.base.widget.LPConstraintLayout;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public final class AuthorizeSelectBinding extends PartialPermissionScanBinding {

    /**
     * Child views take slots 1 to 8; slot 0 is the root view, which is why mapBindings is asked
     * for 9 slots.
     */
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.cl_select_more, 1);
        sparseIntArray.put(R.id.iv_select_more_arrow, 2);
        sparseIntArray.put(R.id.tv_select_more, 3);
        sparseIntArray.put(R.id.tv_select_more_desc, 4);
        sparseIntArray.put(R.id.cl_authorize_all, 5);
        sparseIntArray.put(R.id.iv_authorize_all_arrow, 6);
        sparseIntArray.put(R.id.tv_authorize_all, 7);
        sparseIntArray.put(R.id.tv_authorize_all_desc, 8);
    }

    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // The rebind is requested after the lock is released.
        requestRebind();
    }

    public AuthorizeSelectBinding(Object component, View root) {
        this(root);
    }

    public AuthorizeSelectBinding(View view) {
        this(view, ViewDataBinding.mapBindings((androidx.databinding.DataBindingComponent) null, view, 9, null, sViewsWithIds));
    }

    private AuthorizeSelectBinding(View view, Object[] bindings) {
        // Slot 5 is the authorize-all row and slot 1 the select-more row, passed to the superclass
        // in that order.
        super(null, view, (LPConstraintLayout) bindings[5], (LPConstraintLayout) bindings[1]);
        // All bits set, so the binding counts as pending until the first executeBindings clears
        // it.
        this.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
}
