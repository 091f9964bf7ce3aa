/*
 * Binds a screen with a toolbar, a scrolling list, a scroll bar, a lazily inflated operation stub
 * and an included title holder. The views are mapped once from the layout. mDirtyFlags records
 * pending work: bit 1 is set when the included binding reports a change and bit 2 by
 * invalidateAll. executeBindings clears the flags and then runs the included binding and, once
 * inflated, the stub's binding.
 */
package app.core;

import androidx.databinding.ViewStubProxy;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.databinding.ViewDataBinding;

import com.tordevio.larkplayer.module.base.widget.LPConstraintLayout;
import com.tordevio.larkplayer.module.base.widget.ReporterRecyclerView;
import com.tordevio.larkplayer.module.base.widget.scrollbar.RecyclerViewScrollBar;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public final class ToolbarListBinding extends ViewBindingBase {
    /**
     * The root, at index 0, includes viewholder_multiple_title, whose binding lands at index 1.
     */
    public static final ViewDataBinding.IncludedLayouts sViewHolderIncludes;
    /**
     * The ids map to indices 2 to 5; with the root and the include this gives the six slots passed
     * to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 2.
     */
    public long mDirtyFlags = -1L;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        sViewHolderIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"viewholder_multiple_title"}, new int[]{1}, new int[]{R.layout.viewholder_multiple_title});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.toolbar, 2);
        sparseIntArray.put(R.id.list, 3);
        sparseIntArray.put(R.id.scroll_bar, 4);
        sparseIntArray.put(R.id.view_stub_operation, 5);
    }

    public ToolbarListBinding(View view) {
        this(view, ViewDataBinding.mapBindings((androidx.databinding.DataBindingComponent) null, view, 6, sViewHolderIncludes, sViewsWithIds));
    }

    // Takes the views mapped once from the layout so they are looked up a single time.
    private ToolbarListBinding(View view, Object[] bindings) {
        // The mapped slots are 3 for the list, 1 for the included title binding, 4 for the scroll
        // bar and 5 for the raw stub, which is wrapped in a ViewStubProxy.
        super(null, view, 1, (ReporterRecyclerView) bindings[3], (SelectableItemBinding2) bindings[1], (RecyclerViewScrollBar) bindings[4], new ViewStubProxy((ViewStub) bindings[5]));
        SelectableItemBinding2 selectableItemBinding2 = (SelectableItemBinding2) this.icon;
        // Registering the included binding makes its changes reach onFieldChange.
        setContainedBinding(selectableItemBinding2);
        ((LPConstraintLayout) bindings[0]).setTag((Object) null);
        ViewStubProxy emptyViewHolder2 = (ViewStubProxy) this.label;
        // Links the stub proxy to this binding so that a binding inflated from the stub is tied to
        // this one.
        emptyViewHolder2.setContainingBinding(this);
        // Tags the root so this binding can be found again from the view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Schedules the first full bind.
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Only field 0 with property id 0 marks this binding dirty; any other pair returns false
        // and leaves the flags unchanged.
        if (i != 0) {
            return false;
        }
        SelectableItemBinding2 selectableItemBinding2 = (SelectableItemBinding2) obj;
        if (i2 != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 1 is ORed in under the lock, so it cannot wipe a concurrent invalidateAll bit.
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is reported as not handled.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the child bindings run, so changes that arrive during the
            // run set fresh bits and lead to another pass.
            this.mDirtyFlags = 0L;
        }
        ((SelectableItemBinding2) this.icon).executePendingBindings();
        // The stub's binding exists only after the stub is inflated and is skipped until then.
        if (((ViewStubProxy) this.label).getBinding() != null) {
            ((ViewDataBinding) ((ViewStubProxy) this.label).getBinding()).executePendingBindings();
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work is either a set bit here or pending work in the included binding.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (((SelectableItemBinding2) this.icon).hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns 2 rather than ORing it, which also drops a pending bit 1, because a full
            // rebind covers it.
            this.mDirtyFlags = 2L;
        }
        ((SelectableItemBinding2) this.icon).invalidateAll();
        // Asks for executeBindings to run on a later frame instead of binding right away.
        requestRebind();
    }
}
