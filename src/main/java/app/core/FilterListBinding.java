/*
 * Data-binding class for a filter list layout. A static table maps view ids to slots in the
 * bindings array. The constructor resolves the views through mapBindings and passes them to
 * ScanFilterBinding by slot. It declares no variables or observed fields, so executing bindings
 * only clears the dirty flags and forwards to the empty-view stub's binding once that stub has
 * been inflated.
 */
package app.core;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tordevio.larkplayer.module.base.widget.LPFilterProgressView;
import com.tordevio.larkplayer.module.base.widget.LPSwitch;
import com.tordevio.larkplayer.module.base.widget.LPTextView;
import com.tordevio.larkplayer.module.base.widget.ReporterRecyclerView;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public final class FilterListBinding extends ScanFilterBinding {
    /**
     * Maps view ids to slots 1 to 7; slot 0 holds the root LinearLayout. The private constructor
     * casts each slot by position, so any change here must match those casts.
     */
    public static final SparseIntArray viewIdToIndex;
    /**
     * Starts at -1, becomes 2 after invalidateAll and 0 after executeBindings; any non-zero value
     * counts as pending.
     */
    public long pendingFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdToIndex = sparseIntArray;
        sparseIntArray.put(R.id.toolbar, 1);
        sparseIntArray.put(R.id.switch_filter, 2);
        sparseIntArray.put(R.id.container, 3);
        sparseIntArray.put(R.id.filter_progress, 4);
        sparseIntArray.put(R.id.subtitle, 5);
        sparseIntArray.put(R.id.list, 6);
        sparseIntArray.put(R.id.empty_view, 7);
    }

    public FilterListBinding(Object component, View root) {
        this(root);
    }

    public FilterListBinding(View view) {
        // 8 is the length of the bindings array, one more than the highest slot, 7.
        this(view, androidx.databinding.ViewDataBinding.mapBindings((androidx.databinding.DataBindingComponent) null, view, 8, null, viewIdToIndex));
    }

    private FilterListBinding(View view, Object[] bindings) {
        super(null, view, (ConstraintLayout) bindings[3], new androidx.databinding.ViewStubProxy((ViewStub) bindings[7]), (LPFilterProgressView) bindings[4], (ReporterRecyclerView) bindings[6], (LPTextView) bindings[5], (LPSwitch) bindings[2], (Toolbar) bindings[1]);
        // Ties the stub's binding to this parent binding once the stub inflates.
        this.emptyView.setContainingBinding(this);
        ((LinearLayout) bindings[0]).setTag(null);
        // Tagging the root lets data binding find this binding from the view later.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Marks everything dirty and schedules the first bind.
        invalidateAll();
    }

    // Clears pending flags and runs the bindings of the inflated empty view
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so every id is rejected with false.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.pendingFlags = 0L;
        }
        // The stub's binding stays null until the ViewStub inflates; after that, its pending
        // bindings run along with this one.
        Object obj = this.emptyView.getBinding();
        if (obj != null) {
            ((androidx.databinding.ViewDataBinding) obj).executePendingBindings();
        }
    }

    // Reports whether any flags are still pending
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.pendingFlags != 0;
        }
    }

    // Marks everything dirty and requests a rebind
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object obj, int localFieldId) {
        // There are no observed fields, so a field change never triggers a rebind.
        return false;
    }
}
