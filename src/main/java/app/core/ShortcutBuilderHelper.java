/*
 * Static pass-throughs to the ShortcutInfo.Builder constructor and its setters, plus one method
 * that assigns EditorInfo.contentMimeTypes. Each setter changes the builder it is given and
 * returns nothing, so callers keep their own builder and call build on it; init does nothing.
 * ShortcutInfo and contentMimeTypes exist only from Android API 25, so callers on older devices
 * must not reach these methods.
 */
package app.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ShortcutInfo;
import android.graphics.drawable.Icon;
import android.os.PersistableBundle;
import android.view.inputmethod.EditorInfo;

import java.util.Set;

public abstract class ShortcutBuilderHelper {
    public static ShortcutInfo.Builder newShortcutBuilder(Context context, String str) {
        return new ShortcutInfo.Builder(context, str);
    }

    public static void init() {
    }

    public static void setActivity(ShortcutInfo.Builder builder, ComponentName componentName) {
        builder.setActivity(componentName);
    }

    public static void setCategories(ShortcutInfo.Builder builder, Set set) {
        builder.setCategories(set);
    }

    public static void setContentMimeTypes(EditorInfo editorInfo, String[] strArr) {
        // The array is stored as given, not copied, so later changes to its elements show in the
        // EditorInfo.
        editorInfo.contentMimeTypes = strArr;
    }

    public static void setDisabledMessage(ShortcutInfo.Builder builder, CharSequence charSequence) {
        builder.setDisabledMessage(charSequence);
    }

    public static void setExtras(ShortcutInfo.Builder builder, PersistableBundle persistableBundle) {
        builder.setExtras(persistableBundle);
    }

    public static void setIcon(ShortcutInfo.Builder builder, Icon icon) {
        builder.setIcon(icon);
    }

    public static void setLongLabel(ShortcutInfo.Builder builder, CharSequence charSequence) {
        builder.setLongLabel(charSequence);
    }

    public static void setRank(ShortcutInfo.Builder builder, int i) {
        builder.setRank(i);
    }
}
