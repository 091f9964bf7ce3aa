/*
 * Data binding for the premium plan layout, with no variables to bind. The constructor maps the
 * layout's views into nine slots: slot 0 holds the root and slots 1 to 8 come from viewIdIndex. It
 * then tags the root with this binding. dirtyFlags tracks pending work: invalidateAll sets it to 1
 * and requests a rebind, executeBindings clears it to 0, and hasPendingBindings reports whether it
 * is nonzero.
 */
package app.core;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;

import com.tordevio.larkplayer.module.base.widget.LPConstraintLayout;
import com.tordevio.larkplayer.module.base.widget.LPImageView;
import com.tordevio.larkplayer.module.base.widget.LPTextView;
import com.tordevio.larkplayer.module.base.widget.PremiumTextView;
import com.tordevio.larkplayer.module.base.widget.shape.RoundTextView;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public final class PremiumPlanBinding extends ConstraintLayoutBinding {
    public static final SparseIntArray viewIdIndex;
    public long dirtyFlags;

    public PremiumPlanBinding(View view) {
        // Nine slots are requested, one more than the highest index in viewIdIndex, and index 0 is
        // the root layout cast in the next constructor.
        this(view, androidx.databinding.ViewDataBinding.mapBindings((androidx.databinding.DataBindingComponent) null, view, 9, null, viewIdIndex));
    }

    // Views are mapped once and handed on, so the root layout can reach the super constructor.
    private PremiumPlanBinding(View view, Object[] views) {
        super(null, view, (LPConstraintLayout) views[0]);
        // -1 marks everything dirty until invalidateAll, at the end of this constructor, sets the
        // flag to 1.
        this.dirtyFlags = -1;
        // Each cast requires the mapped view to have the listed widget type; a layout whose view
        // differs gives a ClassCastException here.
        Barrier barrier = (Barrier) views[8];
        LPTextView renewButton = (LPTextView) views[7];
        LPImageView icon = (LPImageView) views[6];
        AppCompatImageView logo = (AppCompatImageView) views[2];
        LPImageView maskBackground = (LPImageView) views[1];
        LPTextView subtitle = (LPTextView) views[5];
        PremiumTextView title = (PremiumTextView) views[3];
        RoundTextView yearlyOff = (RoundTextView) views[4];
        contentLayout.setTag((Object) null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdIndex = sparseIntArray;
        sparseIntArray.put(R.id.mask_bg, 1);
        sparseIntArray.put(R.id.logo, 2);
        sparseIntArray.put(R.id.title, 3);
        sparseIntArray.put(R.id.yearly_off, 4);
        sparseIntArray.put(R.id.subtitle, 5);
        sparseIntArray.put(R.id.icon, 6);
        sparseIntArray.put(R.id.btn_renew, 7);
        sparseIntArray.put(R.id.barrier, 8);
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
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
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
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
