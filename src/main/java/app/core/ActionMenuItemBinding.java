/*
 * Data binding for a row of three LPLinearLayout items. Setter calls store a click listener, mark
 * a dirty bit, announce the variable id and request a rebind. executeBindings later consumes those
 * bits to push the enabled state and the listeners onto the layouts. Every read and write of
 * dirtyFlags happens under the object's lock, and construction ends with invalidateAll so the
 * first pass binds everything.
 */
package app.core;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tordevio.larkplayer.module.base.widget.LPLinearLayout;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public final class ActionMenuItemBinding extends TripleLinearLayoutBinding {
    /**
     * Maps six child view ids to binding-array slots 4 through 9 so mapBindings collects them;
     * this class reads only slots 0 to 3.
     */
    public static final SparseIntArray sViewsWithIds;

    // Bits 0x1, 0x2, 0x4 and 0x8 mark changed variables; 0x10 requests a full rebind.
    public long dirtyFlags;
    public ActionMenuItemBinding(Object component, View root) {
        this(root);
    }

    public ActionMenuItemBinding(View view) {
        // mapBindings fills a 10-slot array: slot 0 is the root layout, slots 1 to 3 are the three
        // item layouts, and slots 4 to 9 come from sViewsWithIds.
        this(view, ViewDataBinding.mapBindings((androidx.databinding.DataBindingComponent) null, view, 10, null, sViewsWithIds));
    }

    private ActionMenuItemBinding(View view, Object[] bindings) {
        super(null, view, (LPLinearLayout) bindings[1], (LPLinearLayout) bindings[3], (LPLinearLayout) bindings[2]);
        // The all-ones value does not last, because invalidateAll at the end of the constructor
        // overwrites it with 0x10.
        this.dirtyFlags = -1;
        this.layoutFirst.setTag(null);
        this.layoutSecond.setTag(null);
        this.layoutThird.setTag(null);
        ((LPLinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view under the dataBinding tag so it can be looked up
        // from the view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int n, Object object, int n2) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public final void setOnClickHandler(View.OnClickListener onClickListener) {
        this.thirdClickListener = onClickListener;
        synchronized (this) {
            // Bit 0x1 tells executeBindings to reattach thirdClickListener; the lock pairs with
            // the snapshot-and-clear done there.
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(31);
        requestRebind();
    }

    @Override
    public final void setClickListener(MultipleVideoClickListener onContactLayoutClickListener) {
        this.firstClickListener = onContactLayoutClickListener;
        synchronized (this) {
            // Bit 0x4 covers firstClickListener.
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(34);
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Ids 31 and 34 route to the two setters; any other id returns false so the caller knows
        // the variable is not handled here.
        if (31 == variableId) {
            setOnClickHandler((View.OnClickListener) variable);
            return true;
        }
        if (34 == variableId) {
            setClickListener((MultipleVideoClickListener) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long l;
        synchronized (this) {
            // Reading and zeroing the flags in one locked step means a setter that runs during
            // binding leaves its bit for the next pass instead of losing it.
            l = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        View.OnClickListener onClickListener = this.thirdClickListener;
        View.OnClickListener onClickListener2 = this.secondClickListener;
        View.OnClickListener onClickListener3 = this.firstClickListener;
        Boolean bl = this.selected;
        boolean bl2 = false;
        // Each mask pairs one variable's bit with 0x10. After invalidateAll, l is 0x10 and all
        // four flags are true; after setClickListener alone, l is 0x4 and only bl5 is true.
        boolean bl3 = (l & 0x11L) != 0L;
        boolean bl4 = (l & 0x12L) != 0L;
        boolean bl5 = (l & 0x14L) != 0L;
        boolean bl6 = (l & 0x18L) != 0L;
        if (bl6) {
            // A null selected unboxes to false, which disables all three layouts.
            bl2 = ViewDataBinding.safeUnbox(bl);
        }
        if (bl6) {
            this.layoutFirst.setEnabled(bl2);
            this.layoutSecond.setEnabled(bl2);
            this.layoutThird.setEnabled(bl2);
        }
        // Listeners cross over: secondClickListener goes to layoutFirst, thirdClickListener to
        // layoutSecond and firstClickListener to layoutThird.
        if (bl4) {
            this.layoutFirst.setOnClickListener(onClickListener2);
        }
        if (bl3) {
            this.layoutSecond.setOnClickListener(onClickListener);
        }
        if (bl5) {
            this.layoutThird.setOnClickListener(onClickListener3);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, replacing any partial bits, since every mask in
            // executeBindings already includes 0x10.
            this.dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    static {
        SparseIntArray sparseIntArray;
        sViewsWithIds = sparseIntArray = new SparseIntArray();
        sparseIntArray.put(R.id.iv_add_to, 4);
        sparseIntArray.put(R.id.tv_add_to, 5);
        sparseIntArray.put(R.id.iv_lock_in, 6);
        sparseIntArray.put(R.id.tv_lock_in, 7);
        sparseIntArray.put(R.id.iv_delete, 8);
        sparseIntArray.put(R.id.tv_delete, 9);
    }
}
