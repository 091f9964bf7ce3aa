package com.google.android.material.checkbox;

import java.lang.reflect.Field;

/**
 * Reaches the checked-state set of a MaterialCheckBox, which the library keeps private.
 */
public final class MaterialCheckBoxAccess {
    private MaterialCheckBoxAccess() {
    }

    public static int[] getCurrentStateChecked(MaterialCheckBox checkBox) {
        try {
            Field field = MaterialCheckBox.class.getDeclaredField("currentStateChecked");
            field.setAccessible(true);
            return (int[]) field.get(checkBox);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
