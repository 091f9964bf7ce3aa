/*
 * View holder that shows a media item's title in its titleView; clicks and long clicks do nothing
 * beyond rejecting a null media.
 */
package app.core;

import android.view.View;

import com.tordevio.larkplayer.media.MediaWrapper;

public final class MediaTitleViewHolder extends ItemHolder2 {
    @Override
    public final void onMediaClick(MediaWrapper wrapper) {
        // A null media is rejected by throwNullPointer, which names the parameter; a valid click
        // has no further effect.
        if (wrapper == null) {
            RuntimeChecks.throwNullPointer("mediaWrapper");
            throw null;
        }
    }

    @Override
    public final void onMediaLongClick(MediaWrapper wrapper) {
        if (wrapper == null) {
            RuntimeChecks.throwNullPointer("mediaWrapper");
            throw null;
        }
    }

    @Override
    public final void bindMedia(MediaWrapper wrapper) {
        if (wrapper == null) {
            RuntimeChecks.throwNullPointer("mediaWrapper");
            throw null;
        }
        String title = wrapper.getTitle();
        this.titleView.setText(title);
    }

    public MediaTitleViewHolder(View view) {
        super(view);
    }
}
