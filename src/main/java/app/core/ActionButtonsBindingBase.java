package app.core;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Binding of a row with a sync button and a clear-records button, each with its own listener.
 */
public abstract class ActionButtonsBindingBase extends ViewDataBinding {
    public final MaterialButton syncButton;
    public final MaterialButton clearRecordsButton;
    public View.OnClickListener syncListener;
    public View.OnClickListener clearRecordsListener;

    public ActionButtonsBindingBase(Object bindingComponent, View root, MaterialButton syncButton, MaterialButton clearRecordsButton) {
        super(bindingComponent, root, 0);
        this.syncButton = syncButton;
        this.clearRecordsButton = clearRecordsButton;
    }

    public abstract void setViewModel(PrivacyClickListener listener);
}
