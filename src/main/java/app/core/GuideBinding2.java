/*
 * Data-binding class for a guide-hand layout that has no bindable variables. The static map gives
 * ids 1 to 3 to the arrow, hand image and text views, so mapBindings fills a four-slot array with
 * the root in slot 0. One dirty bit tracks whether a rebind is pending: invalidateAll sets it and
 * requests a rebind, and executeBindings only clears it.
 */
package app.core;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.tordevio.larkplayer.module.base.widget.LPImageView;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public final class GuideBinding2 extends GuideHandBinding {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags = -1L;

    static {
        final SparseIntArray sparseintarray = new SparseIntArray();
        viewIdMap = sparseintarray;
        sparseintarray.put(R.id.iv_up_arrow, 1);
        sparseintarray.put(R.id.iv_guide_hand, 2);
        sparseintarray.put(R.id.tv_guide, 3);
    }

    public GuideBinding2(final View view) {
        // The 4 is the slot count: the root plus the three mapped views.
        this(view, ViewDataBinding.mapBindings((androidx.databinding.DataBindingComponent) null, view, 4, null, GuideBinding2.viewIdMap));
    }

    // The bound views have to be looked up before the superclass constructor runs.
    private GuideBinding2(final View view, final Object[] bindings) {
        // Only slot 2, the guide hand image, is handed to the superclass.
        super(null, view, (LPImageView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        // Tagging the root with this binding lets data binding find the binding again from the
        // view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, (Object) this);
        this.invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int n, Object o, int n2) {
        // There are no observable fields, so no change ever triggers a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected, since the layout declares none.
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
        this.requestRebind();
    }
}
