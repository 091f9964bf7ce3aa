package app.core;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

public final class AppCompatTextBinding extends ItemBinding {
    /**
     * -1 marks every bit dirty until the first rebinding.
     */
    public long dirtyFlags = -1;

    public AppCompatTextBinding(View view) {
        super(null, view, (AppCompatTextView) ViewDataBinding.y1(view, 1, null, null)[0]);
        textView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        w1();
    }

    @Override
    public final boolean A1(int fieldIndex, int fieldId, Object obj) {
        return false;
    }

    @Override
    public final void r1() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean u1() {
        synchronized (this) {
            long j = this.dirtyFlags;
            if (j != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void w1() {
        synchronized (this) {
            // Marks a pending rebind before C1 runs.
            this.dirtyFlags = 1;
        }
        C1();
    }
}
