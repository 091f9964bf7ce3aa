/*
 * Holds the two text views of the matched-song row and creates them either by inflating the layout
 * or by wrapping an existing view; nothing is bound from variables, so callers set the texts on
 * labelName and labelArtistName themselves.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

/** Binding of item_media_overwrite_match: the title and artist of a matched song. */
public class MediaOverwriteBinding extends ViewDataBinding {
    public final TextView labelName;
    public final TextView labelArtistName;

    /**
     * The component argument is ignored; both constructors create the binding without one.
     */
    public MediaOverwriteBinding(Object component, View root) {
        this(root);
    }

    public MediaOverwriteBinding(View root) {
        // Zero observable fields are registered, which is why onFieldChange and setVariable have
        // nothing to track.
        super((Object) null, root, 0);
        this.labelName = root.findViewById(R.id.label_name);
        this.labelArtistName = root.findViewById(R.id.label_artist_name);
    }

    public static MediaOverwriteBinding bind(View view) {
        return new MediaOverwriteBinding(view);
    }

    public static MediaOverwriteBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new MediaOverwriteBinding(inflater.inflate(R.layout.item_media_overwrite_match, parent, attachToParent));
    }

    /**
     * With no parent, the layout's root gets no layout params from a parent and is not attached.
     */
    public static MediaOverwriteBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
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
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
