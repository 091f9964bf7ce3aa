/*
 * Data-binding class for a permission dialog layout. sViewsWithIds maps four child view ids to
 * slots in the bound view array, and mDirtyFlags tracks whether a rebind is pending. The layout
 * has no variables, so binding only clears the dirty flag.
 */
package app.core;

import android.util.SparseIntArray;
import android.view.View;

import com.tordevio.larkplayer.module.base.widget.LPButton;
import com.tordevio.larkplayer.module.base.widget.LPConstraintLayout;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public final class PermissionDialogBinding extends ViewSearchPermissionHeaderBinding {
    public static final android.util.SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // Slot 0 is the root layout, which mapBindings fills itself; the ids here take slots 1 to
        // 4, which is why mapBindings is asked for 5 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_background, 1);
        sViewsWithIds.put(R.id.iv_icon, 2);
        sViewsWithIds.put(R.id.tv_allow_tip, 3);
        sViewsWithIds.put(R.id.btn_allow, 4);
    }

    public PermissionDialogBinding(Object component, View root) {
        this(root);
    }

    public PermissionDialogBinding(final View view) {
        this(view, androidx.databinding.ViewDataBinding.mapBindings((androidx.databinding.DataBindingComponent) null, view, 5, null, PermissionDialogBinding.sViewsWithIds));
    }

    private PermissionDialogBinding(final View view, final Object[] array) {
        // Slot 4 holds the allow button, which is passed up to the base binding.
        super(null, view, (LPButton)array[4]);
        this.mDirtyFlags = -1L;
        ((LPConstraintLayout)array[0]).setTag((Object)null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, (Object)this);
        // Sets the dirty flag to 1 and asks for a rebind, so the first executeBindings runs.
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero flag, including the initial -1, counts as pending.
            if (this.mDirtyFlags == 0L) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int n, Object o, int n2) {
        return false;
    }
}
