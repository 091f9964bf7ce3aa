/*
 * Wraps a TypedArray of styled attributes together with its context. When an attribute points to a
 * resource id, the drawable, color state list or font is loaded through compat helpers; otherwise
 * the getters fall back to the TypedArray's own value. The caller must call recycle when done and
 * use no getter afterwards, as with any TypedArray.
 */
package app.core;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.core.content.res.ResourcesCompat;

public final class ThemeAttributes {
    public final TypedArray attributes;
    public final Context context;
    public TypedValue typedValue;

    public ThemeAttributes(Context context2, TypedArray attribute) {
        context = context2;
        attributes = attribute;
    }

    public static ThemeAttributes obtain(Context context2, AttributeSet set, int[] attrs, int defStyleAttr) {
        // defStyleRes is 0, so only the default style attribute supplies fallback values.
        return new ThemeAttributes(context2, context2.obtainStyledAttributes(set, attrs, defStyleAttr, 0));
    }

    public final Drawable getAppCompatDrawable(int i) {
        if (!this.attributes.hasValue(i)) {
            return null;
        }
        int resourceId = this.attributes.getResourceId(i, 0);
        // A resource id of 0 means the attribute is not a resource reference; this getter then
        // returns null instead of reading an inline value.
        if (resourceId != 0) {
            return androidx.appcompat.content.res.AppCompatResources.getDrawable(this.context, resourceId);
        }
        return null;
    }

    public final boolean getBoolean(int i) {
        return this.attributes.getBoolean(i, false);
    }

    public final ColorStateList getColorStateList(int i) {
        if (this.attributes.hasValue(i)) {
            int resourceId = this.attributes.getResourceId(i, 0);
            if (resourceId != 0) {
                // Falls back to the TypedArray's own color list when the helper returns null.
                ColorStateList a = ResourceUtils.getColorStateList(this.context, resourceId);
                if (a != null) {
                    return a;
                }
            }
        }
        return this.attributes.getColorStateList(i);
    }

    public final Drawable getDrawable(int i) {
        if (this.attributes.hasValue(i)) {
            int resourceId = this.attributes.getResourceId(i, 0);
            if (resourceId != 0) {
                return ResourceUtils.getDrawable(this.context, resourceId);
            }
        }
        return this.attributes.getDrawable(i);
    }

    public final Typeface getFont(int i, int i2, ResourcesCompat.FontCallback fontCallback) {
        int resourceId = this.attributes.getResourceId(i, 0);
        if (resourceId == 0) {
            return null;
        }
        // The TypedValue is created lazily once and reused for every font lookup on this instance.
        if (this.typedValue == null) {
            this.typedValue = new TypedValue();
        }
        return ResourcesCompat.getFont(this.context, resourceId, this.typedValue, i2, fontCallback);
    }

    public final TypedValue peekTypedValue(int i) {
        return this.attributes.peekValue(i);
    }

    public final void recycle() {
        this.attributes.recycle();
    }
}
