package com.tordevio.larkplayer.module.base.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

/**
 * A line telling that the playing content comes from YouTube; a tap opens its page.
 */
public class YoutubeDisclosureView extends AppCompatTextView {
    public YoutubeDisclosureView(Context context) {
        this(context, null);
    }

    public YoutubeDisclosureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText(R.string.youtube_disclosure);
    }
}
