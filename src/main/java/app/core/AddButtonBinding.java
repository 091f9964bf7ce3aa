/*
 * Data-binding class for a layout holding a constraint layout, an image view and a text view,
 * which attaches a click handler to the constraint layout. The static map gives the image and text
 * view ids their slots in the array that mapBindings fills, and the private constructor picks the
 * views out of those slots. A dirty mask records which bindings must be reapplied. setClickHandler
 * and invalidateAll set bits and request a rebind, and executeBindings reads and clears the mask
 * under a lock before applying the handler.
 */
package app.core;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tordevio.larkplayer.module.base.widget.LPConstraintLayout;
import com.tordevio.larkplayer.module.base.widget.LPImageView;
import com.tordevio.larkplayer.module.base.widget.LPTextView;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public final class AddButtonBinding extends AddButtonBindingBase {
    /**
     * The image view takes slot 1 and the text view slot 2, and slot 0 holds the constraint
     * layout, so mapBindings is asked for 3 slots.
     */
    public static final SparseIntArray idToIndex;
    public final LPConstraintLayout constraintLayout;
    /**
     * Bit value 1 marks the click handler as changed, bit value 2 marks a full invalidation, and 0
     * means nothing is pending.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        idToIndex = sparseIntArray;
        sparseIntArray.put(R.id.iv_add, 1);
        sparseIntArray.put(R.id.tv_add, 2);
    }

    public AddButtonBinding(View view) {
        this(view, ViewDataBinding.mapBindings((androidx.databinding.DataBindingComponent) null, view, 3, null, idToIndex));
    }

    private AddButtonBinding(View view, Object[] objArr) {
        super((Object) null, view, (LPTextView) objArr[2]);
        LPImageView imageView = (LPImageView) objArr[1];
        // -1 sets every bit, and invalidateAll below replaces it with 2 straight away.
        this.mDirtyFlags = -1;
        LPConstraintLayout lPConstraintLayout = (LPConstraintLayout) objArr[0];
        this.constraintLayout = lPConstraintLayout;
        lPConstraintLayout.setTag((Object) null);
        // Storing the binding under the dataBinding tag lets the library find this binding again
        // from its root view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are bound, so no field change ever causes a rebind.
        return false;
    }

    @Override
    public final void setClickHandler(ActionClickListener actionClickListener) {
        this.clickHandler = actionClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // 32 is the same variable id that setVariable matches for the click handler.
        notifyPropertyChanged(32);
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (32 == variableId) {
            setClickHandler((ActionClickListener) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        View.OnClickListener onClickListener = this.clickHandler;
        // Mask 3 covers both bits, so either an explicit set (1) or invalidateAll (2) reapplies
        // the listener; right after construction j is 2 and the null handler is set.
        if ((j & 3) != 0) {
            this.constraintLayout.setOnClickListener(onClickListener);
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
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }
}
