/*
 * Base view holder for media rows: it paints its item view in the brand color while focused and
 * transparent otherwise. It binds data delivered through onResult by storing it in a view tag and
 * moving the holder's lifecycle to RESUMED. The subclass's bindMedia runs only when that data is a
 * MediaWrapper.
 */
package app.core;

import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.tordevio.larkplayer.media.MediaWrapper;


import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public abstract class MediaItemViewHolder extends MediaViewHolder implements View.OnFocusChangeListener, Callback {
    public static final int DEFAULT_STATE = 0;

    public MediaItemViewHolder(View view) {
        super(view);
        if (view == null) {
            Intrinsics.throwParameterIsNullNPE("itemView");
            throw null;
        }
        // Registering here means every subclass's item view reports focus to onFocusChange without
        // extra setup.
        itemView.setOnFocusChangeListener(this);

    }

    public abstract void bindMedia(MediaWrapper mediaWrapper);

    @Override
    public final void onResult(Object data) {
        if (data == null) {
            Intrinsics.throwParameterIsNullNPE("data");
            throw null;
        }
        // The tag is set before the type check, so data that is not a MediaWrapper is still stored
        // on the view.
        itemView.setTag(R.id.viewholder_media, data);
        hashCode();
        SystemUtils.isDebugLoggerEnabled();
        getLifecycleRegistry().setCurrentState(Lifecycle.State.RESUMED);
        if (!(data instanceof MediaWrapper)) {
            data = null;
        }
        MediaWrapper mediaWrapper = (MediaWrapper) data;
        if (mediaWrapper != null) {
            bindMedia(mediaWrapper);
        }
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            itemView.setBackgroundColor(UiUtils.brandMainColor);
        } else {
            itemView.setBackgroundColor(UiUtils.transparentColor);
        }
    }
}
