/*
 * Abstract data-binding base holding one title view and a settable text string; it passes 0 local
 * observed fields to ViewDataBinding.
 */
package app.core;

import android.view.View;

import com.tordevio.larkplayer.module.base.widget.LPTextView;

public abstract class BaseTitleBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_ID;
    public String text;
    public final LPTextView titleView;

    static {
        DEFAULT_ID = 0;
    }

    public BaseTitleBinding(Object component, View root, LPTextView titleView) {
        super(component, root, 0);
        this.titleView = titleView;
    }
}
