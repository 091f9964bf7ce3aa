/*
 * Hand-written binding for the home playback card that only exposes the playback_list
 * RecyclerView. Every data binding hook is a no-op, so nothing is ever bound or rebound.
 */
package app.core;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

/**
 * Binding for the home playback card and its grid of recent items.
 */
public class HomePlaybackBinding extends ViewDataBinding {
    public final RecyclerView playbackList;

    public HomePlaybackBinding(Object component, View root) {
        // Finds the list by id in the root; a layout without playback_list leaves the field null.
        this(component, root, (RecyclerView) root.findViewById(R.id.playback_list));
    }

    public HomePlaybackBinding(Object component, View root, RecyclerView playbackList) {
        // Zero observable local fields, matching the empty hooks below.
        super(component, root, 0);
        this.playbackList = playbackList;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
