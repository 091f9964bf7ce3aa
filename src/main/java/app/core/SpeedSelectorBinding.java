/*
 * A data binding for a speed selector of four buttons in a linear container, with no variables and
 * nothing to bind. The static map ties each button id to its slot in the five-entry array that
 * mapBindings fills from the view tree, and slot 0 is passed on as the container; the private
 * constructor reads that array once and hands the views to the parent. dirtyFlags only tracks
 * whether a rebind is pending: invalidateAll sets it and requests a rebind, and executeBindings
 * clears it.
 */
package app.core;

import android.util.SparseIntArray;
import android.view.View;

import com.tordevio.larkplayer.module.base.widget.LPButton;
import com.tordevio.larkplayer.module.base.widget.LPLinearLayout;

import androidx.databinding.ViewDataBinding;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public final class SpeedSelectorBinding extends ButtonBarBinding2 {
    public static final SparseIntArray speedIdToIndex;

    static {
        speedIdToIndex = new SparseIntArray();
        speedIdToIndex.put(R.id.btn_speed_1, 1);
        speedIdToIndex.put(R.id.btn_speed_2, 2);
        speedIdToIndex.put(R.id.btn_speed_3, 3);
        speedIdToIndex.put(R.id.btn_speed_4, 4);
    }

    /**
     * Starts with every bit set, so bindings count as pending until executeBindings first runs.
     */
    public long dirtyFlags = -1;

    public SpeedSelectorBinding(View view) {
        this(view, androidx.databinding.ViewDataBinding.mapBindings((androidx.databinding.DataBindingComponent) null, view, 5, null, speedIdToIndex));
    }

    // Receives the mapped views so that the bindings are looked up only once.
    private SpeedSelectorBinding(View view, Object[] bindings) {
        super(null, view,
                (LPButton) bindings[1],
                (LPButton) bindings[2],
                (LPButton) bindings[3],
                (LPButton) bindings[4],
                (LPLinearLayout) bindings[0]);
        // Clears the container's tag that mapBindings read, then tags the root with this binding
        // so it can be found from the view.
        this.buttonContainer.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return false;
            default:
                return false;
        }

    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every id is reported as not handled.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that executeBindings and invalidateAll use when writing the
            // flag.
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
}
