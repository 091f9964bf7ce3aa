/*
 * Data binding for fragment_scan_folders that looks up the list and the empty view by id. Both
 * constructors pass a null binding component to ViewDataBinding, and no variables or bindings are
 * declared.
 */
package app.core;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

/** Binding of fragment_scan_folders: the scanned folders, or an empty view when there are none. */
public class FragmentScanFoldersBinding extends ViewDataBinding {
    public final RecyclerView list;
    public final View llEmpty;

    public FragmentScanFoldersBinding(Object component, View root) {
        // The component argument is ignored; both constructors end in the same lookups.
        this(root);
    }

    public FragmentScanFoldersBinding(View root) {
        super((Object) null, root, 0);
        this.list = root.findViewById(R.id.list);
        this.llEmpty = root.findViewById(R.id.ll_empty);
    }

    /**
     * The only factory; there is no inflate, so the caller inflates the layout first.
     */
    public static FragmentScanFoldersBinding bind(View view) {
        return new FragmentScanFoldersBinding(view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
        // Asks for a rebind, but executeBindings does nothing, so the views do not change;
        // hasPendingBindings still returns false.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
