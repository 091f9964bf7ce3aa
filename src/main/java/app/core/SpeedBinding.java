/*
 * Data binding that locates a seek bar, two icons and six text labels by id and hands them to the
 * MiniPlayerBinding base. It declares no variables and observes no fields, so executing bindings
 * only clears the dirty flag.
 */
package app.core;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.tordevio.larkplayer.module.base.widget.LPImageView;
import com.tordevio.larkplayer.module.base.widget.LPTextView;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public final class SpeedBinding extends MiniPlayerBinding {
    public long dirtyFlags = -1L;

    /**
     * Maps layout ids to binding slots; slot 0 is the untagged root layout, for 12 slots in all.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.seekbar_speed, 1);
        sViewsWithIds.put(R.id.iv_speed_slow, 2);
        sViewsWithIds.put(R.id.iv_speed_fast, 3);
        sViewsWithIds.put(R.id.speed_start, 4);
        sViewsWithIds.put(R.id.tv_speed_0_5, 5);
        sViewsWithIds.put(R.id.tv_speed_1_0, 6);
        sViewsWithIds.put(R.id.tv_speed_1_5, 7);
        sViewsWithIds.put(R.id.tv_speed_2_0, 8);
        sViewsWithIds.put(R.id.tv_speed_2_5, 9);
        sViewsWithIds.put(R.id.tv_speed_3_0, 10);
        sViewsWithIds.put(R.id.speed_end, 11);
    }

    public SpeedBinding(Object component, View root) {
        // component is ignored; binding always goes through the root view.
        this(root);
    }

    public SpeedBinding(View view) {
        this(view, ViewDataBinding.mapBindings((androidx.databinding.DataBindingComponent) null, view, 12, null, sViewsWithIds));
    }

    private SpeedBinding(View view, Object[] bindings) {
        // Only slots 1 to 3 and 5 to 10 reach the base class, in its parameter order: fast icon,
        // slow icon, seek bar, then six labels.
        super(null, view, (LPImageView) bindings[3], (LPImageView) bindings[2], (AppCompatSeekBar) bindings[1], (LPTextView) bindings[5], (LPTextView) bindings[6], (LPTextView) bindings[7], (LPTextView) bindings[8], (LPTextView) bindings[9], (LPTextView) bindings[10]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tagging the root with this binding lets data binding find it again from the view.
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
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Marks work as pending and schedules a rebind; executeBindings then just resets the
            // flag to 0.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
