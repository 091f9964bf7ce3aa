/*
 * A binding for the create-playlist row. It holds the title view and puts the click listener
 * straight onto the root view, with no layout variables or observed fields to track.
 */
package app.core;

import android.view.View;
import android.view.View.OnClickListener;
import androidx.databinding.ViewDataBinding;
import com.tordevio.larkplayer.module.base.widget.LPTextView;
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

/**
 * Binding for the row that creates a playlist: its title and the listener of the row.
 */
public class AddPlaylistBinding extends ViewDataBinding {
    public final LPTextView titleView;
    protected OnClickListener mActionListener;

    public AddPlaylistBinding(Object component, View root) {
        // The title view is looked up by its id under the root view.
        this(component, root, (LPTextView) root.findViewById(R.id.title_view));
    }

    public AddPlaylistBinding(Object component, View root, LPTextView titleView) {
        super(component, root, 0);
        this.titleView = titleView;
    }

    public OnClickListener getActionListener() {
        return this.mActionListener;
    }

    public void setActionListener(OnClickListener actionListener) {
        this.mActionListener = actionListener;
        // The listener goes on the whole root, so a tap anywhere on the row fires it; passing null
        // clears it.
        getRoot().setOnClickListener(actionListener);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Every variable id is refused, so layout variables have no effect here; the listener is
        // set only through setActionListener.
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
        // Nothing is ever pending, since executeBindings does no work.
        return false;
    }
}
