/*
 * Data binding for a layout holding a ViewPager2 and a view stub, with no variables of its own.
 * The constructors map the root's views by id into an array, hand the pager and stub to
 * PagerBinding and mark everything dirty. executeBindings then clears the flags and runs the
 * binding of the inflated stub, if there is one.
 */
package app.core;

import androidx.databinding.ViewStubProxy;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public final class PlayerViewBinding extends PagerBinding {
    public long pendingFlags;
    public static final SparseIntArray viewIdMap;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // The values are slots in the bindings array; slot 0 is the root view.
        sparseIntArray.put(R.id.vp_player, 1);
        viewIdMap.put(R.id.vs_vertical_guide, 2);
    }

    public PlayerViewBinding(Object component, View root) {
        this(root);
    }

    public PlayerViewBinding(View view) {
        // 3 is the number of slots: root, pager and stub.
        this(view, ViewDataBinding.mapBindings((androidx.databinding.DataBindingComponent) null, view, 3, null, viewIdMap));
    }

    private PlayerViewBinding(View view, Object[] bindings) {
        super(null, view, (ViewPager2) bindings[1], new ViewStubProxy((ViewStub) bindings[2]));
        this.pendingFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Links the stub proxy to this binding so a layout inflated from the stub can be bound as
        // its child.
        this.tabs.setContainingBinding(this);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object source, int propertyId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.pendingFlags = 0L;
        }
        // Only the stub's binding has work to do, and only after the stub is inflated; before
        // that, getBinding returns null and nothing runs.
        ViewDataBinding binding = (ViewDataBinding) this.tabs.getBinding();
        if (binding != null) {
            binding.executePendingBindings();
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value means work is pending; requestRebind schedules executeBindings.
            this.pendingFlags = 1L;
        }
        requestRebind();
    }
}
