/*
 * Binds a list-item view made of a root constraint layout, an icon image and a title text.
 * invalidateAll sets a dirty flag and requests a rebind. executeBindings takes a snapshot of the
 * flags and clears them, then uses bit masks to choose which view updates to run. No data
 * variables or observable fields are accepted, so invalidateAll is the only source of dirty bits.
 */
package app.core;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.library.R;

import com.tordevio.larkplayer.module.base.widget.LPImageView;
import com.tordevio.larkplayer.module.base.widget.LPTextView;

public final class MediaItemBinding3 extends DataBindingBase {

    public final ConstraintLayout rootLayout;
    public long dirtyFlags = -1;

    public MediaItemBinding3(View view) {
        // mapBindings collects the three bound views. Index 0 is the root, 1 the icon and 2 the
        // title, which is the order the private constructor expects.
        this(view, androidx.databinding.ViewDataBinding.mapBindings((androidx.databinding.DataBindingComponent) null, view, 3, null, null));
    }

    private MediaItemBinding3(View view, Object[] objs) {
        super(null, view, (LPImageView) objs[1], (LPTextView) objs[2]);

        iconView.setTag(null);
        titleView.setTag(null);

        rootLayout = (ConstraintLayout) objs[0];
        rootLayout.setTag(null);

        // Tagging the root with this binding lets DataBinding lookups find the binding from the
        // view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlagsLocal;
        View.OnClickListener clickListener;
        // The snapshot and the reset happen under the same lock, so a change that arrives during
        // the updates marks a new pass instead of being lost.
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        clickListener = this.clickListener;

        // Mask 6 tests bits 2 and 4. After invalidateAll the flags are 4, so 4 & 6 = 4 and the
        // title style is applied.
        if ((dirtyFlagsLocal & 6) != 0) {
            if (iconView == null) {
                NullChecks.throwParameterNull("view");
                throw null;
            }
            ConfigKey.applyTextStyle(titleView, null);
        }

        // Mask 5 tests bits 1 and 4. With flags 4, 4 & 5 = 4, so the root gets the click listener
        // read from the base class.
        if ((dirtyFlagsLocal & 5) != 0) {
            rootLayout.setOnClickListener(clickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        // Flag 4 marks every binding as dirty.
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int pointer) {
        return false;
    }
}
