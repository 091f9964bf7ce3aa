package app.core;

import android.view.View;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

/**
 * Card at the top of the video list while only some videos may be read; its button leads to the
 * permission settings.
 */
public final class PermissionHolder extends MediaViewHolder {
    public PermissionHolder(View view) {
        super(view);
        View button = view.findViewById(R.id.btn_manage_permission);
        if (button != null) {
            button.setOnClickListener(new ClickDispatcher(24, this));
        }
    }
}
