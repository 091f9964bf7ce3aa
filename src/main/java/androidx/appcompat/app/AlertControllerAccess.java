/*
 * Sits in androidx.appcompat.app so it can call AlertController's package-private static helper.
 * It forwards the three views to that helper unchanged.
 */
package androidx.appcompat.app;

import android.view.View;

/**
 * Reaches AlertController.manageScrollIndicators, which the library keeps package-private.
 */
public final class AlertControllerAccess {
    private AlertControllerAccess() {
    }

    public static void manageScrollIndicators(View view, View upIndicator, View downIndicator) {
        AlertController.manageScrollIndicators(view, upIndicator, downIndicator);
    }
}
