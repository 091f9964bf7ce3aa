/*
 * Binding for layout_videos_operation that exposes only the more_create button; the static inflate
 * overloads inflate the layout and then bind it, and because there are no variables or observed
 * fields, the data binding hooks do nothing.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.tordevio.larkplayer.module.base.widget.LPButton;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

/**
 * Binding for layout_videos_operation: the views that the code uses, looked up by id.
 */
public class VideoPlaylistOperationBinding extends ViewDataBinding {
    public final LPButton moreCreate;

    public VideoPlaylistOperationBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.moreCreate = root.findViewById(R.id.more_create);
    }

    public static VideoPlaylistOperationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.layout_videos_operation, parent, attachToParent));
    }

    public static VideoPlaylistOperationBinding inflate(LayoutInflater inflater) {
        // With no parent, the layout is inflated unattached.
        return inflate(inflater, null, false);
    }

    public static VideoPlaylistOperationBinding bind(View view) {
        // No binding component is passed; the button is found by id in the constructor, so a view
        // from another layout leaves moreCreate null.
        return new VideoPlaylistOperationBinding(null, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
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
