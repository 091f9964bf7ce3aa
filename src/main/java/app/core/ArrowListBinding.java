/*
 * Data-binding class for a layout with a ConstraintLayout root, a "more" text view, an arrow
 * layout and a horizontal list. Dirty bits decide what a rebind touches. invalidateAll sets bit 4
 * and requests a rebind. executeBindings then takes and clears the bits under the lock. Bits 1 or
 * 4 re-apply the click listener to the root, and bits 2 or 4 reset the more text.
 */
package app.core;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.tordevio.larkplayer.module.base.widget.LPTextView;
import com.tordevio.larkplayer.module.base.widget.TrendingHorizontalRecyclerView;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public final class ArrowListBinding extends TrendingHeaderBinding {
    /**
     * Puts the arrow layout in slot 2 and the list in slot 3 of the bindings array. Slots 0 and 1
     * hold the root and the more button, which mapBindings finds by their layout tags.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();
    /**
     * Starts at -1, so every bit counts as dirty until the constructor's invalidateAll sets
     * exactly 4.
     */
    public long dirtyFlags = -1;
    public final ConstraintLayout rootLayout;

    static {
        sViewIds.put(R.id.arrow_layout, 2);
        sViewIds.put(R.id.list, 3);
    }

    public ArrowListBinding(View view) {
        // The 4 is the size of the bindings array, one slot per mapped view.
        this(view, ViewDataBinding.mapBindings((androidx.databinding.DataBindingComponent) null, view, 4, null, sViewIds));
    }

    private ArrowListBinding(View view, Object[] bindings) {
        // The arrow layout in slot 2 is mapped but not passed on or kept in a field.
        super(null, view, (TrendingHorizontalRecyclerView) bindings[3], (LPTextView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.moreButton.setTag((Object) null);
        // Registers this binding on the view under the data-binding tag id, so later lookups on
        // that view return this instance.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener onClickListener = this.clickListener;
        // A mask of 5 matches bit 1 or bit 4. After invalidateAll the flags are 4, so both this
        // step and the next (mask 6) run.
        if ((j & 5) != 0) {
            this.rootLayout.setOnClickListener(onClickListener);
        }
        if ((6 & j) != 0) {
            AtomicHelper.setText(this.moreButton, (String) null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
