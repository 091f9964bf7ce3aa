package com.google.android.material.textfield;

import com.google.android.material.internal.CollapsingTextHelper;

/**
 * Reaches the helper that draws a text input layout's collapsing hint, which the library keeps
 * package-private.
 */
public final class TextInputLayoutAccess {
    private TextInputLayoutAccess() {
    }

    public static CollapsingTextHelper getCollapsingTextHelper(TextInputLayout layout) {
        return layout.collapsingTextHelper;
    }
}
