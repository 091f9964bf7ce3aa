/*
 * Keeps a TextView's emoji handling in step with one enabled flag. When enabled, the view's
 * transformation method is wrapped in an EmojiTransformationMethod and this helper's
 * EmojiInputFilter is added to its input filters; when disabled, the wrapping is undone and every
 * EmojiInputFilter is removed. setSilent sets the flag and then reapplies both, so
 * withTransformation and filterInputs read the new value.
 */
package app.core;

import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.SparseArray;
import android.widget.TextView;

public final class EmojiTextViewHelper extends LogConfig {
    /**
     * One filter instance per helper; filterInputs looks for it by identity, so it is never added
     * twice.
     */
    public final EmojiInputFilter emojiFilter;
    public boolean enabled = true;
    public final TextView textView;

    public EmojiTextViewHelper(TextView textView) {
        this.textView = textView;
        this.emojiFilter = new EmojiInputFilter(textView);
    }

    @Override // app.core.LogConfig
    public final InputFilter[] filterInputs(InputFilter[] inputFilterArr) {
        if (!this.enabled) {
            // Disabled: records the index of every EmojiInputFilter, this helper's or not, so the
            // copy can skip them. Example: [A, E, B] becomes [A, B].
            SparseArray sparseArray = new SparseArray(1);
            for (int i = 0; i < inputFilterArr.length; i++) {
                InputFilter inputFilter = inputFilterArr[i];
                if (inputFilter instanceof EmojiInputFilter) {
                    sparseArray.put(i, inputFilter);
                }
            }
            // With none found, the original array is returned unchanged.
            if (sparseArray.size() != 0) {
                int length = inputFilterArr.length;
                InputFilter[] inputFilterArr2 = new InputFilter[(inputFilterArr.length - sparseArray.size())];
                int i2 = 0;
                for (int i3 = 0; i3 < length; i3++) {
                    if (sparseArray.indexOfKey(i3) < 0) {
                        inputFilterArr2[i2] = inputFilterArr[i3];
                        i2++;
                    }
                }
                return inputFilterArr2;
            }
        } else {
            int length2 = inputFilterArr.length;
            int i4 = 0;
            // Enabled: if this helper's filter is already in the array it is returned as is;
            // otherwise a copy one longer gets the filter at the end, e.g. [A, B] becomes [A, B,
            // E].
            while (true) {
                EmojiInputFilter emojiInputFilter = this.emojiFilter;
                if (i4 >= length2) {
                    InputFilter[] inputFilterArr3 = new InputFilter[(inputFilterArr.length + 1)];
                    System.arraycopy(inputFilterArr, 0, inputFilterArr3, 0, length2);
                    inputFilterArr3[length2] = emojiInputFilter;
                    return inputFilterArr3;
                } else if (inputFilterArr[i4] == emojiInputFilter) {
                    break;
                } else {
                    i4++;
                }
            }
        }
        return inputFilterArr;
    }

    @Override // app.core.LogConfig
    public final boolean isDisabled() {
        return this.enabled;
    }

    @Override // app.core.LogConfig
    public final void setHidden(boolean z) {
        // Only a true argument reapplies the transformation; false changes nothing.
        if (z) {
            TextView textView = this.textView;
            textView.setTransformationMethod(withTransformation(textView.getTransformationMethod()));
        }
    }

    @Override // app.core.LogConfig
    public final void setSilent(boolean z) {
        // Must be set first, because the two calls below branch on it.
        this.enabled = z;
        TextView textView = this.textView;
        textView.setTransformationMethod(withTransformation(textView.getTransformationMethod()));
        this.textView.setFilters(filterInputs(this.textView.getFilters()));
    }

    @Override // app.core.LogConfig
    public final TransformationMethod withTransformation(TransformationMethod transformationMethod) {
        // Disabled: an EmojiTransformationMethod is replaced by the method it wraps, which may be
        // null; any other method passes through.
        if (!this.enabled) {
            return (!(transformationMethod instanceof EmojiTransformationMethod) || (transformationMethod = ((EmojiTransformationMethod) transformationMethod).getWrapped()) != null) ? transformationMethod : transformationMethod;
        }
        // Enabled: emoji wrappers and password methods are kept as they are; anything else, null
        // included, gets wrapped.
        return ((transformationMethod instanceof EmojiTransformationMethod) || (transformationMethod instanceof PasswordTransformationMethod)) ? transformationMethod : new EmojiTransformationMethod(transformationMethod);
    }
}
