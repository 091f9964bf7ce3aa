/*
 * Looks up the layout's views once, when the binding is built, and keeps them in final fields.
 * State reaches the views only through the two setters, which store the value and push it straight
 * to a view. The click listener goes to the action button, and the granted flag sets the
 * visibility of the partial hint. setVariable accepts no variable id and executeBindings does
 * nothing, so there is no deferred binding pass to wait for.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.tordevio.larkplayer.module.base.widget.LPButton;
import com.tordevio.larkplayer.module.base.widget.LPImageView;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

/**
 * Binding for and_u_storage_guide_fragment: the pulsing icon and its overlay, the hint texts, the
 * action button and the stub of the three-step settings guide.
 */
public class AndUStorageGuideBinding extends ViewDataBinding {
    public final LPImageView iconView;
    public final LPImageView overlayView;
    public final LPButton actionButton;
    public final TextView partialHintText;
    public final View hintView;
    public final ViewStubProxy permissionStub;
    private View.OnClickListener clickListener;
    private Boolean permissionGranted;

    public AndUStorageGuideBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // findViewById gives null when the inflated layout lacks the id, which is why the setters
        // check their view before using it.
        iconView = root.findViewById(R.id.iv_icon);
        overlayView = root.findViewById(R.id.iv_overlay);
        actionButton = root.findViewById(R.id.btn_action);
        partialHintText = root.findViewById(R.id.tv_partial_hint);
        hintView = root.findViewById(R.id.tv_hint);
        // The proxy holds the stub until it is inflated, so the three-step guide costs nothing
        // until a caller inflates it through permissionStub.
        permissionStub = new ViewStubProxy((ViewStub) root.findViewById(R.id.vs_permission_guide));
    }

    public static AndUStorageGuideBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.and_u_storage_guide_fragment, parent, attachToParent));
    }

    public static AndUStorageGuideBinding bind(View view) {
        // No binding component is passed, so no component-supplied adapters take part.
        return new AndUStorageGuideBinding(null, view);
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    /**
     * The action button runs the listener.
     */
    public void setClickListener(View.OnClickListener listener) {
        clickListener = listener;
        if (actionButton != null) {
            actionButton.setOnClickListener(listener);
        }
    }

    public Boolean getPermissionGranted() {
        return permissionGranted;
    }

    /**
     * While the permission is granted, the hint under the button is hidden.
     */
    public void setPermissionGranted(Boolean granted) {
        permissionGranted = granted;
        if (partialHintText != null) {
            // Only Boolean.TRUE hides the hint; null and FALSE both show it, so an unset flag
            // leaves the hint visible.
            partialHintText.setVisibility(Boolean.TRUE.equals(granted) ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
