package app.core;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import com.tordevio.larkplayer.module.base.widget.LPTextView;

public final class SingleTextBinding extends SingleTextBindingBase {

    public long dirtyFlags;

    public final boolean A1(int i, int i2, Object obj) {
        return false;
    }

    /**
     * The flags are read and cleared under the lock and the view is written outside it; the text
     * is applied only when either of the two low bits is set.
     */
    public final void r1() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String str2 = this.text;
        if ((j & 3) != 0) {
            AtomicHelper.setText(this.textView, str2);
        }
    }

    public final boolean u1() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Value 2 falls inside the mask of 3 in r1, so the first rebind always writes the text.
     */
    public final void w1() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        C1();
    }

    public SingleTextBinding(View view) {
        super(null, view, (LPTextView) ViewDataBinding.y1(view, 1, null, null)[0]);
        this.dirtyFlags = -1;
        this.textView.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        w1();
    }
}
