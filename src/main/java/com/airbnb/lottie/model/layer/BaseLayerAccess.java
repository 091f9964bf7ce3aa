package com.airbnb.lottie.model.layer;

import android.graphics.Canvas;
import android.graphics.Matrix;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.keyframe.TransformKeyframeAnimation;

/**
 * Opens lottie's BaseLayer, whose constructor, drawing step, bounds matrix and transform the
 * library keeps package-private, and its Layer's solid size and colour, to layers outside this
 * package: they draw in drawLayerContent.
 */
public abstract class BaseLayerAccess extends BaseLayer {
    /** The layer's bounds matrix. */
    public final Matrix boundsMatrix;
    /** The layer's transform. */
    public final TransformKeyframeAnimation transform;

    protected BaseLayerAccess(LottieDrawable lottieDrawable, Layer layerModel) {
        super(lottieDrawable, layerModel);
        this.boundsMatrix = super.boundsMatrix;
        this.transform = super.transform;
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
        drawLayerContent(canvas, parentMatrix, parentAlpha);
    }

    public abstract void drawLayerContent(Canvas canvas, Matrix parentMatrix, int parentAlpha);
}
