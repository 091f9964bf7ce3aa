/*
 * Wraps a platform PointerIcon behind a version check, so below API 24 callers get a wrapper
 * holding null and the PointerIcon API is never called. getSystemIcon is the only way to build an
 * instance here, and getIcon returns the wrapped object typed as Object. Api24Impl keeps the
 * direct platform calls in a separate nested class marked DoNotInline, so they stay out of code
 * that runs on older versions.
 */
package app.core;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.PointerIcon;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.RestrictTo;

public final class PointerIconCompat {
    private final PointerIcon pointerIcon;

    private PointerIconCompat(PointerIcon pointerIcon) {
        this.pointerIcon = pointerIcon;
    }

    /**
     * The int is a system pointer type passed straight to PointerIcon.getSystemIcon; below API 24
     * it is ignored and the wrapper holds null.
     */
    @NonNull
    public static PointerIconCompat getSystemIcon(@NonNull Context context, int i) {
        if (Build.VERSION.SDK_INT >= 24) {
            PointerIcon systemIcon = Api24Impl.getSystemIcon(context, i);
            PointerIconCompat compat = new PointerIconCompat(systemIcon);
            return compat;
        }
        PointerIconCompat emptyCompat = new PointerIconCompat(null);
        return emptyCompat;
    }

    /**
     * Typed as Object, so callers need not reference PointerIcon on older API levels; the result
     * may be null.
     */
    @Nullable
    @RestrictTo({RestrictTo.Scope.LIBRARY_GROUP_PREFIX})
    public Object getIcon() {
        return pointerIcon;
    }

    @RequiresApi(24)
    public static abstract class Api24Impl {
        @DoNotInline
        public static PointerIcon createPointerIcon(Bitmap bitmap, float f, float f2) {
            PointerIcon create = PointerIcon.create(bitmap, f, f2);
            return create;
        }

        @DoNotInline
        public static PointerIcon getSystemIcon(Context context, int i) {
            PointerIcon systemIcon = PointerIcon.getSystemIcon(context, i);
            return systemIcon;
        }

        @DoNotInline
        public static PointerIcon load(Resources resources, int i) {
            PointerIcon load = PointerIcon.load(resources, i);
            return load;
        }
    }
}
