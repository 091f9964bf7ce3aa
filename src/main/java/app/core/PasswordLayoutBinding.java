/*
 * Abstract data-binding base that exposes each view of the password screen as a public final
 * field. A concrete subclass finds the views in the inflated layout and passes them to the
 * protected constructor, which stores each one once. The class keeps no other state, and it
 * attaches no listeners.
 */
package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.tordevio.larkplayer.module.base.widget.LPImageView;
import com.tordevio.larkplayer.module.base.widget.LPToolbar;

/**
 * Binding for fragment_privacy_password: the views by id. PasswordBinding does the binding.
 */
public abstract class PasswordLayoutBinding extends ViewDataBinding {
    /**
     * Every field is final and set only by the constructor, so a view reference never changes for
     * the life of the binding.
     */
    public final MaterialButton btnSelectEmail;
    public final ImageView ivFragmentPwDelete;
    public final LPImageView ivInfo;
    /**
     * The four ivPwd* image views are fields separate from the digit keys below; which one maps to
     * which position is fixed by the order the subclass passes them.
     */
    public final ImageView ivPwdFour;
    public final ImageView ivPwdOne;
    public final ImageView ivPwdThree;
    public final ImageView ivPwdTwo;
    /**
     * llPassword, llSecurityEmail and pwContainer are the three LinearLayout containers, held so
     * callers can show or hide whole sections.
     */
    public final LinearLayout llPassword;
    public final LinearLayout llSecurityEmail;
    public final LinearLayout pwContainer;
    public final LPToolbar toolbar;
    public final TextView tvEmailSubtitle;
    public final TextView tvEmailTitle;
    /**
     * The ten tvFragmentPw* text views, named zero through nine, are the digit keys;
     * ivFragmentPwDelete is the delete key beside them.
     */
    public final TextView tvFragmentPwEight;
    public final TextView tvFragmentPwFive;
    public final TextView tvFragmentPwFour;
    public final TextView tvFragmentPwNine;
    public final TextView tvFragmentPwOne;
    public final TextView tvFragmentPwSeven;
    public final TextView tvFragmentPwSix;
    public final TextView tvFragmentPwThree;
    public final TextView tvFragmentPwTwo;
    public final TextView tvFragmentPwZero;
    public final TextView tvSkip;
    public final TextView tvTip;

    /**
     * Each argument goes straight into the field of the same name. Fourteen parameters share the
     * TextView type and four share ImageView, so two swapped arguments still compile but bind the
     * wrong views; the subclass must pass them in exactly this order.
     */
    protected PasswordLayoutBinding(Object bindingComponent, View root,
            MaterialButton btnSelectEmail,
            ImageView ivFragmentPwDelete,
            LPImageView ivInfo,
            ImageView ivPwdFour,
            ImageView ivPwdOne,
            ImageView ivPwdThree,
            ImageView ivPwdTwo,
            LinearLayout llPassword,
            LinearLayout llSecurityEmail,
            LinearLayout pwContainer,
            LPToolbar toolbar,
            TextView tvEmailSubtitle,
            TextView tvEmailTitle,
            TextView tvFragmentPwEight,
            TextView tvFragmentPwFive,
            TextView tvFragmentPwFour,
            TextView tvFragmentPwNine,
            TextView tvFragmentPwOne,
            TextView tvFragmentPwSeven,
            TextView tvFragmentPwSix,
            TextView tvFragmentPwThree,
            TextView tvFragmentPwTwo,
            TextView tvFragmentPwZero,
            TextView tvSkip,
            TextView tvTip) {
        // The 0 is the local field count that ViewDataBinding tracks for observable variables, so
        // this binding registers no observable listeners.
        super(bindingComponent, root, 0);
        this.btnSelectEmail = btnSelectEmail;
        this.ivFragmentPwDelete = ivFragmentPwDelete;
        this.ivInfo = ivInfo;
        this.ivPwdFour = ivPwdFour;
        this.ivPwdOne = ivPwdOne;
        this.ivPwdThree = ivPwdThree;
        this.ivPwdTwo = ivPwdTwo;
        this.llPassword = llPassword;
        this.llSecurityEmail = llSecurityEmail;
        this.pwContainer = pwContainer;
        this.toolbar = toolbar;
        this.tvEmailSubtitle = tvEmailSubtitle;
        this.tvEmailTitle = tvEmailTitle;
        this.tvFragmentPwEight = tvFragmentPwEight;
        this.tvFragmentPwFive = tvFragmentPwFive;
        this.tvFragmentPwFour = tvFragmentPwFour;
        this.tvFragmentPwNine = tvFragmentPwNine;
        this.tvFragmentPwOne = tvFragmentPwOne;
        this.tvFragmentPwSeven = tvFragmentPwSeven;
        this.tvFragmentPwSix = tvFragmentPwSix;
        this.tvFragmentPwThree = tvFragmentPwThree;
        this.tvFragmentPwTwo = tvFragmentPwTwo;
        this.tvFragmentPwZero = tvFragmentPwZero;
        this.tvSkip = tvSkip;
        this.tvTip = tvTip;
    }
}
