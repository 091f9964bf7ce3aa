/*
 * Data binding for the fragment_privacy_password layout. inflate and bind create it with no
 * binding component, and the constructor looks up by id the toolbar, the four dots, the digit
 * keypad, the delete key and the security email row. It declares no binding variables and no
 * observed fields, so setVariable refuses every id and executeBindings does nothing; callers set
 * up the views themselves.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import com.tordevio.larkplayer.module.base.widget.LPToolbar;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

/**
 * Binding for fragment_privacy_password: the views that the code uses, looked up by id.
 */
public class FragmentPrivacyPasswordBinding extends ViewDataBinding {
    public final LPToolbar toolbar;
    public final ImageView ivInfo;
    public final TextView tvSkip;
    public final TextView tvTip;
    public final LinearLayout llPassword;
    /**
     * dot1 to dot4 match iv_pwd_one to iv_pwd_four in that order.
     */
    public final ImageView dot1;
    public final ImageView dot2;
    public final ImageView dot3;
    public final ImageView dot4;
    public final LinearLayout llSecurityEmail;
    public final TextView tvEmail;
    /**
     * The field names differ from the ids (email_subtitle, select_email); match by id when editing
     * the layout.
     */
    public final MaterialButton btnChange;
    public final TextView tvForgot;
    public final LinearLayout pwContainer;
    /**
     * keypadN holds the view whose id ends in the English word for digit N, so keypad0 is
     * tv_fragment_pw_zero.
     */
    public final TextView keypad1;
    public final TextView keypad2;
    public final TextView keypad3;
    public final TextView keypad4;
    public final TextView keypad5;
    public final TextView keypad6;
    public final TextView keypad7;
    public final TextView keypad8;
    public final TextView keypad9;
    public final TextView keypad0;
    public final ImageView ivDelete;

    public FragmentPrivacyPasswordBinding(Object bindingComponent, View root) {
        // The 0 tells ViewDataBinding there are no observable local fields, which is why
        // onFieldChange has nothing to act on.
        super(bindingComponent, root, 0);
        this.toolbar = root.findViewById(R.id.toolbar);
        this.ivInfo = root.findViewById(R.id.iv_info);
        this.tvSkip = root.findViewById(R.id.tv_skip);
        this.tvTip = root.findViewById(R.id.tv_tip);
        this.llPassword = root.findViewById(R.id.ll_password);
        this.dot1 = root.findViewById(R.id.iv_pwd_one);
        this.dot2 = root.findViewById(R.id.iv_pwd_two);
        this.dot3 = root.findViewById(R.id.iv_pwd_three);
        this.dot4 = root.findViewById(R.id.iv_pwd_four);
        this.llSecurityEmail = root.findViewById(R.id.ll_security_email);
        this.tvEmail = root.findViewById(R.id.tv_email_subtitle);
        this.btnChange = root.findViewById(R.id.btn_select_email);
        this.tvForgot = root.findViewById(R.id.tv_forgot);
        this.pwContainer = root.findViewById(R.id.pw_container);
        this.keypad1 = root.findViewById(R.id.tv_fragment_pw_one);
        this.keypad2 = root.findViewById(R.id.tv_fragment_pw_two);
        this.keypad3 = root.findViewById(R.id.tv_fragment_pw_three);
        this.keypad4 = root.findViewById(R.id.tv_fragment_pw_four);
        this.keypad5 = root.findViewById(R.id.tv_fragment_pw_five);
        this.keypad6 = root.findViewById(R.id.tv_fragment_pw_six);
        this.keypad7 = root.findViewById(R.id.tv_fragment_pw_seven);
        this.keypad8 = root.findViewById(R.id.tv_fragment_pw_eight);
        this.keypad9 = root.findViewById(R.id.tv_fragment_pw_nine);
        this.keypad0 = root.findViewById(R.id.tv_fragment_pw_zero);
        this.ivDelete = root.findViewById(R.id.iv_fragment_pw_delete);
    }

    public static FragmentPrivacyPasswordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.fragment_privacy_password, parent, attachToParent));
    }

    public static FragmentPrivacyPasswordBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent and without attaching, leaving the caller to add the root
        // view.
        return inflate(inflater, null, false);
    }

    public static FragmentPrivacyPasswordBinding bind(View view) {
        // The binding component is always null here.
        return new FragmentPrivacyPasswordBinding(null, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, as there are no observed fields to change.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returns false for every id: the layout declares no variables.
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    /**
     * Requests no rebind, since there is nothing to bind.
     */
    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, because bindings are never queued.
        return false;
    }
}
