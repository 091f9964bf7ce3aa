/*
 * Data binding for a cover item layout that declares no bindable variables. It locates the root,
 * cover image, time text and brand image views once, hands them to the superclass, and uses its
 * dirty flag only to record whether a rebind is pending.
 */
package app.core;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.tordevio.larkplayer.module.base.widget.LPImageView;
import com.tordevio.larkplayer.module.base.widget.LPTextView;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public final class CoverItemBinding extends MainShortsItemBinding {
    /**
     * Maps each view id to its slot in the array filled by mapBindings; slot 0 is the root and ids
     * take slots 1 to 3.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.iv_cover, 1);
        sparseIntArray.put(R.id.tv_time, 2);
        sparseIntArray.put(R.id.iv_brand, 3);
    }

    public CoverItemBinding(Object component, View root) {
        this(root);
    }

    public CoverItemBinding(View root) {
        // mapBindings fills a four-slot array using viewIdMap, which the private constructor then
        // unpacks.
        this(root, ViewDataBinding.mapBindings((androidx.databinding.DataBindingComponent) null, root, 4, null, viewIdMap));
    }

    private CoverItemBinding(View root, Object[] bindings) {
        // Slots are passed in superclass order: brand (3), cover (1), time (2).
        super(null, root, (LPImageView) bindings[3], (LPImageView) bindings[1], (LPTextView) bindings[2]);
        this.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tags the root with this binding so the binding can be looked up from the view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Setting the flag and requesting a rebind makes executeBindings run once after
        // construction.
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // With no variables defined, every id is rejected.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so clearing the flag is all that makes hasPendingBindings report
            // false afterwards.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            long j = this.dirtyFlags;
            return j != 0;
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
    public final boolean onFieldChange(int n, Object o, int n2) {
        return false;
    }
}
