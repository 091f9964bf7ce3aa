package app.core;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Screen size in pixels. checkSize records once whether the display reports itself wider than
 * tall, so a caller can take the width where it means the long side.
 */
public final class ScreenUtil {
    public static boolean sizeChecked;
    public static boolean sizeSwapped;

    private ScreenUtil() {
    }

    public static void checkSize() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        sizeSwapped = metrics.widthPixels > metrics.heightPixels;
        sizeChecked = true;
    }

    public static int getScreenWidth(Context context) {
        return AppUtils2.getScreenWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return AppUtils2.getScreenHeight(context);
    }
}
