/*
 * Abstract binding for the search permission header that holds its allow button; a subclass passes
 * the button in, and the superclass is given no observed fields.
 */
package app.core;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tordevio.larkplayer.module.base.widget.LPButton;

/**
 * Binding for view_search_permission_header; PermissionDialogBinding maps its views.
 */
public abstract class ViewSearchPermissionHeaderBinding extends ViewDataBinding {
    public final LPButton btnAllow;

    public ViewSearchPermissionHeaderBinding(Object bindingComponent, View root, LPButton btnAllow) {
        super(bindingComponent, root, 0);
        this.btnAllow = btnAllow;
    }
}
