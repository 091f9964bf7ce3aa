/*
 * Builds the binding by mapping seven view slots. Slots 1 to 6 come from sViewsWithIds and are
 * cast to the types the base constructor takes. With no variables, dirtyFlags is the only state.
 * The constructor's invalidateAll marks it dirty and requests a rebind, and executeBindings just
 * clears it, after which hasPendingBindings reports false.
 */
package app.core;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tordevio.larkplayer.module.base.widget.LPImageView;
import com.tordevio.larkplayer.module.base.widget.LPTextView;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

/** Binding of item_feedback_conversation: one message of a feedback conversation, its views looked up by id. */
public final class ListItemBindingImpl extends ListItemBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        // Index 0 is the root layout.
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.subtitle, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.badge, 5);
        sViewsWithIds.put(R.id.action, 6);
    }

    public ListItemBindingImpl(Object component, View root) {
        // 7 is the slot count: the root plus the six ids mapped above. Adding a view id means
        // raising this count and the table together.
        this(root, ViewDataBinding.mapBindings((androidx.databinding.DataBindingComponent) null, root, 7, null, sViewsWithIds));
    }

    private ListItemBindingImpl(View view, Object[] bindings) {
        super(null, view, (LPImageView) bindings[1], (RecyclerView) bindings[2], (LPTextView) bindings[3],
                (LPTextView) bindings[4], (TextView) bindings[5], (LPTextView) bindings[6]);
        ((View) bindings[0]).setTag(null);
        // Tagging the root with this binding lets the data binding library find it again from the
        // view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int fieldId) {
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
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
