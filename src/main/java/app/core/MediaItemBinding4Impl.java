package app.core;

import android.view.View;

import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.larkplayer.module.base.widget.LPTextView;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

/**
 * The playlist media row's binding: the title view shows the bound media's title. The media is set
 * as a plain field, so every executePendingBindings binds the title again.
 */
public final class MediaItemBinding4Impl extends MediaItemBinding4 {
    public MediaItemBinding4Impl(Object component, View root) {
        super(component, root, (LPTextView) root.findViewById(R.id.ml_item_title));
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    }

    @Override
    protected void executeBindings() {
        MediaWrapper media = this.mediaWrapper;
        if (this.titleView != null) {
            this.titleView.setText(media != null ? media.getTitle() : null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        return true;
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
