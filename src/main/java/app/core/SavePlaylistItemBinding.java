/*
 * Binds one row of item_save_playlist by finding its title, subtitle, cover, add icon and add
 * background in the row root once, in the constructor, and keeping them. It has no data variables,
 * so its bindings never change anything on screen.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.ViewDataBinding;
import com.tordevio.larkplayer.module.base.widget.LPImageView;
import com.tordevio.larkplayer.module.base.widget.LPTextView;
import com.tordevio.larkplayer.module.base.widget.shape.RoundView;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

/** Binding of item_save_playlist: one playlist that media can be saved to. */
public class SavePlaylistItemBinding extends ViewDataBinding {
    public final LPTextView tvTitle;
    public final LPTextView tvSubtitle;
    public final LPImageView ivCover;
    public final LPImageView ivAdd;
    public final RoundView viewAddBg;

    /**
     * The binding component is dropped; only the root view is used.
     */
    public SavePlaylistItemBinding(Object component, View root) {
        this(root);
    }

    public SavePlaylistItemBinding(View root) {
        // No component and zero observed fields, which is why onFieldChange never reports a
        // change.
        super((Object) null, root, 0);
        this.tvTitle = root.findViewById(R.id.tv_title);
        this.tvSubtitle = root.findViewById(R.id.tv_subtitle);
        this.ivCover = root.findViewById(R.id.iv_cover);
        this.ivAdd = root.findViewById(R.id.iv_add);
        this.viewAddBg = root.findViewById(R.id.view_add_bg);
    }

    /**
     * Wraps a view already inflated from item_save_playlist; each call builds a new binding and
     * repeats the five lookups.
     */
    public static SavePlaylistItemBinding bind(View view) {
        return new SavePlaylistItemBinding(view);
    }

    public static SavePlaylistItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new SavePlaylistItemBinding(inflater.inflate(R.layout.item_save_playlist, parent, attachToParent));
    }

    public static SavePlaylistItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable is rejected, since this binding holds no data of its own.
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
        // A rebind is requested, but executeBindings is empty, so nothing on screen changes.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
