/*
 * Abstract data-binding base that keeps a confirm button and title, message and subtitle text
 * views handed in by its caller.
 */
package app.core;

import android.view.View;

import com.tordevio.larkplayer.module.base.widget.LPButton;
import com.tordevio.larkplayer.module.base.widget.LPTextView;

public abstract class DialogActionsBinding extends androidx.databinding.ViewDataBinding {
    public static final int INIT_MARKER;
    public final LPButton confirmButton;
    public final LPTextView titleView;
    public final LPTextView messageView;
    public final LPTextView subtitleView;

    static {
        INIT_MARKER = 0;
    }

    public DialogActionsBinding(Object obj, View view, LPButton confirmbutton, LPTextView titleview, LPTextView messageview, LPTextView subtitleview) {
        // The third argument is ViewDataBinding's local field count; 0 means this binding observes
        // no fields.
        super(obj, view, 0);
        this.confirmButton = confirmbutton;
        this.titleView = titleview;
        this.messageView = messageview;
        this.subtitleView = subtitleview;
    }
}
