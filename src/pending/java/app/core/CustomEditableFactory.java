package app.core;

import android.text.Editable;

import app.core.q05;

public final class CustomEditableFactory extends Editable.Factory {
    public static volatile CustomEditableFactory instance = null;
    public static final Object lock = new Object();
    /**
     * While null, newEditable falls back to the platform Editable; once set, text is wrapped in
     * q05 with this class.
     */
    public static Class editableClass = null;

    @Override
    public final Editable newEditable(CharSequence charSequence) {
        Class clazz = editableClass;
        if (clazz != null) {
            return new q05(clazz, charSequence);
        }
        return super.newEditable(charSequence);
    }
}
