/*
 * Glide target that puts a loaded bitmap into a CropImageView at the size passed to the
 * constructor, and runs a callback when the load fails. The two ints go straight to CustomTarget
 * as the requested width and height. Clearing the load leaves the view untouched.
 */
package app.core;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import kotlin.jvm.functions.Function0;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.tordevio.larkplayer.module.base.widget.crop.CropImageView;

public final class CropBitmapTarget extends CustomTarget {
    public final CropImageView cropImageView;
    public final Function0 onFailed;

    public CropBitmapTarget(int i, int i2, CropImageView cropImageView, Function0 onFailed) {
        super(i, i2);
        this.cropImageView = cropImageView;
        this.onFailed = onFailed;
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
    }

    @Override
    public final void onLoadFailed(Drawable drawable) {
        // A failure only runs the callback; the view keeps whatever image it had.
        this.onFailed.invoke();
    }

    @Override
    public final void onResourceReady(Object obj, Transition dataSource) {
        Bitmap bitmap = (Bitmap) obj;
        CropImageView cropImageView = this.cropImageView;
        // Raised on every successful load, before the bitmap is handed over, so the view sees the
        // flag while taking the new image.
        cropImageView.needsInitialLayout = true;
        cropImageView.setImageBitmap(bitmap);
    }
}
