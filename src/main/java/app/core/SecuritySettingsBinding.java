/*
 * Holds the views of the security settings screen so a fragment can reach them directly. Both
 * inflate overloads inflate fragment_security_settings and pass the root to bind, which builds the
 * binding by calling findViewById once for each id on that root. The layout declares no variables
 * and no observable fields, so every data-binding hook below does nothing or reports false.
 * Whatever the views show is set by the code that holds the binding.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.materialswitch.MaterialSwitch;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

/**
 * Binding for fragment_security_settings: the views that the code uses, looked up by id.
 */
public class SecuritySettingsBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final LinearLayout llUseFingerprint;
    public final ImageView ivUseFingerprint;
    public final TextView tvUseFingerprint;
    public final MaterialSwitch switchFingerprint;
    public final View useFingerprintClick;
    public final MaterialSwitch switchPassword;
    public final View usePasswordClick;
    public final LinearLayout llChangePassword;
    public final ImageView ivChangePassword;
    public final TextView tvChangePassword;
    public final LinearLayout llSecurityEmail;
    public final ImageView ivSecurityEmail;
    public final TextView tvSecurityEmail;

    /**
     * The 0 passed up is the count of observable local fields, matching onFieldChange never having
     * one to watch.
     */
    public SecuritySettingsBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Each field is resolved only here, and findViewById returns null instead of throwing, so
        // a root that lacks an id leaves that field null.
        this.toolbar = root.findViewById(R.id.toolbar);
        this.llUseFingerprint = root.findViewById(R.id.ll_use_fingerprint);
        this.ivUseFingerprint = root.findViewById(R.id.iv_use_fingerprint);
        this.tvUseFingerprint = root.findViewById(R.id.tv_use_fingerprint);
        this.switchFingerprint = root.findViewById(R.id.switch_fingerprint);
        this.useFingerprintClick = root.findViewById(R.id.use_fingerprint_click);
        this.switchPassword = root.findViewById(R.id.switch_password);
        this.usePasswordClick = root.findViewById(R.id.use_password_click);
        this.llChangePassword = root.findViewById(R.id.ll_change_password);
        this.ivChangePassword = root.findViewById(R.id.iv_change_password);
        this.tvChangePassword = root.findViewById(R.id.tv_change_password);
        this.llSecurityEmail = root.findViewById(R.id.ll_security_email);
        this.ivSecurityEmail = root.findViewById(R.id.iv_security_email);
        this.tvSecurityEmail = root.findViewById(R.id.tv_security_email);
    }

    public static SecuritySettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.fragment_security_settings, parent, attachToParent));
    }

    /**
     * Inflates with no parent and no attaching, so the caller must add the returned root to a view
     * itself.
     */
    public static SecuritySettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SecuritySettingsBinding bind(View view) {
        return new SecuritySettingsBinding(null, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Every variable id is reported as unknown, since the layout declares none.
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
