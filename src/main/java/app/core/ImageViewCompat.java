/*
 * Sets and reads an ImageView's image tint list and tint mode through a nested helper that calls
 * the platform methods. Both setters follow the same path. They apply the value, and then, on API
 * level 21 only and only when a drawable and a tint list are both present, they push the view's
 * drawable state into a stateful drawable and reassign the drawable so the new tint is drawn.
 */
package app.core;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.ImageView;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

public abstract class ImageViewCompat {
    
    @Nullable
    public static ColorStateList getTintList(@NonNull ImageView imageView) {
        return Api21Impl.getImageTintList(imageView);
    }

    
    @Nullable
    public static PorterDuff.Mode getTintMode(@NonNull ImageView imageView) {
        return Api21Impl.getImageTintMode(imageView);
    }

    public static void setTintList(@NonNull ImageView imageView, @Nullable ColorStateList colorStateList) {
        int sdkInt = Build.VERSION.SDK_INT;
        Api21Impl.setImageTintList(imageView, colorStateList);
        // API 21 does not refresh the drawable on its own after a tint change
        if (sdkInt == 21) {
            Drawable drawable = imageView.getDrawable();
            // The refresh needs a tint list to be set, so clearing the list to null on API 21
            // returns early and leaves the drawable as it was.
            boolean hasTint = Api21Impl.getImageTintList(imageView) != null;
            if (drawable == null || !hasTint) {
                return;
            }
            // A stateful drawable gets the view's current state first, so a state-dependent tint
            // picks the color for that state.
            if (drawable.isStateful()) {
                drawable.setState(imageView.getDrawableState());
            }
            imageView.setImageDrawable(drawable);
        }
    }

    public static void setTintMode(@NonNull ImageView imageView, @Nullable PorterDuff.Mode mode) {
        int sdkInt = Build.VERSION.SDK_INT;
        Api21Impl.setImageTintMode(imageView, mode);
        if (sdkInt == 21) {
            Drawable drawable = imageView.getDrawable();
            // The mode setter also tests the tint list, not the mode, so on API 21 a new mode is
            // reapplied only when a tint list already exists.
            boolean hasTint = Api21Impl.getImageTintList(imageView) != null;
            if (drawable == null || !hasTint) {
                return;
            }
            if (drawable.isStateful()) {
                drawable.setState(imageView.getDrawableState());
            }
            imageView.setImageDrawable(drawable);
        }
    }

    
    /**
     * Each platform call sits in its own method marked DoNotInline, so it stays out of the
     * callers' bodies and the API 21 requirement applies to this class.
     */
    @RequiresApi(21)
    public abstract static class Api21Impl {
        @DoNotInline
        
        public static ColorStateList getImageTintList(ImageView imageView) {
            return imageView.getImageTintList();
        }

        @DoNotInline
        
        public static PorterDuff.Mode getImageTintMode(ImageView imageView) {
            return imageView.getImageTintMode();
        }

        @DoNotInline
        public static void setImageTintList(ImageView imageView, ColorStateList colorStateList) {
            imageView.setImageTintList(colorStateList);
        }

        @DoNotInline
        public static void setImageTintMode(ImageView imageView, PorterDuff.Mode mode) {
            imageView.setImageTintMode(mode);
        }
    }
}
