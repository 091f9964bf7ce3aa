/*
 * Data binding for a toolbar with a title, info text and an action button; its one binding wires
 * clickListener to the action button. invalidateAll sets dirty bit 2 and requests a rebind, and
 * executeBindings snapshots and clears the flags under the lock before applying them.
 */
package app.core;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tordevio.larkplayer.module.base.widget.LPButton;
import com.tordevio.larkplayer.module.base.widget.LPConstraintLayout;
import com.tordevio.larkplayer.module.base.widget.LPTextView;
import com.google.android.material.appbar.MaterialToolbar;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public final class ToolbarBinding extends ToolbarActionBinding {
    public long dirtyFlags = -1L;

    /**
     * Only slots 2 to 4 are found by id; the container (slot 0) and action button (slot 1) come
     * from binding tags, which the constructor then clears.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.app_common_info, 4);
    }

    public ToolbarBinding(View view) {
        this(view, ViewDataBinding.mapBindings((androidx.databinding.DataBindingComponent) null, view, 5, null, sViewsWithIds));
    }

    private ToolbarBinding(View view, Object[] bindings) {
        super(null, view, (LPTextView) bindings[4], (LPConstraintLayout) bindings[0], (LPButton) bindings[1], (MaterialToolbar) bindings[2]);
        this.container.setTag(null);
        this.actionButton.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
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
        // Mask 3 covers bits 1 and 2, so both invalidateAll and the initial -1 flags cause the
        // listener to be set; a null listener clears it.
        if ((3 & j) != 0) {
            this.actionButton.setOnClickListener(onClickListener);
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
            this.dirtyFlags = 2;
        }
        requestRebind();
    }
}
