/*
 * Turns pinch gestures into zoom steps on a CropImageView, zooming around the pinch center that
 * the view has stored.
 */
package app.core;

import android.view.ScaleGestureDetector;

import com.tordevio.larkplayer.module.base.widget.crop.CropImageView;

public final class CropScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final CropImageView cropView;

    public CropScaleListener(CropImageView cropView) {
        this.cropView = cropView;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        if (scaleGestureDetector == null) {
            NullChecks.throwParameterIsNull("detector");
            throw null;
        }
        float scaleFactor = scaleGestureDetector.getScaleFactor();
        CropImageView cropImageView = this.cropView;
        cropImageView.zoomAt(scaleFactor, cropImageView.pinchCenterX, cropImageView.pinchCenterY);
        // Returning true marks the event handled, so the detector's next scale factor is relative
        // to this step rather than accumulated.
        return true;
    }
}
