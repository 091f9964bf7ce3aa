/*
 * Data-binding base for a media item row, holding the bound media wrapper and the title text view
 * passed in by the generated subclass.
 */
package app.core;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.larkplayer.module.base.widget.LPTextView;

public abstract class MediaItemBinding4 extends ViewDataBinding {
    public static final int DEFAULT_FLAG;
    public MediaWrapper mediaWrapper;
    public final LPTextView titleView;

    static {
        DEFAULT_FLAG = 0;
    }

    public MediaItemBinding4(Object obj, View view, LPTextView lPTextView) {
        // Zero is passed as ViewDataBinding's local field count, so no observable fields are
        // tracked.
        super(obj, view, 0);
        this.titleView = lPTextView;
    }
}
