/*
 * Holds the view-binding fields for a button bar: one container layout and four buttons, which the
 * constructor stores in a fixed order so callers reach each button through its own final field.
 */
package app.core;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tordevio.larkplayer.module.base.widget.LPButton;
import com.tordevio.larkplayer.module.base.widget.LPLinearLayout;

public abstract class ButtonBarBinding2 extends ViewDataBinding {

    public static final int DEFAULT_INDEX;

    public final LPLinearLayout buttonContainer;

    public final LPButton extraButton;

    public final LPButton negativeButton;

    public final LPButton neutralButton;

    public final LPButton positiveButton;

    /**
     * Arguments map by position: the first button becomes positive, then negative, neutral and
     * extra, so swapping them at a call site swaps their roles. The 0 given to super is the local
     * field count.
     */
    public ButtonBarBinding2(Object obj, View view, LPButton lPButton, LPButton lPButton2, LPButton lPButton3, LPButton lPButton4, LPLinearLayout lPLinearLayout) {
        super(obj, view, 0);
        this.positiveButton = lPButton;
        this.negativeButton = lPButton2;
        this.neutralButton = lPButton3;
        this.extraButton = lPButton4;
        this.buttonContainer = lPLinearLayout;
    }

    static {
        DEFAULT_INDEX = 0;
    }
}
