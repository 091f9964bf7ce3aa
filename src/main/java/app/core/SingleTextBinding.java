/*
 * Data binding for a layout with a single LPTextView that shows the text variable. Bit 1 of
 * dirtyFlags marks a text change and bit 2 marks a full invalidate. executeBindings takes and
 * clears the flags under the lock, then pushes the text into the view if either bit was set.
 */
package app.core;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import com.tordevio.larkplayer.module.base.widget.LPTextView;

public final class SingleTextBinding extends SingleTextBindingBase {

    public long dirtyFlags;

    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The text is read after the lock is released; a setText that runs at the same time sets
        // its bit again and triggers another rebind.
        String str2 = this.text;
        // Mask 3 covers both bits, so a full invalidate (2) also refreshes the text.
        if ((j & 3) != 0) {
            AtomicHelper.setText(this.textView, str2);
        }
    }

    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void setText(String text) {
        // The value is stored before its bit is set, so the rebind that follows always sees the
        // new text.
        this.text = text;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        requestRebind();
    }

    public SingleTextBinding(View view) {
        super(null, view, (LPTextView) ViewDataBinding.mapBindings((androidx.databinding.DataBindingComponent) null, view, 1, null, null)[0]);
        // All bits set, so the first executeBindings applies the text even before invalidateAll
        // runs.
        this.dirtyFlags = -1;
        this.textView.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
}
