/*
 * Binds a layout with an LPLinearLayout root, an icon and a title. The static table puts the two
 * view ids in slots 1 and 2, and slot 0 holds the root. The constructor maps the view tree, clears
 * the root's tag and stores itself as the view's binding tag. There are no variables, so
 * setVariable and onFieldChange always return false, and dirtyFlags only tracks whether a rebind
 * is pending.
 */
package app.core;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.tordevio.larkplayer.module.base.widget.LPLinearLayout;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public final class IconTitleBinding extends EmptyBinding {
    public static final SparseIntArray viewIdToIndex;
    public long dirtyFlags;

    static {
        SparseIntArray sparseintarray = new SparseIntArray();
        viewIdToIndex = sparseintarray;
        sparseintarray.put(R.id.iv_icon, 1);
        viewIdToIndex.put(R.id.tv_title, 2);
    }

    @Override
    public final boolean onFieldChange(int index, Object obj, int fieldId) {
        return false;
    }

    /**
     * The component argument is ignored, and construction goes to the view-only constructor.
     */
    public IconTitleBinding(Object component, View root) {
        this(root);
    }

    public IconTitleBinding(View view) {
        super(null, view, 0);
        // dirtyFlags starts at -1, and invalidateAll then sets it to 1. Either nonzero value makes
        // hasPendingBindings true until executeBindings resets it to 0.
        dirtyFlags = -1;
        // Requests 3 slots: the root at index 0 plus the two ids taken from viewIdToIndex.
        Object[] objArr = androidx.databinding.ViewDataBinding.mapBindings((androidx.databinding.DataBindingComponent) null, view, 3, null, viewIdToIndex);
        AppCompatImageView ivIcon = (AppCompatImageView) objArr[1];
        TextView tvTitle = (TextView) objArr[2];
        ((LPLinearLayout) objArr[0]).setTag(null);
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
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0)
                return true;
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // requestRebind runs after the lock is released, so the scheduled rebind does not run
        // while this object's monitor is held.
        requestRebind();
    }
}
