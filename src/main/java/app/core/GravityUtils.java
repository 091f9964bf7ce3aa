/*
 * Static pass-throughs to android.view.Gravity: applyGravity writes the child's position inside
 * parentRect into outRect, and getAbsoluteGravity turns START and END into LEFT or RIGHT for the
 * layout direction.
 */
package app.core;

import android.graphics.Rect;
import android.view.Gravity;

import androidx.annotation.NonNull;

public abstract class GravityUtils {

    public static void applyGravity(int gravity, int childWidth, int childHeight,
                                    @NonNull Rect parentRect, @NonNull Rect outRect, int layoutDirection) {
        Gravity.apply(gravity, childWidth, childHeight, parentRect, outRect, layoutDirection);
    }

    public static int getAbsoluteGravity(int gravity, int layoutDirection) {
        return Gravity.getAbsoluteGravity(gravity, layoutDirection);
    }
}
