package app.core;

import android.graphics.Bitmap;
import android.widget.ImageView;

public final class BitmapImageTarget extends ImageViewHolder {
    public BitmapImageTarget(ImageView imageView) {
        super(imageView);
    }

    /**
     * Expects a Bitmap. Any other payload throws ClassCastException before the view is touched.
     */
    @Override
    public final void bind(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        ((ImageView) this.view).setImageBitmap(bitmap);
    }
}
