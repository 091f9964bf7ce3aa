/*
 * Abstract data-binding class for a media row that holds image, title and subtitle views along
 * with a data model and a click listener, which are public and set after construction.
 */
package app.core;

import android.view.View;

import com.tordevio.larkplayer.module.base.widget.LPImageView;
import com.tordevio.larkplayer.module.base.widget.LPTextView;

public abstract class MediaItemBinding extends androidx.databinding.ViewDataBinding {
    public static final int appCacheTtlMs;

    public final LPImageView image;
    public final LPTextView title;
    public final LPTextView subtitle;

    public MediaItemModel dataModel;
    public View.OnClickListener clickListener;

    static {
        appCacheTtlMs = 0;
    }

    public MediaItemBinding(Object bindingComponent, View root,
                            LPImageView image, LPTextView title, LPTextView subtitle) {
        // The zero is ViewDataBinding's local field count, so this binding observes no fields for
        // changes.
        super(bindingComponent, root, 0);
        this.image = image;
        this.title = title;
        this.subtitle = subtitle;
    }
}
