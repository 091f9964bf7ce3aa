/*
 * Data-binding base class that holds the cover image view and the title and subtitle text views of
 * an item layout, all taken as constructor arguments.
 */
package app.core;

import android.view.View;

import com.tordevio.larkplayer.module.base.widget.LPImageView;
import com.tordevio.larkplayer.module.base.widget.LPTextView;

public abstract class ItemViewBinding2 extends androidx.databinding.ViewDataBinding {

    public final LPImageView coverImage;

    public final LPTextView titleView;

    public final LPTextView subtitleView;

    public static final int TARGET_ID = 0;

    public ItemViewBinding2(Object bindingComponent, View root, LPImageView coverImage, LPTextView titleView, LPTextView subtitleView) {
        // The third argument is the local field count, and 0 means this binding observes no local
        // fields.
        super(bindingComponent, root, 0);
        this.coverImage = coverImage;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
