/*
 * Process-wide state for the floating player window: one shared set of window layout params,
 * configured once when the class loads, and the display's real size, worked out on first use
 * through the application context.
 */
package app.core;

import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.Build;
import android.view.Gravity;
import android.view.WindowManager;

import com.tordevio.larkplayer.app.LarkPlayerApplication;

import kotlin.Lazy;
import kotlin.LazyKt;

/** The floating player's window: its layout params over other apps and the screen size it may fill. */
public final class FloatPlayerState {
    public static final FloatPlayerState INSTANCE = new FloatPlayerState();
    public static final LarkPlayerApplication appContext = LarkPlayerApplication.getAppContext();
    public static final WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
    /**
     * Measured on first access and then cached, so the Point reflects the display orientation at
     * that moment.
     */
    public static final Lazy screenSizeLazy = LazyKt.lazy(() -> {
        Point size = new Point();
        WindowManager windowManager = (WindowManager) appContext.getSystemService("window");
        windowManager.getDefaultDisplay().getRealSize(size);
        return size;
    });

    static {
        // API 26 and later need TYPE_APPLICATION_OVERLAY for a window over other apps; older
        // releases use TYPE_PHONE.
        layoutParams.type = Build.VERSION.SDK_INT >= 26
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        layoutParams.format = PixelFormat.TRANSLUCENT;
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        layoutParams.gravity = Gravity.TOP | Gravity.START;
    }

    private FloatPlayerState() {
    }
}
