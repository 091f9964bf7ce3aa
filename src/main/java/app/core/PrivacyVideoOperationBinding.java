/*
 * Binding for the privacy video action bar with its delete and move buttons. Each setter stores a
 * click listener and attaches it directly to its button, and each getter returns the stored one.
 * The binding has no variables or observed fields, so its lifecycle methods do nothing.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

/**
 * Binding for layout_privacy_video_operation: the views that the code uses, looked up by id.
 */
public class PrivacyVideoOperationBinding extends ViewDataBinding {
    public final MaterialButton deleteButton;
    public final MaterialButton moveButton;
    /**
     * The last listener given to setListener, also attached to deleteButton; null until it is set.
     */
    private View.OnClickListener listener;
    /**
     * The last listener given to setViewModel, also attached to moveButton; null until it is set.
     */
    private View.OnClickListener viewModel;

    public PrivacyVideoOperationBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.deleteButton = root.findViewById(R.id.btn_delete);
        this.moveButton = root.findViewById(R.id.btn_move);
    }

    public static PrivacyVideoOperationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.layout_privacy_video_operation, parent, attachToParent));
    }

    public static PrivacyVideoOperationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PrivacyVideoOperationBinding bind(View view) {
        return new PrivacyVideoOperationBinding(null, view);
    }

    /** Handles the delete button. */
    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
        // A view holds one click listener, so a later call replaces the earlier one, and passing
        // null leaves the button without one.
        deleteButton.setOnClickListener(listener);
    }

    public View.OnClickListener getListener() {
        return listener;
    }

    /** Handles the move button. */
    public void setViewModel(View.OnClickListener viewModel) {
        this.viewModel = viewModel;
        // The same rule as for the delete button applies: the newest listener replaces the old one
        // on moveButton.
        moveButton.setOnClickListener(viewModel);
    }

    public View.OnClickListener getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // No layout variables exist, so the two listener setters are the only way to wire the
        // buttons.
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
