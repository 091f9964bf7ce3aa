/*
 * Binds a dialog layout with a positive and a negative button, an icon, a title and a subtitle,
 * all fixed at construction. Subclasses supply setListener and setViewModel.
 */
package app.core;

import android.view.View;

import com.tordevio.larkplayer.module.base.widget.LPButton;
import com.tordevio.larkplayer.module.base.widget.LPImageView;
import com.tordevio.larkplayer.module.base.widget.LPTextView;

public abstract class DialogBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_FLAGS;
    public final LPButton negativeButton;
    public View.OnClickListener onPrimaryClickListener;
    public View.OnClickListener onSecondaryClickListener;
    public final LPButton positiveButton;
    public final LPTextView subtitleText;
    public final LPImageView iconImage;
    public final LPTextView titleText;

    static {
        DEFAULT_FLAGS = 0;
    }

    /**
     * The first button argument becomes positiveButton and the second negativeButton. The 0 passed
     * to the superclass is its local field count, so the binding tracks no observable fields.
     */
    public DialogBinding(Object obj, View view, LPButton lPButton, LPButton lPButton2, LPImageView lPImageView, LPTextView lPTextView, LPTextView lPTextView2) {
        super(obj, view, 0);
        this.positiveButton = lPButton;
        this.negativeButton = lPButton2;
        this.iconImage = lPImageView;
        this.titleText = lPTextView;
        this.subtitleText = lPTextView2;
    }

    public abstract void setListener(View.OnClickListener listener);

    public abstract void setViewModel(ClickDispatcher5 clickDispatcher5);
}
