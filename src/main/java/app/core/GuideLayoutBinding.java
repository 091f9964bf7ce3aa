/*
 * Binds a guide layout that has a drag button, an image, and grant and hide texts. Only the
 * button's click listener is bound. The constructor maps seven views into slots and passes the
 * button and the hide text to the base class. dirtyFlags is guarded by the instance lock:
 * invalidateAll sets it, and executeBindings reads and clears it before setting the listener.
 */
package app.core;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tordevio.larkplayer.module.base.widget.LPButton;
import com.tordevio.larkplayer.module.base.widget.LPConstraintLayout;
import com.tordevio.larkplayer.module.base.widget.LPTextView;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public final class GuideLayoutBinding extends ButtonBarBinding3 {
    /**
     * Maps view ids to their slots in the mapped-bindings array; slots 0 and 1 are not in this
     * table, and the constructor reads the root layout and the button from them.
     */
    public static final SparseIntArray VIEW_ID_INDEX = new SparseIntArray();
    /**
     * A bitmask of pending work; executeBindings acts when either of the two low bits is set.
     */
    public long dirtyFlags;

    public GuideLayoutBinding(View rootView) {
        // The count 7 matches slots 0 to 6 in the table and the constructor.
        this(rootView, ViewDataBinding.mapBindings((androidx.databinding.DataBindingComponent) null, rootView, 7, null, VIEW_ID_INDEX));
    }

    static {
        VIEW_ID_INDEX.put(R.id.btn_drag, 2);
        VIEW_ID_INDEX.put(R.id.iv_guide, 3);
        VIEW_ID_INDEX.put(R.id.tv_guide_grant, 4);
        VIEW_ID_INDEX.put(R.id.tv_guide_grant_detail, 5);
        VIEW_ID_INDEX.put(R.id.tv_guide_hide, 6);
    }

    private GuideLayoutBinding(View root, Object[] uiContainer) {
        // Slot 1 is the button and slot 6 is the hide text view.
        super(null, root, (LPButton) uiContainer[1], (LPTextView) uiContainer[6]);
        this.dirtyFlags = -1;
        ((LPConstraintLayout) uiContainer[0]).setTag((Object) null);
        this.button.setTag((Object) null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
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
            this.dirtyFlags = 2;
        }
        // Schedules a pass that ends in executeBindings.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout binds no observable fields, so no change ever marks it dirty.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is rejected.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            // Copying and clearing under the lock keeps any flags set during binding for the next
            // pass.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener onClickListener = this.clickListener;
        // invalidateAll sets the flags to 2, and 2 & 3 = 2, so the first pass always sets the
        // listener, null or not.
        if ((dirty & 3) != 0) {
            this.button.setOnClickListener(onClickListener);
        }
    }
}
