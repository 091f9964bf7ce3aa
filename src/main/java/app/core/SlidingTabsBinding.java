/*
 * Data-binding class for a layout with a header, a toolbar, a sliding tab strip, two tab views and
 * a pager. It declares no variables, so binding tracks only a single dirty bit. The constructor
 * maps the inflated views into an eight-slot array, hands the header and toolbar to the base class
 * and tags the root view so the binding can be found from it.
 */
package app.core;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tordevio.larkplayer.module.base.widget.LPTabLayout;
import com.tordevio.larkplayer.module.base.widget.LPToolbar;
import com.tordevio.larkplayer.module.base.widget.viewpager.CommonViewPager;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public final class SlidingTabsBinding extends ViewDataBinding2 {
    /**
     * Maps each layout view id to its slot in the bindings array, 1 through 7; slot 0 holds the
     * root layout.
     */
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags;

    public SlidingTabsBinding(View view) {
        this(view, androidx.databinding.ViewDataBinding.mapBindings((androidx.databinding.DataBindingComponent) null, view, 8, null, VIEW_IDS));
    }

    private SlidingTabsBinding(View view, Object[] objArr) {
        super(null, view, (ConstraintLayout) objArr[1], (LPToolbar) objArr[2]);
        // Starts with every bit set; invalidateAll then narrows the value to 1 and requests a
        // rebind.
        this.dirtyFlags = -1;
        ConstraintLayout head = (ConstraintLayout) objArr[1];
        LinearLayout ll_tabs = (LinearLayout) objArr[4];
        CommonViewPager pager = (CommonViewPager) objArr[7];
        LPTabLayout sliding_tabs = (LPTabLayout) objArr[3];
        View tab_left = (View) objArr[5];
        View tab_right = (View) objArr[6];
        ConstraintLayout mboundView0 = (ConstraintLayout) objArr[0];
        mboundView0.setTag((Object) null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.head, 1);
        VIEW_IDS.put(R.id.toolbar, 2);
        VIEW_IDS.put(R.id.sliding_tabs, 3);
        VIEW_IDS.put(R.id.ll_tabs, 4);
        VIEW_IDS.put(R.id.tab_left, 5);
        VIEW_IDS.put(R.id.tab_right, 6);
        VIEW_IDS.put(R.id.pager, 7);
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    /**
     * Returns false for every id because this layout accepts no variables.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // With no variables there is nothing to bind, so this only clears the pending state and
        // makes hasPendingBindings return false.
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
}
