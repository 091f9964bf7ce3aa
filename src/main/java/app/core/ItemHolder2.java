package app.core;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.larkplayer.module.base.widget.LPTextView;

import java.io.File;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

/**
 * The views of a song row (cover, title, info line, file name, description) and how a media fills
 * them. Subclasses add their own parts in bind.
 */
public abstract class ItemHolder2 {
    /** The colour attribute of the info line's extra texts. */
    public static final int textColorAttr = com.bratevia.base.R.attr.content_weak;

    public final View rootView;
    public final View containerView;
    public final ConstraintLayout constraintLayout;
    public final ImageView coverView;
    public final TextView titleView;
    public final LPTextView infoView;
    public final TextView fileNameView;
    public final TextView itemDescription;
    /** The row's trailing more button, which some lists hide. */
    public final View extraView;
    public MediaWrapper media;

    public ItemHolder2(View view) {
        rootView = view;
        containerView = view;
        constraintLayout = view.findViewById(R.id.container);
        coverView = view.findViewById(R.id.iv_song_cover);
        titleView = view.findViewById(R.id.song_title);
        infoView = view.findViewById(R.id.tv_info);
        fileNameView = view.findViewById(R.id.file_name_value);
        itemDescription = view.findViewById(R.id.tv_desc);
        extraView = view.findViewById(R.id.iv_more);
    }

    public Context getContext() {
        return rootView.getContext();
    }

    /** A local file whose file is gone. */
    public static boolean isBroken(MediaWrapper media) {
        Uri uri = media.getUri();
        return uri != null && "file".equals(uri.getScheme()) && uri.getPath() != null && !new File(uri.getPath()).exists();
    }

    /** Fills the row from the media, then lets the subclass add its parts. */
    public void bindMedia(MediaWrapper media) {
        this.media = media;
        if (coverView != null) {
            SystemUtils.loadMediaCover(coverView, media, null);
        }
        if (titleView != null) {
            titleView.setText(media.getTitle());
        }
        if (infoView != null) {
            infoView.setText(media.getJoinedArtistNames());
        }
        if (fileNameView != null) {
            fileNameView.setText(media.getFileName());
        }
        bindDescription(media);
        bind(media);
    }

    /** The description line is hidden unless a row shows one. */
    public void bindDescription(MediaWrapper media) {
        if (itemDescription != null) {
            itemDescription.setVisibility(View.GONE);
        }
    }

    public void bind(MediaWrapper media) {
    }

    public void onMediaClick(MediaWrapper media) {
    }

    public void onMediaLongClick(MediaWrapper media) {
    }
}
