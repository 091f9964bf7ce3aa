/*
 * Abstract data-binding base that keeps an icon view and a title view handed in by a subclass,
 * plus a settable click listener.
 */
package app.core;

import android.view.View;

import com.tordevio.larkplayer.module.base.widget.LPImageView;
import com.tordevio.larkplayer.module.base.widget.LPTextView;

public abstract class BaseIconTitleBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_ID;
    public View.OnClickListener clickListener;
    public final LPImageView iconView;
    public final LPTextView titleView;

    static {
        DEFAULT_ID = 0;
    }

    public BaseIconTitleBinding(Object component, View root, LPImageView iconView, LPTextView titleView) {
        // The 0 is ViewDataBinding's local field count, so this binding tracks no observable
        // fields.
        super(component, root, 0);
        this.iconView = iconView;
        this.titleView = titleView;
    }
}
