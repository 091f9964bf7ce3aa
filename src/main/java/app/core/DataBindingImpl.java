/*
 * Data binding for a layout with a play-next row and a remove row under a RoundLinearLayout root,
 * and it has no variables to bind. mapBindings fills a seven-slot array, with slot 0 for the root
 * and slots 1 to 6 for the ids in viewIdsMap. The private constructor passes those views to the
 * superclass. dirtyFlags alone tracks pending work: invalidateAll sets it and requests a rebind,
 * and executeBindings clears it.
 */
package app.core;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.tordevio.larkplayer.module.base.widget.LPLinearLayout;
import com.tordevio.larkplayer.module.base.widget.LPTextView;
import com.tordevio.larkplayer.module.base.widget.shape.RoundLinearLayout;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public final class DataBindingImpl extends ArtistOperationBinding {
    /**
     * Starts at -1, which is nonzero, so hasPendingBindings reports true before the first
     * executeBindings.
     */
    public long dirtyFlags = -1L;
    public static final SparseIntArray viewIdsMap = new SparseIntArray();

    static {
        viewIdsMap.put(R.id.play_next_layout, 1);
        viewIdsMap.put(R.id.iv_play_next, 2);
        viewIdsMap.put(R.id.tv_play_next, 3);
        viewIdsMap.put(R.id.remove_layout, 4);
        viewIdsMap.put(R.id.iv_remove, 5);
        viewIdsMap.put(R.id.tv_remove, 6);
    }

    private DataBindingImpl(View view, Object[] bindings) {
        super(view, (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[5], (LPLinearLayout) bindings[1],
                (LPLinearLayout) bindings[4], (LPTextView) bindings[3], (LPTextView) bindings[6],
                (RoundLinearLayout) bindings[0], null);
        this.rootLayout.setTag(null);
        // Stores this binding on the root view under the library's dataBinding tag id, so it can
        // be found from the view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    public DataBindingImpl(Object component, View root) {
        this(root);
    }

    public DataBindingImpl(View view) {
        this(view, ViewDataBinding.mapBindings((androidx.databinding.DataBindingComponent) null, view, 7, null, viewIdsMap));
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
