/*
 * Data-binding base for a layout with one button and one text view, plus a click listener field
 * that callers assign.
 */
package app.core;

import android.view.View;

import com.tordevio.larkplayer.module.base.widget.LPButton;
import com.tordevio.larkplayer.module.base.widget.LPTextView;

public abstract class ButtonBarBinding3 extends androidx.databinding.ViewDataBinding {
    public final LPButton button;
    public final LPTextView textView;
    public static final int DEFAULT_VALUE = 0;
    public ButtonBarBinding3(Object obj, View view, LPButton button, LPTextView textView) {
        // Zero tells ViewDataBinding that this binding tracks no local observable fields.
        super(obj, view, DEFAULT_VALUE);
        this.button = button;
        this.textView = textView;
    }

    public View.OnClickListener clickListener;
}
