/*
 * Binds a search bar layout that has no bindable variables. The constructor maps the root's views
 * once, passes the SearchLayout found in slot 1 to the superclass, tags the root with this binding
 * and requests a rebind. executeBindings only clears the dirty flags, so hasPendingBindings
 * reports true from construction or invalidateAll until that runs.
 */
package app.core;

import android.util.SparseIntArray;
import android.view.View;

import com.tordevio.larkplayer.module.base.widget.LPConstraintLayout;
import com.tordevio.larkplayer.module.base.widget.SearchLayout;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public final class SearchLayoutBinding extends SearchBarBinding {

    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        final SparseIntArray viewsWithIds = new SparseIntArray();
        VIEWS_WITH_IDS = viewsWithIds;
        // The view with R.id.search_layout goes into slot 1, which is the slot the constructor
        // casts to SearchLayout.
        viewsWithIds.put(R.id.search_layout, 1);
    }

    public long mDirtyFlags;

    public SearchLayoutBinding(Object component, View root) {
        this(root);
    }

    public SearchLayoutBinding(final View root) {
        // mapBindings fills two slots; slot 0 is then read as the root LPConstraintLayout and slot
        // 1 as the search layout.
        this(root, androidx.databinding.ViewDataBinding.mapBindings((androidx.databinding.DataBindingComponent) null, root, 2, null, VIEWS_WITH_IDS));
    }

    // The bindings are mapped once and passed on, as the super call has to come first
    private SearchLayoutBinding(final View root, final Object[] bindings) {
        super(null, root, (SearchLayout) bindings[1]);
        // -1 sets every dirty bit before invalidateAll resets the flags to 1.
        mDirtyFlags = -1L;
        ((LPConstraintLayout) bindings[0]).setTag((Object) null);

        // Tagging the root with this binding lets the binding be found again from its view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, SearchLayoutBinding.this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Flags are set inside the lock, and the rebind is requested outside it.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // With no variables, every variable id is rejected.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
