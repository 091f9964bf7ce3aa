package app.core;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import com.tordevio.larkplayer.module.base.widget.LPFloatingActionButton;
import com.tordevio.larkplayer.module.base.widget.LPImageView;
import com.tordevio.larkplayer.module.base.widget.LPToolbar;
import com.tordevio.larkplayer.module.base.widget.ReporterRecyclerView;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

/**
 * Binding of the privacy folder layout (fragment_privacy_folder); it has no variables.
 */
public final class PrivacyFolderBinding extends AbstractPlaylistBinding {
    /** Slot 0 of the bound-views array is the root view. */
    public static final SparseIntArray viewIdToIndex;
    public long dirtyFlags;

    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.iv_setting, 1);
        viewIdToIndex.put(R.id.fab_import, 2);
        viewIdToIndex.put(R.id.recycler_view, 3);
        viewIdToIndex.put(R.id.progress_bar, 4);
        viewIdToIndex.put(R.id.toolbar, 5);
    }

    public PrivacyFolderBinding(Object component, View root) {
        this(component, root, androidx.databinding.ViewDataBinding.mapBindings((androidx.databinding.DataBindingComponent) null, root, 6, null, viewIdToIndex));
    }

    private PrivacyFolderBinding(Object component, View root, Object[] views) {
        super(component, root, (LPImageView) views[1], (LPFloatingActionButton) views[2], (ReporterRecyclerView) views[3],
                (ProgressBar) views[4], (LPToolbar) views[5]);
        dirtyFlags = -1;
        root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int index, Object obj, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
