package app.core;

import android.text.Editable;

import androidx.emoji2.text.SpannableBuilder;

public final class CustomEditableFactory extends Editable.Factory {
    public static volatile CustomEditableFactory instance = null;
    public static final Object lock = new Object();
    /**
     * While null, newEditable falls back to the platform Editable; once set, text is wrapped in
     * a SpannableBuilder with this class.
     */
    public static Class editableClass = null;

    @Override
    public final Editable newEditable(CharSequence charSequence) {
        Class clazz = editableClass;
        if (clazz != null) {
            return SpannableBuilder.create(clazz, charSequence);
        }
        return super.newEditable(charSequence);
    }
}
