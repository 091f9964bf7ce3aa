/*
 * A data-binding class for a card layout with four LPImageView children and no bindable variables.
 * The constructor maps the views once, passes them to ImageViewsBinding, tags the root with this
 * binding and marks it dirty. setVariable and onFieldChange return false, so executeBindings only
 * clears mDirtyFlags, and the flag just records whether a rebind is pending.
 */
package app.core;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.tordevio.larkplayer.module.base.widget.LPImageView;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public final class VideoCardBinding extends ImageViewsBinding {
    public long mDirtyFlags;
    /**
     * Maps view ids to slots of the mapBindings array. Slots 1 to 4 get the id-matched views, and
     * slot 0 is read as the root FrameLayout.
     */
    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();

    static {
        VIEW_INDEXES.put(R.id.cover, 1);
        VIEW_INDEXES.put(R.id.icon, 2);
        VIEW_INDEXES.put(R.id.mask, 3);
        VIEW_INDEXES.put(R.id.video_icon, 4);
    }

    public VideoCardBinding(Object component, View root) {
        this(root);
    }

    public VideoCardBinding(View view) {
        // 5 is the slot count: the root plus the four mapped views.
        this(view, ViewDataBinding.mapBindings((androidx.databinding.DataBindingComponent) null, view, 5, null, VIEW_INDEXES));
    }

    // Receives the views mapped once from the root so that they are looked up a single time
    private VideoCardBinding(View view, Object[] bindings) {
        super(null, view, (LPImageView) bindings[1], (LPImageView) bindings[2], (LPImageView) bindings[3], (LPImageView) bindings[4]);
        this.mDirtyFlags = -1L;
        ((FrameLayout) bindings[0]).setTag(null);
        // Tags the root view with this binding under the dataBinding id.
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
        // mDirtyFlags is read and written only while holding this object's lock.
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
            // Setting the flag before requestRebind means hasPendingBindings reports true until
            // executeBindings runs.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
