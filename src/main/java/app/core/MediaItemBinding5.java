/*
 * Data-binding base that keeps a media row's thumbnail, progress bar and title views from its
 * constructor, plus the bound MediaWrapper. Zero is passed to ViewDataBinding as the number of
 * observed local fields.
 */
package app.core;

import android.view.View;
import android.widget.ProgressBar;

import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.larkplayer.module.base.widget.LPImageView;
import com.tordevio.larkplayer.module.base.widget.LPTextView;

public abstract class MediaItemBinding5 extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_FLAGS = 0;
    public final LPImageView ckMediaThumb;
    public final ProgressBar mediaItemProgress;
    public final LPTextView mediaItemTitle;
    public MediaWrapper media;

    public MediaItemBinding5(Object obj, View view, LPImageView mediaThumb, ProgressBar mediaProgress, LPTextView mediaTitle) {
        super(obj, view, 0);
        this.ckMediaThumb = mediaThumb;
        this.mediaItemProgress = mediaProgress;
        this.mediaItemTitle = mediaTitle;
    }
}
