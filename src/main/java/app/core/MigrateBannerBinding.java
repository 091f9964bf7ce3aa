/*
 * Data binding for the migration banner layout, which has no bound variables. The static table
 * gives each of six view ids a slot from 1 to 6. The public constructor maps the view tree into
 * seven slots, with slot 0 for the root. It then hands the go button and three text views to the
 * base binding, tags the root view with this binding and marks it dirty. executeBindings only
 * clears the dirty flag, because there is nothing to bind.
 */
package app.core;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tordevio.larkplayer.module.base.widget.LPButton;
import com.tordevio.larkplayer.module.base.widget.LPTextView;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public final class MigrateBannerBinding extends DialogActionsBinding {
    /**
     * The value is the slot index in the array from mapBindings. The drag and logo slots (1 and 2)
     * are mapped but not passed to the base constructor.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    public long dirtyFlags;

    static {
        VIEWS_WITH_IDS.put(R.id.iv_migrate_drag, 1);
        VIEWS_WITH_IDS.put(R.id.iv_migrate_logo, 2);
        VIEWS_WITH_IDS.put(R.id.tv_migrate_title, 3);
        VIEWS_WITH_IDS.put(R.id.tv_migrate_subtitle, 4);
        VIEWS_WITH_IDS.put(R.id.tv_migrate_cancel, 5);
        VIEWS_WITH_IDS.put(R.id.btn_migrate_go, 6);
    }

    public MigrateBannerBinding(View view) {
        // 7 is the slot count: the root at index 0 plus the six ids in the table.
        this(view, androidx.databinding.ViewDataBinding.mapBindings((androidx.databinding.DataBindingComponent) null, view, 7, null, VIEWS_WITH_IDS));
    }

    // Views are mapped once and the result is handed to the base binding.
    private MigrateBannerBinding(View view, Object[] bindings) {
        super(null, view, ((LPButton)bindings[6]), ((LPTextView)bindings[5]), ((LPTextView)bindings[4]), ((LPTextView)bindings[3]));
        // Set to all bits here, then invalidateAll lowers it to 1 before the rebind request.
        this.dirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout)bindings[0];
        constraintLayout.setTag(null);
        // The tag under the data binding id lets the library find this binding again from the root
        // view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole binding pass, so hasPendingBindings reports false
            // until the next invalidateAll.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }
        // The rebind request is made outside the lock, after the flag is set.
        this.requestRebind();
    }
}
