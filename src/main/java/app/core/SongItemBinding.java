/*
 * Data-binding class for a song row whose constraint-layout root holds a checkbox and an icon. The
 * constructors map six slots, with the cover, name and subtitle IDs in slots 3 to 5, and pass the
 * checkbox and icon to the base class. Each rebind requested through invalidateAll reads and
 * clears the dirty bits under the lock, then unchecks the checkbox and hides the icon according to
 * those bits.
 */
package app.core;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tordevio.larkplayer.module.base.widget.LPCheckBox;
import com.tordevio.larkplayer.module.base.widget.LPImageView;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public final class SongItemBinding extends SongItemBindingBase {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // These views are found for slots 3 to 5 but are not given fields here; slots 0 to 2 are
        // the root, the checkbox and the icon.
        sparseIntArray.put(R.id.iv_song_cover, 3);
        sparseIntArray.put(R.id.name, 4);
        sparseIntArray.put(R.id.subtitle, 5);
    }

    public SongItemBinding(View view) {
        this(view, androidx.databinding.ViewDataBinding.mapBindings((androidx.databinding.DataBindingComponent) null, view, 6, null, sViewsWithIds));
    }

    private SongItemBinding(View view, Object[] bindings) {
        super((Object) null, view, (LPCheckBox) bindings[1], (LPImageView) bindings[2]);
        this.mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        this.checkbox.setTag((Object) null);
        this.iconView.setTag((Object) null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            // Flags are copied and reset under the lock, so an invalidation during binding marks a
            // fresh pass instead of being lost.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Trace after invalidateAll: j is 4, so j & 6 is 4, i becomes 8 (View.GONE), and j & 5 is
        // also nonzero, so both the checkbox and the icon updates run.
        long j2 = j & 6;
        int i = 0;
        if (j2 != 0) {
            boolean z = j2 != 0;
            if (z) {
                j |= 8;
            }
            i = 8;
        }
        if ((j & 5) != 0) {
            // Forces the checkbox to unchecked whenever bit 1 or bit 4 is dirty.
            HeadsetReporter.setCheckedState(this.checkbox, false);
        }
        if ((j & 6) != 0) {
            this.iconView.setVisibility(i);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 4 is the one bit tested by both masks 5 and 6, so a single invalidation refreshes
            // both views.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
