/*
 * Data-binding class for a scan settings screen that has no bound variables. The constructor maps
 * the root's child views into the base class fields through idToIndexMap, and the only binding
 * work is running the nested empty-view binding. pendingFlags records whether a rebind is owed:
 * invalidateAll raises it and executeBindings clears it.
 */
package app.core;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.tordevio.larkplayer.module.base.widget.LPSwitch;
import com.tordevio.larkplayer.module.base.widget.LPTextView;
import com.tordevio.larkplayer.module.base.widget.ReporterRecyclerView;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public final class ScanSettingsBinding extends ScanSettingsBindingBase {
    /**
     * Maps view ids to slots in the array that mapBindings fills. The slot numbers must match the
     * casts in the private constructor. Slot 0, the LinearLayout whose tag is cleared, has no id
     * entry.
     */
    public static final SparseIntArray idToIndexMap = new SparseIntArray();
    /**
     * Starts at -1, so hasPendingBindings is true even before the constructor's invalidateAll sets
     * it to 2.
     */
    public long pendingFlags = -1;

    /**
     * There are no variables, so every set is rejected with false.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // The flag is cleared under the lock before the work runs, so an invalidateAll during
        // execution leaves a rebind pending.
        synchronized (this) {
            this.pendingFlags = 0L;
        }
        // The ViewStub has a binding only after it is inflated; until then no nested work runs.
        Object binding = this.emptyView.getBinding();
        if (binding != null) {
            ((ViewDataBinding) binding).executePendingBindings();
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    public ScanSettingsBinding(Object component, View root) {
        this(root);
    }

    public ScanSettingsBinding(View view) {
        // 7 is the slot count, one more than the highest index, 6, in idToIndexMap.
        this(view, androidx.databinding.ViewDataBinding.mapBindings((androidx.databinding.DataBindingComponent) null, view, 7, null, idToIndexMap));
    }

    private ScanSettingsBinding(View view, Object[] objArr) {
        // Each array slot is cast to the view type its index was given in idToIndexMap.
        super(null, view, (ConstraintLayout) objArr[3], new androidx.databinding.ViewStubProxy((ViewStub) objArr[6]), (ReporterRecyclerView) objArr[5], (LPTextView) objArr[4], (LPSwitch) objArr[2], (Toolbar) objArr[1]);
        this.emptyView.setContainingBinding(this);
        ((LinearLayout) objArr[0]).setTag((Object) null);
        // Tagging the root with this binding lets data binding find it again from the view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 2L;
        }
        requestRebind();
    }

    static {
        idToIndexMap.put(R.id.toolbar, 1);
        idToIndexMap.put(R.id.switch_filter, 2);
        idToIndexMap.put(R.id.container, 3);
        idToIndexMap.put(R.id.subtitle, 4);
        idToIndexMap.put(R.id.list, 5);
        idToIndexMap.put(R.id.empty_view, 6);
    }
}
