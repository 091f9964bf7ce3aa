/*
 * Binding for a file-manage list item layout. The constructor maps the root and five child views
 * by id, tags the root with this binding, and runs requestRebind, which sets the dirty flags and
 * then calls executeBindings to clear them. setVariable and onFieldChange always return false, and
 * executeBindings only resets mDirtyFlags.
 */
package app.core;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tordevio.larkplayer.module.base.widget.LPButton;
import com.tordevio.larkplayer.module.base.widget.LPConstraintLayout;
import com.tordevio.larkplayer.module.base.widget.LPImageView;
import com.tordevio.larkplayer.module.base.widget.LPTextView;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public final class FileManageItemBinding extends MusicFileManageFoundItemBinding {
    /**
     * Maps layout ids to slots in the array from mapBindings. Slot 0 is the root, which is not
     * listed here.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Nonzero means bindings are pending. The initial -1 sets every bit until the constructor's
     * requestRebind brings it back to zero.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.iv_icon, 1);
        sparseIntArray.put(R.id.tv_title, 2);
        sparseIntArray.put(R.id.tv_manage_file, 3);
        sparseIntArray.put(R.id.iv_right, 4);
        sparseIntArray.put(R.id.scan_folder, 5);
    }

    public FileManageItemBinding(Object component, View root) {
        this(root);
    }

    public FileManageItemBinding(View view) {
        super(null, view, 0);
        this.mDirtyFlags = -1L;
        // 6 is the slot count: the root plus the five ids listed in sViewsWithIds.
        Object[] bindings = ViewDataBinding.mapBindings((androidx.databinding.DataBindingComponent) null, view, 6, null, sViewsWithIds);
        // These casts check each view's type at construction; the locals are not kept.
        LPImageView iconView = (LPImageView) bindings[1];
        LPImageView rightView = (LPImageView) bindings[4];
        LPButton scanFolderButton = (LPButton) bindings[5];
        LPTextView manageFileView = (LPTextView) bindings[3];
        LPTextView titleView = (LPTextView) bindings[2];
        ((LPConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view under the dataBinding tag id.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        requestRebind();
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
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final void requestRebind() {
        synchronized (this) {
            // executeBindings runs synchronously right after, so the flags are zero again by the
            // time this returns.
            this.mDirtyFlags = 1L;
        }
        executeBindings();
    }
}
