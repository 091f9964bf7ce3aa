/*
 * Remembers which colour attributes in a view's XML point at theme attributes and resolves them
 * again against another theme. readAttributes must run first, with the view's AttributeSet, to
 * fill a map from attribute name to attribute id. Each later applyTheme call walks that map,
 * resolves each id through colorOf, and passes the colour to the setter that matches the attribute
 * name and the view's type. The map is the only state the two share and is never cleared, so a
 * second readAttributes adds to it.
 */
package app.core;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.core.widget.TextViewCompat;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps the colour attributes that a view's XML gives as theme references ("?attr/x") and
 * applies them again from a new theme: text and hint colours, image, background and drawable
 * tints. The background itself is left to the view.
 */
public final class ViewThemeHelper {
    private final Context context;
    private final View view;
    /**
     * Maps an attribute name, such as textColor, to the theme attribute id. Entries keep the XML
     * order, and a repeated name keeps the last id.
     */
    private final LinkedHashMap<String, Integer> themeAttrs = new LinkedHashMap<>();

    public ViewThemeHelper(Context context, View view) {
        this.context = context;
        this.view = view;
    }

    public void readAttributes(AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            String value = attrs.getAttributeValue(i);
            // Only values written as '?' followed by a number are kept; a literal colour, a plain
            // reference or a one-character value is skipped.
            if (name == null || value == null || value.length() < 2 || value.charAt(0) != '?') {
                continue;
            }
            try {
                // substring(1) drops the '?', so "?123" stores 123.
                themeAttrs.put(name, Integer.parseInt(value.substring(1)));
            } catch (NumberFormatException e) {
                // a theme reference by name: nothing to re-resolve
            }
        }
    }

    public void applyTheme(Resources.Theme theme) {
        if (theme == null) {
            return;
        }
        for (Map.Entry<String, Integer> entry : themeAttrs.entrySet()) {
            // An attribute that the theme can't resolve to a colour is skipped, and the view keeps
            // its current colour.
            ColorStateList color = colorOf(theme, entry.getValue());
            if (color == null) {
                continue;
            }
            switch (entry.getKey()) {
                case "textColor":
                    if (view instanceof TextView) {
                        ((TextView) view).setTextColor(color);
                    }
                    break;
                case "textColorHint":
                    if (view instanceof TextView) {
                        ((TextView) view).setHintTextColor(color);
                    }
                    break;
                case "tint":
                    if (view instanceof ImageView) {
                        ImageViewCompat.setImageTintList((ImageView) view, color);
                    }
                    break;
                case "backgroundTint":
                    // Applied to any view, unlike the other cases, which need a TextView or an
                    // ImageView.
                    ViewCompat.setBackgroundTintList(view, color);
                    break;
                case "drawableTint":
                    if (view instanceof TextView) {
                        TextViewCompat.setCompoundDrawableTintList((TextView) view, color);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private ColorStateList colorOf(Resources.Theme theme, int attr) {
        TypedValue value = new TypedValue();
        // Passing true makes resolveAttribute follow references through to their final value.
        if (!theme.resolveAttribute(attr, value, true)) {
            return null;
        }
        // A plain colour becomes a list with a single state.
        if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return ColorStateList.valueOf(value.data);
        }
        // Otherwise the value names a resource, such as a colour selector, which is loaded with
        // the theme so that its own theme references resolve.
        if (value.resourceId != 0) {
            try {
                return ResourcesCompat.getColorStateList(context.getResources(), value.resourceId, theme);
            } catch (Resources.NotFoundException e) {
                return null;
            }
        }
        return null;
    }
}
