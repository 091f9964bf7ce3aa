/*
 * Data binding for fragment_security_email that looks up the toolbar, the email text and the
 * action button by id once when it is built. The inflate overloads inflate the layout and pass the
 * root to bind, and the binding declares no variables or observed fields, so every binding hook is
 * a no-op.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

/**
 * Binding for fragment_security_email: the views that the code uses, looked up by id.
 */
public class FragmentSecurityEmailBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final TextView emailText;
    public final Button actionButton;

    public FragmentSecurityEmailBinding(Object bindingComponent, View root) {
        // The 0 means no observable fields, so onFieldChange never has work to do.
        super(bindingComponent, root, 0);
        this.toolbar = root.findViewById(R.id.toolbar);
        this.emailText = root.findViewById(R.id.email_text);
        this.actionButton = root.findViewById(R.id.action_button);
    }

    public static FragmentSecurityEmailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, the returned root still has to be added to a parent by the
        // caller.
        return bind(inflater.inflate(R.layout.fragment_security_email, parent, attachToParent));
    }

    public static FragmentSecurityEmailBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    public static FragmentSecurityEmailBinding bind(View view) {
        // Always uses a null binding component.
        return new FragmentSecurityEmailBinding(null, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // No variable id is accepted.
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
