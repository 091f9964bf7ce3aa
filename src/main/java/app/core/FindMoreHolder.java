package app.core;

import android.view.View;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

/**
 * Row at the end of the video list that leads to more videos: the partial-permission dialog
 * while access is limited, the scan folder settings otherwise.
 */
public final class FindMoreHolder extends MediaViewHolder {
    public FindMoreHolder(View view) {
        super(view);
        View manageFile = view.findViewById(R.id.tv_manage_file);
        if (manageFile != null) {
            ClickActionHandler handler = new ClickActionHandler(7, this);
            manageFile.setOnClickListener(handler::onActionClick);
        }
    }
}
