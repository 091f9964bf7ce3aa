/*
 * Data binding for the privacy search bar row, which maps one child view into the base binding and
 * has no layout variables. The constructor finds the views through mapBindings, tags the root with
 * this binding and marks it dirty. executeBindings only resets the flag that hasPendingBindings
 * reads.
 */
package app.core;

import android.util.SparseIntArray;
import android.view.View;

import com.tordevio.larkplayer.privacy.widget.PrivacySearchLayout;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

/**
 * Binding of the privacy search bar row (viewholder_privacy_search_bar); it has no variables.
 */
public final class PrivacySearchBarBinding extends PrivacySearchBinding {
    /** Slot 0 of the bound-views array is the root view. */
    public static final SparseIntArray viewIdToIndex;
    /**
     * Set to -1 during construction until invalidateAll sets it to 1; 0 means no binding is
     * pending.
     */
    public long dirtyFlags;

    static {
        viewIdToIndex = new SparseIntArray();
        // search_layout goes to slot 1, which the private constructor casts to
        // PrivacySearchLayout; the 2 given to mapBindings sizes the array for root slot 0 plus
        // this slot.
        viewIdToIndex.put(R.id.search_layout, 1);
    }

    public PrivacySearchBarBinding(Object component, View root) {
        this(component, root, androidx.databinding.ViewDataBinding.mapBindings((androidx.databinding.DataBindingComponent) null, root, 2, null, viewIdToIndex));
    }

    private PrivacySearchBarBinding(Object component, View root, Object[] views) {
        super(component, root, (PrivacySearchLayout) views[1]);
        dirtyFlags = -1;
        // Clears whatever tag the inflated root carried before this binding stores itself under
        // its own tag id.
        root.setTag(null);
        // The data binding library finds this binding from its root view through this tag id.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int index, Object obj, int fieldId) {
        // There are no observed fields, so no change ever asks for a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returning false tells the caller that no variable with this id was accepted.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
