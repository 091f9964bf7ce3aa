/*
 * Inflates or binds layout_multiple_playlist_operation and keeps six of its views, found by id.
 * The one-argument inflate uses no parent and no attach, and bind passes a null binding component.
 * The binding has no variables or observed fields: setVariable and onFieldChange return false, and
 * executeBindings and invalidateAll do nothing, so views change only through these fields.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tordevio.larkplayer.module.base.widget.LPButton;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

/**
 * Binding for layout_multiple_playlist_operation: the views that the code uses, looked up by id.
 */
public class AudioPlaylistOperationBinding extends ViewDataBinding {
    public final LPButton addToQueueCreate;
    public final ImageView playlistLike;
    public final LinearLayout addToPlaylistCreate;
    public final TextView addToPlaylistText;
    public final ImageView playlistShare;
    public final LPButton moreCreate;

    /**
     * findViewById returns null for an id missing under root, so a view from another layout leaves
     * those fields null.
     */
    public AudioPlaylistOperationBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.addToQueueCreate = root.findViewById(R.id.add_to_queue_create);
        this.playlistLike = root.findViewById(R.id.playlist_like);
        this.addToPlaylistCreate = root.findViewById(R.id.add_to_playlist_create);
        this.addToPlaylistText = root.findViewById(R.id.add_to_playlist_text);
        this.playlistShare = root.findViewById(R.id.playlist_share);
        this.moreCreate = root.findViewById(R.id.more_create);
    }

    /**
     * With attachToParent true, LayoutInflater returns parent rather than the layout root, so the
     * views are looked up under parent and parent becomes the binding root.
     */
    public static AudioPlaylistOperationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.layout_multiple_playlist_operation, parent, attachToParent));
    }

    public static AudioPlaylistOperationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AudioPlaylistOperationBinding bind(View view) {
        return new AudioPlaylistOperationBinding(null, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * False tells the caller that the variable was not taken.
     */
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
