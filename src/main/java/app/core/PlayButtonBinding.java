/*
 * Data binding that applies a title string and a playing flag to a layout. Setters mark what
 * changed in mDirtyFlags (0x1 title, 0x2 playing, 0x4 everything) and request a rebind.
 * executeBindings then takes and clears those bits under the lock and updates only the affected
 * views.
 */
package app.core;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.tordevio.larkplayer.module.base.widget.LPImageView;
import com.tordevio.larkplayer.module.base.widget.LPTextView;
import com.tordevio.larkplayer.module.base.widget.shape.RoundLinearLayout;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public final class PlayButtonBinding extends BaseBinding {

    /**
     * Gives the play image's view id slot 4 in the array that mapBindings fills.
     */
    public static final SparseIntArray sViewsWithIds
            = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_play, 4);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x4.
     */
    public long mDirtyFlags = -1L;

    public PlayButtonBinding(Object component, View root) {
        this(root);
    }

    public PlayButtonBinding(View root) {
        this(root, ViewDataBinding.mapBindings((androidx.databinding.DataBindingComponent) null, root, 5, null,
                sViewsWithIds));
    }

    /**
     * Slot order from mapBindings: 0 root layout, 1 title, 2 container, 3 label, 4 play image.
     */
    private PlayButtonBinding(View root, Object[] bindings) {
        super(null, root, (LPImageView) bindings[4],
                (RoundLinearLayout) bindings[2], (LPTextView) bindings[3],
                (LPTextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.container.setTag(null);
        this.label.setTag(null);
        this.tvTitle.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int fieldId, Object object, int fieldChangeId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Id 11 is the playing flag; any other id is rejected with false.
        if (11 == variableId) {
            setPlaying((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String titleText = this.mTitleText;
        java.lang.Boolean playing = this.mPlaying;
        boolean isPlaying = false;
        // Derived values
        if ((dirtyFlags & 0x6L) != 0) {
            // 启用状态计算
            isPlaying = ViewDataBinding.safeUnbox(playing);
        }

        // Mask 0x6 covers setPlaying and full invalidation; a null playing unboxes to false, which
        // disables both views.
        if ((dirtyFlags & 0x6L) != 0) {
            this.container.setEnabled(isPlaying);
            this.label.setEnabled(isPlaying);
        }

        // For example, setPlaying alone leaves the flags at 0x2, and 0x2 & 0x5 is 0, so the title
        // is not rewritten.
        if ((dirtyFlags & 0x5L) != 0) {
            AtomicHelper.setText(this.tvTitle, titleText);
        }
    }

    /**
     * @return True if any binding is waiting to be executed, false otherwise.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, but 0x4 falls under both masks, so pending title and
            // playing changes are still applied.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setText(String text) {
        this.mTitleText = text;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setPlaying(Boolean Playing) {
        this.mPlaying = Playing;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }
}
