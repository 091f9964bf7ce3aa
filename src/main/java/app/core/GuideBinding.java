/*
 * Binds a guide dialog's layout. Views come from mapBindings through viewIndexMap; setListener and
 * setViewModel store the two click listeners, and executeBindings attaches them to the positive
 * and negative buttons. dirtyFlags records what changed under this object's lock, and each setter
 * requests a rebind.
 */
package app.core;

import android.util.SparseIntArray;
import android.view.View;

import com.tordevio.larkplayer.module.base.widget.LPButton;
import com.tordevio.larkplayer.module.base.widget.LPConstraintLayout;
import com.tordevio.larkplayer.module.base.widget.LPImageView;
import com.tordevio.larkplayer.module.base.widget.LPTextView;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public final class GuideBinding extends DialogBinding {
    /**
     * Maps view ids to their slots in the seven-entry array from mapBindings; slot 4 is filled but
     * not handed to the superclass.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    /**
     * Bit 1 marks the primary listener, bit 2 the secondary one, bit 4 a full refresh.
     */
    public long dirtyFlags;

    static {
        viewIndexMap.put(R.id.iv_guide, 3);
        viewIndexMap.put(R.id.iv_guide_bottom, 4);
        viewIndexMap.put(R.id.tv_guide, 5);
        viewIndexMap.put(R.id.tv_guide_desc, 6);
    }

    public GuideBinding(Object component, View root) {
        this(root);
    }

    public GuideBinding(View view) {
        this(view, mapBindings(view));
    }

    private GuideBinding(View view, Object[] bindings) {
        // Slots 1 and 2 become the positive and negative buttons, 3 the image, and 5 and 6 the two
        // texts.
        super(null, view, (LPButton) bindings[1], (LPButton) bindings[2], (LPImageView) bindings[3], (LPTextView) bindings[5], (LPTextView) bindings[6]);
        this.dirtyFlags = -1L;
        ((LPButton) this.positiveButton).setTag(null);
        ((LPButton) this.negativeButton).setTag(null);
        ((LPConstraintLayout) bindings[0]).setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Replaces the -1 set above with the full-refresh bit, so the first executeBindings
        // attaches both listeners.
        invalidateAll();
    }

    private static Object[] mapBindings(View view) {
        return androidx.databinding.ViewDataBinding.mapBindings((androidx.databinding.DataBindingComponent) null, view, 7, null, viewIndexMap);
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final void setListener(View.OnClickListener listener) {
        this.onPrimaryClickListener = listener;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    public final void setViewModel(ClickDispatcher5 viewModel) {
        this.onSecondaryClickListener = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(28);
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 28 is accepted; the primary listener has no id here and must be set
        // through setListener.
        if (28 == variableId) {
            setViewModel((ClickDispatcher5) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            // Reading and clearing the flags under one lock leaves a bit set by a racing setter
            // for the next pass.
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        View.OnClickListener onClickListener = this.onPrimaryClickListener;
        View.OnClickListener onClickListener2 = this.onSecondaryClickListener;
        // Bits 2 or 4 select the negative button, bits 1 or 4 the positive one: after setListener
        // alone the flags are 1, so only the positive button changes; after invalidateAll they are
        // 4 and both do.
        long j2 = j & 6;
        long j3 = j & 5;
        if (j3 != 0) {
            ((LPButton) this.positiveButton).setOnClickListener(onClickListener);
        }
        if (j2 != 0) {
            ((LPButton) this.negativeButton).setOnClickListener(onClickListener2);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }
}
