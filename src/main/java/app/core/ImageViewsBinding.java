/*
 * Data binding base for a layout with four LPImageView children. The constructor sets each child
 * once as a final field.
 */
package app.core;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tordevio.larkplayer.module.base.widget.LPImageView;

public abstract class ImageViewsBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAG = 0;
    public final LPImageView coverImage;
    public final LPImageView iconImage;
    public final LPImageView thumbImage;
    public final LPImageView closeImage;

    public ImageViewsBinding(Object obj, View view, LPImageView lPImageView, LPImageView lPImageView2, LPImageView lPImageView3, LPImageView lPImageView4) {
        // The third argument is the local field count that ViewDataBinding expects, 0 here, the
        // same as DEFAULT_FLAG.
        super(obj, view, 0);
        this.coverImage = lPImageView;
        this.iconImage = lPImageView2;
        this.thumbImage = lPImageView3;
        this.closeImage = lPImageView4;
    }
}
