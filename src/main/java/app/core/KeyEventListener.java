/*
 * One key listener class serving two targets, chosen by type. Type 0 forwards key presses from a
 * SeekBarPreference row to its seekbar child. Any other type treats BACK presses as a request to
 * slide a CommonPopupView out of view.
 */
package app.core;

import android.view.KeyEvent;
import android.view.View;

import androidx.preference.SeekBarPreference;

import com.tordevio.larkplayer.feature.share.CommonPopupView;

public final class KeyEventListener implements View.OnKeyListener {
    public final Object target;
    public final int type;

    public KeyEventListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // The target is cast per branch, so a type that does not match the target's class throws
        // ClassCastException.
        switch (type) {
            case 0:
                if (keyEvent.getAction() == 0) {
                    SeekBarPreference seekBarPreference = (SeekBarPreference) target;
                    // On ACTION_DOWN, DPAD_LEFT and DPAD_RIGHT (21, 22) are forwarded only when
                    // the preference is adjustable. DPAD_CENTER (23) and ENTER (66) are never
                    // forwarded, which leaves them to the row's own handling. Every other key is
                    // forwarded.
                    if ((seekBarPreference.isAdjustable() || (keyCode != 21 && keyCode != 22)) && keyCode != 23 && keyCode != 66) {
                        View seekBar = view.findViewById(androidx.preference.R.id.seekbar);
                        if (seekBar != null) {
                            return seekBar.onKeyDown(keyCode, keyEvent);
                        }
                    }
                }
                return false;
            default:
                // Only BACK (keycode 4) on ACTION_DOWN is handled; the matching key-up and all
                // other keys return false.
                if (keyCode != 4 || keyEvent.getAction() != 0) {
                    return false;
                }
                try {
                    CommonPopupView commonPopupView = (CommonPopupView) target;
                    // Scrolling by minus the measured height moves the content fully out of view
                    // before the popup is marked hidden.
                    commonPopupView.smoothScrollContentTo(-commonPopupView.getMeasuredHeight(), 0);
                    commonPopupView.hidden = true;
                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
                // The BACK press is consumed even when the hide step threw, since runtime
                // exceptions are only printed.
                return true;
        }
    }
}
