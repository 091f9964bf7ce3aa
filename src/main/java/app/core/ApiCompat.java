/*
 * Static helpers that store an "extraLongLived" boolean in a PersistableBundle and make an
 * accessibility node traverse after a given view.
 */
package app.core;

import android.os.PersistableBundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

public abstract class ApiCompat {
    public static void setExtraLongLived(PersistableBundle persistableBundle, boolean z) {
        persistableBundle.putBoolean("extraLongLived", z);
    }

    public static void setTraversalAfter(View view, AccessibilityNodeInfo accessibilityNodeInfo) {
        accessibilityNodeInfo.setTraversalAfter(view);
    }
}
