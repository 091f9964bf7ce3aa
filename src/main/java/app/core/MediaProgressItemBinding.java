/*
 * Data-binding holder for a media list item with three image views, title and subtitle text views,
 * and a linear progress indicator. The views are passed in by the constructor and kept in final
 * public fields.
 */
package app.core;

import android.view.View;

import com.tordevio.larkplayer.module.base.widget.LPImageView;
import com.tordevio.larkplayer.module.base.widget.LPTextView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public abstract class MediaProgressItemBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_STATE;
    public final LPImageView primaryImage;
    public final LinearProgressIndicator progressBar;
    public final LPImageView secondaryImage;
    public final LPTextView subtitleView;
    public final LPImageView tertiaryImage;
    public final LPTextView titleView;

    static {
        DEFAULT_STATE = 0;
    }

    public MediaProgressItemBinding(Object component, View view, LPImageView primaryImage, LPImageView secondaryImage, LPImageView tertiaryImage, LPTextView titleView, LinearProgressIndicator progressBar, LPTextView subtitleView) {
        // The trailing 0 is ViewDataBinding's local field count, so this binding observes no
        // fields.
        super(component, view, 0);
        this.primaryImage = primaryImage;
        this.secondaryImage = secondaryImage;
        this.tertiaryImage = tertiaryImage;
        this.titleView = titleView;
        this.progressBar = progressBar;
        this.subtitleView = subtitleView;
    }
}
