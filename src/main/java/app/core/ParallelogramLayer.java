/*
 * A Lottie layer that fills the layer's solid-color rectangle. The four corners are mapped through
 * the draw matrix and joined into a path, so rotation or skew yields a parallelogram instead of an
 * axis-aligned box. Color and color-filter value callbacks registered through addValueCallback
 * replace the paint's color or filter at draw time. Clearing the color callback restores the
 * model's color.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.animation.LPaint;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ValueCallbackKeyframeAnimation;
import com.airbnb.lottie.model.layer.BaseLayerAccess;
import com.airbnb.lottie.model.layer.Layer;
import com.airbnb.lottie.value.LottieValueCallback;

public final class ParallelogramLayer extends BaseLayerAccess {
    public final LPaint paint;
    /**
     * Scratch buffer of four x,y corner pairs, refilled on each draw so no array is allocated per
     * frame.
     */
    public final float[] points;
    public final Path path;
    /**
     * Reused rectangle for bounds queries, overwritten on every call.
     */
    public final RectF bounds;
    public final Layer layer;
    public ValueCallbackKeyframeAnimation colorAnimation;
    public ValueCallbackKeyframeAnimation colorFilterAnimation;

    public ParallelogramLayer(LottieDrawable lottieDrawable, Layer layerModel) {
        super(lottieDrawable, layerModel);
        this.bounds = new RectF();
        this.paint = new LPaint();
        this.points = new float[8];
        this.path = new Path();
        this.layer = layerModel;
        // Starts transparent; drawLayerContent sets the real alpha before any drawing.
        this.paint.setAlpha(0);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(BaseLayerAccess.getSolidColor(layerModel));
    }

    /**
     * Only COLOR_FILTER and COLOR get local animations; other properties are left to the base
     * layer. A null callback removes the matching override.
     */
    @Override
    public final void addValueCallback(Object obj, LottieValueCallback callback) {
        super.addValueCallback(obj, callback);
        if (obj == LottieProperty.COLOR_FILTER) {
            if (callback == null) {
                this.colorFilterAnimation = null;
            } else {
                this.colorFilterAnimation = new ValueCallbackKeyframeAnimation(callback, null);
            }
        } else if (obj == LottieProperty.COLOR) {
            if (callback == null) {
                this.colorAnimation = null;
                this.paint.setColor(BaseLayerAccess.getSolidColor(this.layer));
            } else {
                this.colorAnimation = new ValueCallbackKeyframeAnimation(callback, null);
            }
        }
    }

    /**
     * The base result is discarded. The layer's width and height rectangle is mapped through
     * boundsMatrix, and mapRect yields the axis-aligned box around the possibly skewed shape.
     */
    @Override
    public final void getBounds(RectF rectF, Matrix matrix, boolean z) {
        super.getBounds(rectF, matrix, z);
        RectF rectF2 = this.bounds;
        Layer layer = this.layer;
        rectF2.set(0.0f, 0.0f, BaseLayerAccess.getSolidWidth(layer), BaseLayerAccess.getSolidHeight(layer));
        this.boundsMatrix.mapRect(this.bounds);
        rectF.set(this.bounds);
    }

    @Override
    public final void drawLayerContent(Canvas canvas, Matrix matrix, int i) {
        // A fully transparent model color skips drawing entirely, even if a color callback would
        // supply an opaque one.
        int alpha = Color.alpha(BaseLayerAccess.getSolidColor(this.layer));
        if (alpha == 0) {
            return;
        }
        BaseKeyframeAnimation data = this.transform.getOpacity();
        // Model alpha, layer opacity (percent, 100 when not animated) and parent alpha multiply
        // together. For example, alpha 255, opacity 50 and parent 255 give 1.0 × 0.5 × 1.0 × 255 =
        // 127.5, truncated to 127.
        int paintAlpha = (int) (alpha / 255.0f * (data == null ? 100 : ((Integer) data.getValue()).intValue()) / 100.0f
                * (i / 255.0f) * 255.0f);
        this.paint.setAlpha(paintAlpha);
        ValueCallbackKeyframeAnimation colorAnim = this.colorAnimation;
        if (colorAnim != null) {
            this.paint.setColor(((Integer) colorAnim.getValue()).intValue());
        }
        ValueCallbackKeyframeAnimation filterAnim = this.colorFilterAnimation;
        if (filterAnim != null) {
            this.paint.setColorFilter((ColorFilter) filterAnim.getValue());
        }
        // A zero result, such as opacity 0, draws nothing, but the paint changes above still
        // happen.
        if (paintAlpha > 0) {
            // Corners of the layer rectangle, mapped into canvas space.
            float[] fArr = this.points;
            Layer layer = this.layer;
            // Corners run top-left, top-right, bottom-right, bottom-left, so the path traces the
            // outline in order.
            fArr[0] = 0.0f;
            fArr[1] = 0.0f;
            float f = BaseLayerAccess.getSolidWidth(layer);
            fArr[2] = f;
            fArr[3] = 0.0f;
            fArr[4] = f;
            fArr[5] = BaseLayerAccess.getSolidHeight(layer);
            fArr[6] = 0.0f;
            fArr[7] = BaseLayerAccess.getSolidHeight(layer);
            // Mapping the points, rather than transforming the canvas, lets the path follow any
            // skew in the matrix.
            matrix.mapPoints(fArr);
            Path path = this.path;
            path.reset();
            path.moveTo(fArr[0], fArr[1]);
            path.lineTo(fArr[2], fArr[3]);
            path.lineTo(fArr[4], fArr[5]);
            path.lineTo(fArr[6], fArr[7]);
            path.lineTo(fArr[0], fArr[1]);
            path.close();
            canvas.drawPath(path, this.paint);
        }
    }
}
