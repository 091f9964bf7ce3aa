/*
 * A cache whose entries are weighed by each Bitmap value's allocation size, as reported by
 * BitmapUtils; the key plays no part in the weight.
 */
package app.core;

import android.graphics.Bitmap;

public final class BitmapWeigher extends ErrorCodeBase {

    @Override
    public final int sizeOf(Object imageKey, Object value) {
        Bitmap image = (Bitmap) value;
        return BitmapUtils.getAllocationSize(image);
    }

    public BitmapWeigher(int maxSize) {
        super(maxSize);
    }
}
