package app.core;

import android.view.View;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.tordevio.larkplayer.module.base.widget.LPButton;
import com.tordevio.larkplayer.module.base.widget.LPImageView;
import com.tordevio.larkplayer.module.base.widget.LPTextView;

/**
 * Binding of storage_guide_fragment: the guide picture, the action button, the go-to-settings and
 * allow hints that take turns, the settings steps and the policy text. Its variables are the
 * button's click listener and whether the access was granted.
 */
public abstract class DataBindingBase2 extends ViewDataBinding {
    public final LPImageView guideImage;
    public final LPButton actionButton;
    public final View goSettingView;
    public final Group goSettingExtraView;
    public final Group allowView;
    public final View allowExtraView;
    public final LPTextView stepText;
    public final LPTextView policyTipsView;
    protected DebouncedClickListener clickListener;
    protected Boolean fromPermission;

    public DataBindingBase2(Object component, View root, LPImageView guideImage, LPButton actionButton,
                            View goSettingView, Group goSettingExtraView, Group allowView, View allowExtraView,
                            LPTextView stepText, LPTextView policyTipsView) {
        super(component, root, 0);
        this.guideImage = guideImage;
        this.actionButton = actionButton;
        this.goSettingView = goSettingView;
        this.goSettingExtraView = goSettingExtraView;
        this.allowView = allowView;
        this.allowExtraView = allowExtraView;
        this.stepText = stepText;
        this.policyTipsView = policyTipsView;
    }

    public DebouncedClickListener getClickListener() {
        return clickListener;
    }

    public abstract void setClickListener(DebouncedClickListener clickListener);

    public Boolean getGranted() {
        return fromPermission;
    }

    public abstract void setGranted(Boolean granted);
}
