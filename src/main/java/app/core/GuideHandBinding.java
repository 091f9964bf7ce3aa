package app.core;

import android.view.View;

import com.tordevio.larkplayer.module.base.widget.LPImageView;

/**
 * Binding for a guide layout with an up arrow, a pointing hand and a guide text; the hand is the
 * one view it keeps.
 */
public abstract class GuideHandBinding extends androidx.databinding.ViewDataBinding {
    public final LPImageView ivGuideHand;

    public GuideHandBinding(Object obj, View view, LPImageView ivGuideHand) {
        super(obj, view, 0);
        this.ivGuideHand = ivGuideHand;
    }
}
