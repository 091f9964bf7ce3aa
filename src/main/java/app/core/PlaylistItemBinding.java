/*
 * Data-binding class for a list row with an icon, a title and a subtitle inside a constraint
 * layout. The constructor maps the inflated views, clears their binding tags and schedules a full
 * rebind. executeBindings applies only what dirtyFlags marks: the click listener goes to the root,
 * and the dataModel texts go to title and subtitle. dirtyFlags is read and written under the
 * instance lock, so invalidations from other threads are not lost.
 */
package app.core;

import android.util.SparseIntArray;
import android.view.View;

import com.tordevio.larkplayer.module.base.widget.LPConstraintLayout;
import com.tordevio.larkplayer.module.base.widget.LPImageView;
import com.tordevio.larkplayer.module.base.widget.LPTextView;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public final class PlaylistItemBinding extends MediaItemBinding {
    /**
     * Maps views that have an id but no binding tag to slots in the bindings array; iv_icon goes
     * to slot 3.
     */
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    public long dirtyFlags = -1L;
    public final LPConstraintLayout rootLayout;

    static {
        VIEW_ID_MAP.put(R.id.iv_icon, 3);
    }

    public PlaylistItemBinding(final View view) {
        // mapBindings collects four view slots from the inflated hierarchy.
        this(view, androidx.databinding.ViewDataBinding.mapBindings((androidx.databinding.DataBindingComponent) null, view, 4, null, PlaylistItemBinding.VIEW_ID_MAP));
    }

    private PlaylistItemBinding(final View view, final Object[] array) {
        super(null, view, (LPImageView) array[3], (LPTextView) array[2], (LPTextView) array[1]);
        rootLayout = (LPConstraintLayout) array[0];
        // The binding tags were needed only to find the views, so they are cleared after mapping.
        rootLayout.setTag(null);
        title.setTag(null);
        subtitle.setTag(null);
        // Registers this binding on the root view so the data-binding library can look it up from
        // the view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int n, Object o, int n2) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Flags are reset while the lock is held, so a change arriving after the read is kept
            // for the next pass.
            this.dirtyFlags = 0L;
        }
        final View.OnClickListener clickListener = this.clickListener;
        final MediaItemModel dataModel = this.dataModel;
        // Bit 0x1 or 0x4 rebinds the click listener, and bit 0x2 or 0x4 rebinds the texts.
        // invalidateAll sets 0x4, which covers both.
        final long n = 5L & dirtyFlags;
        final long n2 = dirtyFlags & 6L;
        String secondaryText;
        String primaryText;
        // If the text bits are set but there is no dataModel, both texts are cleared to null.
        if (n2 != 0L && dataModel != null) {
            secondaryText = dataModel.secondaryText;
            primaryText = dataModel.primaryText;
        } else {
            secondaryText = null;
            primaryText = null;
        }
        if (n != 0L) {
            this.rootLayout.setOnClickListener(clickListener);
        }
        if (n2 != 0L) {
            AtomicHelper.setText(this.title, primaryText);
            AtomicHelper.setText(this.subtitle, secondaryText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x4 and asks the framework to schedule
            // executeBindings.
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }
}
