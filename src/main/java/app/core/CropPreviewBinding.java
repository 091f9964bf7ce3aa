/*
 * Data binding for a crop preview screen: it maps the inflated view tree into a six-slot array,
 * hands the button, crop layout and toolbar to CropEditorBinding, and wires the click listener
 * onto the button. A dirtyFlags bit set, guarded by synchronizing on this, records pending work;
 * invalidateAll marks it and requests a rebind, and executeBindings takes and clears the flags
 * before applying them. No binding variables or observed fields are handled, so setVariable and
 * onFieldChange always report false.
 */
package app.core;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tordevio.larkplayer.module.base.widget.LPButton;
import com.tordevio.larkplayer.module.base.widget.crop.CropLayout;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public final class CropPreviewBinding extends CropEditorBinding {
    /**
     * Slots 0 and 1 are outside this map and are read as the root ConstraintLayout and the button.
     */
    public static final SparseIntArray VIEW_ID_MAP;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_ID_MAP = sparseIntArray;
        sparseIntArray.put(R.id.main_toolbar, 2);
        sparseIntArray.put(R.id.crop, 3);
        sparseIntArray.put(R.id.pre_bg, 4);
        sparseIntArray.put(R.id.pre, 5);
    }

    public CropPreviewBinding(Object component, View root) {
        this(root);
    }

    public CropPreviewBinding(View view) {
        this(view, androidx.databinding.ViewDataBinding.mapBindings((androidx.databinding.DataBindingComponent) null, view, 6, null, VIEW_ID_MAP));
    }

    // Receives the mapped views so they can be passed to the superclass constructor
    private CropPreviewBinding(View view, Object[] bindings) {
        super(null, view, (LPButton) bindings[1], (CropLayout) bindings[3], (Toolbar) bindings[2]);
        ImageView preview = (ImageView) bindings[5];
        ConstraintLayout previewBackground = (ConstraintLayout) bindings[4];
        this.dirtyFlags = -1L;
        this.button.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tagging the root with this binding lets the data binding library find it again from the
        // view.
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
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        View.OnClickListener onClickListener = this.clickListener;
        // Mask 3 covers bits 0 and 1; invalidateAll sets the value 2, so every full rebind
        // reapplies the click listener, even a null one.
        if ((j & 3) != 0) {
            this.button.setOnClickListener(onClickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }
}
