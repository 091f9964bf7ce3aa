package app.core;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.tordevio.larkplayer.module.base.widget.LPButton;
import com.tordevio.larkplayer.module.base.widget.LPImageView;
import com.tordevio.larkplayer.module.base.widget.LPTextView;

/**
 * Binding of the settings guide: its action button and text, the guide hands, the tips row, the
 * description and policy texts, the stub of the guide steps, and the click listener of the action.
 */
public abstract class SettingsGuideBindingBase extends ViewDataBinding {
    public final LPButton actionButton;
    public final LPImageView guideHand;
    public final LPImageView guideHandClick;
    public final LinearLayout tipsLayout;
    public final LPTextView actionText;
    public final LPTextView descText;
    public final LPTextView policyText;
    public final ViewStubProxy settingsGuideStub;
    public DebouncedClickListener clickListener;

    public SettingsGuideBindingBase(Object component, View root, LPButton actionButton, LPImageView guideHand,
            LPImageView guideHandClick, LinearLayout tipsLayout, LPTextView actionText, LPTextView descText,
            LPTextView policyText, ViewStubProxy settingsGuideStub) {
        super(component, root, 0);
        this.actionButton = actionButton;
        this.guideHand = guideHand;
        this.guideHandClick = guideHandClick;
        this.tipsLayout = tipsLayout;
        this.actionText = actionText;
        this.descText = descText;
        this.policyText = policyText;
        this.settingsGuideStub = settingsGuideStub;
    }
}
