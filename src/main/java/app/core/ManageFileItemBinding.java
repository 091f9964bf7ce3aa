/*
 * Data binding for a list row with a text view and a right-side icon that binds no variables. The
 * view ids are mapped to binding slots once, in the static table, and the constructor casts the
 * found views and tags the root with this binding. The dirty flags only track whether a rebind is
 * pending, since executeBindings has nothing to apply.
 */
package app.core;

import android.util.SparseIntArray;
import android.view.View;

import com.tordevio.larkplayer.module.base.widget.LPConstraintLayout;
import com.tordevio.larkplayer.module.base.widget.LPImageView;
import com.tordevio.larkplayer.module.base.widget.LPTextView;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public final class ManageFileItemBinding extends VideoFindMoreItemBinding {
    /**
     * Maps view ids to binding slots: 1 holds the text view and 2 the icon, and slot 0 is the
     * layout cast to LPConstraintLayout.
     */
    public static final SparseIntArray viewIndexById = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIndexById.put(R.id.tv_manage_file, 1);
        viewIndexById.put(R.id.iv_right, 2);
    }

    public ManageFileItemBinding(Object component, View root) {
        this(root);
    }

    public ManageFileItemBinding(View view) {
        // Three slots are searched under the root; the text view in slot 1 goes to the superclass.
        this(view, androidx.databinding.ViewDataBinding.mapBindings((androidx.databinding.DataBindingComponent) null, view, 3, null, viewIndexById));
    }

    // The bound views are looked up once and handed to the super constructor.
    private ManageFileItemBinding(View view, Object[] bindings) {
        super(null, view, (LPTextView) bindings[1]);
        // The flags start all set, then invalidateAll narrows them to 1 and asks for a rebind.
        this.dirtyFlags = -1;
        LPImageView rightIcon = (LPImageView) bindings[2];
        ((LPConstraintLayout) bindings[0]).setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole binding step, since this row binds no variables.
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
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
