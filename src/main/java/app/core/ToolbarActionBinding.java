/*
 * Abstract data-binding base for a toolbar layout with a title, a container, an action button and
 * a Material toolbar, all stored from the constructor in a fixed argument order. clickListener is
 * the one mutable member and can be replaced after construction.
 */
package app.core;

import android.view.View;

import com.tordevio.larkplayer.module.base.widget.LPButton;
import com.tordevio.larkplayer.module.base.widget.LPConstraintLayout;
import com.tordevio.larkplayer.module.base.widget.LPTextView;
import com.google.android.material.appbar.MaterialToolbar;

public abstract class ToolbarActionBinding extends androidx.databinding.ViewDataBinding {
    public View.OnClickListener clickListener;
    public final LPButton actionButton;
    public final LPConstraintLayout container;
    public final LPTextView title;
    public final MaterialToolbar toolbar;

    public ToolbarActionBinding(Object obj, View view, LPTextView lPTextView, LPConstraintLayout lPConstraintLayout, LPButton lPButton, MaterialToolbar materialToolbar) {
        // 0 means the base binding tracks no observable fields.
        super(obj, view, 0);
        this.title = lPTextView;
        this.container = lPConstraintLayout;
        this.actionButton = lPButton;
        this.toolbar = materialToolbar;
    }
}
