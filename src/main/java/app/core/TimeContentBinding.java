/*
 * A data-binding class for a row with a time label, a point image and a content label. It has no
 * variables or observed fields, so a rebind only clears dirtyFlags. invalidateAll marks the
 * binding dirty and asks for a rebind.
 */
package app.core;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tordevio.larkplayer.module.base.widget.LPConstraintLayout;
import com.tordevio.larkplayer.module.base.widget.LPImageView;
import com.tordevio.larkplayer.module.base.widget.LPTextView;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public final class TimeContentBinding extends ItemViewBinding2 {
    /**
     * Maps each view id to its slot in the bindings array: time to 1, point to 2, content to 3.
     * Slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts as -1 (all bits set), so the binding counts as pending even before invalidateAll
     * runs.
     */
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.tv_time, 1);
        sViewsWithIds.put(R.id.point, 2);
        sViewsWithIds.put(R.id.tv_content, 3);
    }

    public TimeContentBinding(Object component, View root) {
        this(root);
    }

    public TimeContentBinding(View view) {
        // The 4 sizes the bindings array for the root plus the three mapped views.
        this(view, ViewDataBinding.mapBindings((androidx.databinding.DataBindingComponent) null, view, 4, null, sViewsWithIds));
    }

    // Receives the views mapped from the layout before the superclass is constructed.
    private TimeContentBinding(View view, Object[] bindings) {
        // Slots are passed in the superclass's order: the point image (2), then content (3), then
        // time (1).
        super(null, view, (LPImageView) bindings[2], (LPTextView) bindings[3], (LPTextView) bindings[1]);
        ((LPConstraintLayout) bindings[0]).setTag(null);
        // Tagging the root with this binding lets the view be mapped back to its binding later.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets dirtyFlags to 1 and requests a rebind, so the first executeBindings pass clears it.
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int fieldId) {
        // There are no observable fields, so a change is never reported as handled.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected because the layout declares no variables.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
