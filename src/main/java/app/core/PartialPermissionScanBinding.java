/*
 * Keeps the views of the two access choices so that code using the binding can reach them without
 * a lookup.
 */
package app.core;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tordevio.larkplayer.module.base.widget.LPConstraintLayout;

/** Binding of partial_permission_scan: the two choices to grant access to more media. */
public abstract class PartialPermissionScanBinding extends ViewDataBinding {
    public final LPConstraintLayout clAuthorizeAll;
    public final LPConstraintLayout clSelectMore;

    public PartialPermissionScanBinding(Object bindingComponent, View root, LPConstraintLayout clAuthorizeAll, LPConstraintLayout clSelectMore) {
        // The 0 is ViewDataBinding's count of local observable fields, so this layout watches
        // none.
        super(bindingComponent, root, 0);
        this.clAuthorizeAll = clAuthorizeAll;
        this.clSelectMore = clSelectMore;
    }
}
