package app.core;

import android.view.View;

import androidx.databinding.library.R;

import com.tordevio.larkplayer.module.base.widget.LPTextView;

/**
 * Binding for a layout whose only view is the header text.
 */
public final class HeaderTextBinding extends HeaderTextBindingBase  {

    public long dirtyFlags = -1L;

    public HeaderTextBinding(View rootView) {
        // One view is resolved, and slot 0 is the header text itself.
        super(null, rootView, (LPTextView) androidx.databinding.a_2.y1(rootView, 1, null, null)[0]);
        this.headerText.setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        w1();
    }

    /**
     * Nothing is bound dynamically, so a pass only clears the flags.
     */
    @Override
    public final void r1() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean u1() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void w1() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        C1();
    }

    @Override
    public final boolean A1(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
