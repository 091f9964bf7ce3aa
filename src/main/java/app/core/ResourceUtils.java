/*
 * Static helpers that look up a color state list or a drawable by resource id for a context.
 * Colors come through ContextCompat and drawables through AppCompat's drawable manager; the class
 * is abstract and has no instance members.
 */
package app.core;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

public abstract class ResourceUtils {
    public static ColorStateList getColorStateList(@NonNull Context context, @ColorRes int color) {
        return ContextCompat.getColorStateList(context, color);
    }

    /**
     * Uses AppCompatDrawableManager's shared instance rather than ContextCompat. The result can be null.
     */
    @Nullable
    public static Drawable getDrawable(@NonNull Context context, @DrawableRes int drawable) {
        return androidx.appcompat.widget.AppCompatDrawableManager.get().getDrawable(context, drawable);
    }
}
