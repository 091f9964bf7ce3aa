package app.core;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.tordevio.larkplayer.module.base.widget.crop.CropImageView;

/**
 * Image load target that shows the loaded bitmap in a CropImageView and calls onFailed when
 * loading fails.
 */
public final class CropBitmapTarget extends ImageLoadTarget {
    public final CropImageView cropImageView;
    public final Invokable onFailed;

    public CropBitmapTarget(int i, int i2, CropImageView cropImageView, Invokable onFailed) {
        super(i, i2);
        this.cropImageView = cropImageView;
        this.onFailed = onFailed;
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
    }

    @Override
    public final void onLoadFailed(Drawable drawable) {
        this.onFailed.invoke();
    }

    @Override
    public final void onResourceReady(Object obj, DataSource4 dataSource) {
        // The resource must be a Bitmap; any other type throws ClassCastException.
        Bitmap bitmap = (Bitmap) obj;
        CropImageView cropImageView = this.cropImageView;
        // Set before setImageBitmap so the view already sees the flag when the new bitmap arrives.
        cropImageView.needsInitialLayout = true;
        cropImageView.setImageBitmap(bitmap);
    }
}
