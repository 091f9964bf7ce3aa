package app.core;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;

/**
 * Draws an icon with the area of its mask filled in one colour.
 */
public final class BitmapTinter {

    private BitmapTinter() {
    }

    /**
     * The icon with the mask drawn over it in color, stretched to the icon's size. Null when the
     * icon can't be decoded; the plain icon when the mask can't.
     */
    public static Bitmap createMasked(Context context, int iconRes, int maskRes, int color) {
        Resources resources = context.getResources();
        Bitmap icon = BitmapFactory.decodeResource(resources, iconRes);
        if (icon == null) {
            return null;
        }
        Bitmap mask = BitmapFactory.decodeResource(resources, maskRes);
        if (mask == null) {
            return icon;
        }
        Bitmap result = Bitmap.createBitmap(icon.getWidth(), icon.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(icon, 0f, 0f, null);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(mask, null, new Rect(0, 0, icon.getWidth(), icon.getHeight()), paint);
        return result;
    }
}
