/*
 * Contract for setting a button tint list and tint mode, and reading the tint list back.
 */
package app.core;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

public interface CompoundButtonTintable {
    void setSupportButtonTintList(ColorStateList tint);

    ColorStateList getSupportButtonTintList();

    void setSupportButtonTintMode(PorterDuff.Mode tintMode);
}
