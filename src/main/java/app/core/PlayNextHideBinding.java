/*
 * Data binding for a view with a play-next row and a hide row, each made of an icon and a label.
 * mapBindings fills seven slots using the static id table, and the private constructor passes them
 * to the superclass. No variables are bound, so binding only clears the dirty flags.
 */
package app.core;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.tordevio.larkplayer.module.base.widget.LPLinearLayout;
import com.tordevio.larkplayer.module.base.widget.LPTextView;
import com.tordevio.larkplayer.module.base.widget.shape.RoundLinearLayout;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public final class PlayNextHideBinding extends AudioFolderOperationBinding {
    public static final SparseIntArray idToIndex = new SparseIntArray();
    public long dirtyFlags;

    // Maps view ids to their index in the bound views array
    static {
        idToIndex.put(R.id.play_next_layout, 1);
        idToIndex.put(R.id.iv_play_next, 2);
        idToIndex.put(R.id.tv_play_next, 3);
        idToIndex.put(R.id.hide_layout, 4);
        idToIndex.put(R.id.iv_hide, 5);
        idToIndex.put(R.id.tv_hide, 6);
    }

    public PlayNextHideBinding(View view) {
        // Slot 0 holds the root view, which is why the id table starts at 1.
        this(view, androidx.databinding.ViewDataBinding.mapBindings((androidx.databinding.DataBindingComponent) null, view, 7, null, idToIndex));
    }

    @Override
    protected boolean onFieldChange(int i10, Object obj, int i11) {
        // There are no observed fields, so nothing marks the binding dirty after construction.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    private PlayNextHideBinding(View view, Object[] objArr) {
        // The casts follow the superclass parameter order, not slot order: hide icon 5, play-next
        // icon 2, hide row 4, play-next row 1, hide text 6, play-next text 3, root 0. Editing the
        // id table means editing these.
        super(view, (AppCompatImageView) objArr[5], (AppCompatImageView) objArr[2], (LPLinearLayout) objArr[4], (LPLinearLayout) objArr[1], (LPTextView) objArr[6], (LPTextView) objArr[3], (RoundLinearLayout) objArr[0], null);
        // Everything starts dirty; invalidateAll then sets the flag to 1 and requests a rebind.
        this.dirtyFlags = -1L;

        this.rootLayout.setTag(null);
        // Tagging the root with this binding lets data binding find the existing binding for the
        // view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
}
