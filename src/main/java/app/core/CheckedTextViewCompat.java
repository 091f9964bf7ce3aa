/*
 * Static helpers for the check mark of a CheckedTextView: they read its drawable and set its tint
 * list and tint mode. Both tint setters forward to the nested Api21Impl, which calls the platform
 * methods directly.
 */
package app.core;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

public abstract class CheckedTextViewCompat {

    @Nullable
    public static Drawable getCheckMarkDrawable(@NonNull CheckedTextView checkedTextView) {
        
        // Goes straight to the platform getter, which gives null when no check mark is set.
        return checkedTextView.getCheckMarkDrawable();
    }

    public static void setCheckMarkTintList(@NonNull CheckedTextView checkedTextView, @Nullable ColorStateList tint) {
        Api21Impl.setTintList(checkedTextView, tint);
    }

    public static void setCheckMarkTintMode(@NonNull CheckedTextView checkedTextView, @Nullable PorterDuff.Mode tintMode) {
        Api21Impl.setTintMode(checkedTextView, tintMode);
    }

    /**
     * Holds the calls that need API 21. The outer setters call into it without any version check,
     * so they may only run on API 21 or later.
     */
    @RequiresApi(21)
    public abstract static class Api21Impl {
        public static void setTintList(@NonNull CheckedTextView checkedTextView, @Nullable ColorStateList tint) {
            checkedTextView.setCheckMarkTintList(tint);
        }

        public static void setTintMode(@NonNull CheckedTextView checkedTextView, @Nullable PorterDuff.Mode tintMode) {
            checkedTextView.setCheckMarkTintMode(tintMode);
        }
    }
}
