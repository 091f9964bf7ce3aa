package com.google.android.material.button;

import android.graphics.drawable.Drawable;

/**
 * Sets the background of a MaterialButton past its own background handling, which the library
 * keeps package-private.
 */
public final class MaterialButtonAccess {
    private MaterialButtonAccess() {
    }

    public static void setInternalBackground(MaterialButton button, Drawable background) {
        button.setInternalBackground(background);
    }
}
