/*
 * Data-binding class for a checkable list row with a checkbox, icon, title and subtitle. The
 * public constructor maps the inflated view tree into a five-slot array using the ID table. The
 * private constructor casts those slots into the base class fields, tags the root and forces a
 * first rebind. It declares no variables, so binding only clears the dirty flag.
 */
package app.core;

import android.util.SparseIntArray;
import android.view.View;

import com.tordevio.larkplayer.module.base.widget.LPCheckBox;
import com.tordevio.larkplayer.module.base.widget.LPLinearLayout;
import com.tordevio.larkplayer.module.base.widget.LPTextView;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public final class CheckableItemBinding2 extends CheckableItemBindingBase {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Each number is the index in the array returned by mapBindings that the private
        // constructor reads; slot 0 holds the root layout.
        sparseIntArray.put(R.id.checkbox, 1);
        sparseIntArray.put(R.id.icon, 2);
        sparseIntArray.put(R.id.title, 3);
        sparseIntArray.put(R.id.subtitle, 4);
    }

    public CheckableItemBinding2(View view) {
        this(view, androidx.databinding.ViewDataBinding.mapBindings((androidx.databinding.DataBindingComponent) null, view, 5, null, sViewsWithIds));
    }

    private CheckableItemBinding2(View view, Object[] bindings) {
        super((Object) null, view, (LPCheckBox) bindings[1], (LPLinearLayout) bindings[0], (LPTextView) bindings[4], (LPTextView) bindings[3]);
        // -1 sets every bit, so the object counts as dirty until executeBindings clears it.
        this.mDirtyFlags = -1;
        this.itemLayout.setTag((Object) null);
        // Registers this binding on the root view under the library's data-binding tag, so the
        // binding can be found again from the view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings return true until the requested rebind
            // runs executeBindings.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
