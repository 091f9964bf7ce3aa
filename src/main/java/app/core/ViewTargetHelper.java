/*
 * Resolves a target view's width or height. It prefers the layout-parameter size, then the view's
 * own size, and for wrap-content falls back to the larger screen side, which is cached in a static
 * field.
 */
package app.core;

import android.content.Context;
import android.graphics.Point;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import java.util.ArrayList;

public final class ViewTargetHelper {
    public static Integer cachedScreenSize;
    public android.view.ViewTreeObserver.OnPreDrawListener listener;
    public final ArrayList pendingListeners = new ArrayList();
    public final View target;

    public ViewTargetHelper(View target) {
        this.target = target;
    }

    public static int getScreenMaxSize(Context context) {
        if (cachedScreenSize == null) {
            WindowManager windowManager = (WindowManager) context.getSystemService("window");
            NullChecks.checkNotNull(windowManager);
            Display display = windowManager.getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            // Example: a 1080 by 2340 display caches 2340, which later calls reuse while the field
            // stays set.
            cachedScreenSize = Integer.valueOf(Math.max(size.x, size.y));
        }
        return cachedScreenSize.intValue();
    }

    /**
     * Example with padding 20: paramSize 300 gives 280; paramSize -2 with viewSize 500 gives 480.
     * If neither size stays positive, a -2 parameter on a view with no pending layout gives the
     * screen maximum; anything else gives 0.
     */
    public final int resolveSize(int viewSize, int paramSize, int padding) {
        int adjustedParamSize = paramSize - padding;
        if (adjustedParamSize > 0) {
            return adjustedParamSize;
        } else {
            int adjustedViewSize = viewSize - padding;
            if (adjustedViewSize > 0) {
                return adjustedViewSize;
            } else if (!this.target.isLayoutRequested() && paramSize == -2) {
                // WRAP_CONTENT with a settled layout: fall back to the larger screen dimension
                Log.isLoggable("ViewTarget", 4);
                return getScreenMaxSize(this.target.getContext());
            } else {
                return 0;
            }
        }
    }
}
