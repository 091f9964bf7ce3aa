/*
 * Data binding for a list item whose cover image, checkbox, time text and brand image are looked
 * up once in the constructor and handed to MultipleShortsItemBinding. The binding declares no
 * variables, so setVariable and onFieldChange accept nothing, and executing bindings only clears
 * dirtyFlags.
 */
package app.core;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.tordevio.larkplayer.module.base.widget.LPCheckBox;
import com.tordevio.larkplayer.module.base.widget.LPImageView;
import com.tordevio.larkplayer.module.base.widget.LPTextView;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public final class ItemBinding2 extends MultipleShortsItemBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 is the root.
     */
    public static final SparseIntArray viewsWithIds;

    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.iv_cover, 1);
        sparseIntArray.put(R.id.checkbox, 2);
        sparseIntArray.put(R.id.tv_time, 3);
        sparseIntArray.put(R.id.iv_brand, 4);
    }

    public ItemBinding2(View view) {
        // Five slots: the root plus the four ids above.
        this(view, ViewDataBinding.mapBindings((androidx.databinding.DataBindingComponent) null, view, 5, null, viewsWithIds));
    }

    private ItemBinding2(View view, Object[] mapBindings) {
        // Slots go to the superclass in this order: checkbox 2, brand 4, cover 1, time 3.
        super(null, view, (LPCheckBox) mapBindings[2], (LPImageView) mapBindings[4], (LPImageView) mapBindings[1], (LPTextView) mapBindings[3]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) mapBindings[0]).setTag(null);
        // Tagging the root with this binding lets data binding find it again from the view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Leaves dirtyFlags at 1, so a rebind stays pending until executeBindings resets it to 0.
        invalidateAll();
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
            this.dirtyFlags = 1;
        }
        requestRebind();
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
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

}
