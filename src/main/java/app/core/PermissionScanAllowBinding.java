/*
 * Wraps the permission_scan_allow layout: each constructor and factory ends in the root-view
 * constructor, which looks up cl_authorize_all once; the binding declares no variables or observed
 * fields, so its binding hooks do nothing.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.ViewDataBinding;
import com.tordevio.larkplayer.module.base.widget.LPConstraintLayout;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

/** Binding of permission_scan_allow: the choice to grant access to all media. */
public class PermissionScanAllowBinding extends ViewDataBinding {
    public final LPConstraintLayout clAuthorizeAll;

    /**
     * The component argument is not used; only the root view matters.
     */
    public PermissionScanAllowBinding(Object component, View root) {
        this(root);
    }

    public PermissionScanAllowBinding(View root) {
        // Zero observed fields are registered, which is why onFieldChange always answers false.
        super((Object) null, root, 0);
        this.clAuthorizeAll = root.findViewById(R.id.cl_authorize_all);
    }

    public static PermissionScanAllowBinding bind(View view) {
        return new PermissionScanAllowBinding(view);
    }

    public static PermissionScanAllowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new PermissionScanAllowBinding(inflater.inflate(R.layout.permission_scan_allow, parent, attachToParent));
    }

    public static PermissionScanAllowBinding inflate(LayoutInflater inflater) {
        // Without a parent the layout is inflated detached, and its own root view becomes the
        // binding's root.
        return inflate(inflater, null, false);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
        // A rebind is still scheduled, though executeBindings has nothing to apply.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
