package com.airbnb.lottie.model.layer;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.keyframe.TransformKeyframeAnimation;
import com.airbnb.lottie.value.LottieValueCallback;

/**
 * Opens lottie's BaseLayer, whose constructor, drawing step, bounds matrix and transform the
 * library keeps package-private, and its Layer's solid size and colour, to layers outside this
 * package: they draw in j, give their bounds in d and take value callbacks in c.
 */
public abstract class BaseLayerAccess extends BaseLayer {
    /** The layer's bounds matrix. */
    public final Matrix n;
    /** The layer's transform. */
    public final TransformKeyframeAnimation w;

    protected BaseLayerAccess(LottieDrawable lottieDrawable, Layer layerModel) {
        super(lottieDrawable, layerModel);
        this.n = boundsMatrix;
        this.w = transform;
    }

    public static int getSolidWidth(Layer layer) {
        return layer.getSolidWidth();
    }

    public static int getSolidHeight(Layer layer) {
        return layer.getSolidHeight();
    }

    public static int getSolidColor(Layer layer) {
        return layer.getSolidColor();
    }

    @Override
    final void drawLayer(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        j(canvas, parentMatrix, parentAlpha);
    }

    public abstract void j(Canvas canvas, Matrix parentMatrix, int parentAlpha);

    @Override
    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        d(outBounds, parentMatrix, applyParents);
    }

    public void d(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        super.getBounds(outBounds, parentMatrix, applyParents);
    }

    @Override
    public <T> void addValueCallback(T property, LottieValueCallback<T> callback) {
        c(callback, property);
    }

    public void c(LottieValueCallback callback, Object property) {
        super.addValueCallback(property, callback);
    }
}
