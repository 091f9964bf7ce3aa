/*
 * RecyclerView scroll listener that copies the layout manager's first visible item position into
 * the privacy folder fragment's view model each time the scroll state changes to idle.
 */
package app.core;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tordevio.larkplayer.privacy.fragment.PrivacyFolderFragment;


public final class FolderScrollListener extends RecyclerView.OnScrollListener {
    public final PrivacyFolderFragment fragment;
    public final LinearLayoutManager layoutManager;

    public FolderScrollListener(PrivacyFolderFragment privacyFolderFragment, LinearLayoutManager linearLayoutManager) {
        this.fragment = privacyFolderFragment;
        this.layoutManager = linearLayoutManager;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        if (recyclerView == null) {
            Intrinsics.throwParameterIsNullNPE("recyclerView");
            throw null;
        } else if (!(i != 0)) {
            int defaultPosition = PrivacyFolderFragment.DEFAULT_FLAG;
            // findFirstVisibleItemPosition gives RecyclerView.NO_POSITION (-1) when no item is
            // shown, and that value is stored as is.
            this.fragment.getViewModel().firstVisiblePosition = this.layoutManager.findFirstVisibleItemPosition();
        }
    }
}
