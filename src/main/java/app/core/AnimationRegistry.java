package app.core;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import com.airbnb.lottie.model.KeyPath;

import java.util.ArrayList;
import java.util.List;

/**
 * A layer of an animation: its model, the matrix its bounds are given in, the animations of its
 * contents and the blur filter that its contents share. Subclasses draw its contents.
 */
public abstract class AnimationRegistry {
    public final Callback4 drawable;
    public final LayerModel layerModel;
    public final Matrix boundsMatrix = new Matrix();
    public final List animations = new ArrayList();
    public BlurMaskFilter blurMaskFilter;
    public float blurMaskFilterRadius;

    public AnimationRegistry(Callback4 drawable, LayerModel layerModel) {
        this.drawable = drawable;
        this.layerModel = layerModel;
    }

    public abstract void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha);

    /** Starts the bounds empty and keeps the matrix that the contents' bounds are given in. */
    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        outBounds.set(0.0f, 0.0f, 0.0f, 0.0f);
        this.boundsMatrix.set(parentMatrix);
    }

    public abstract void resolveKeyPath(KeyPath keyPath, int depth, ArrayList accumulator, KeyPath currentPartialKeyPath);

    public void addAnimation(AnimationChannel animation) {
        if (animation != null) {
            this.animations.add(animation);
        }
    }

    public void removeAnimation(AnimationChannel animation) {
        this.animations.remove(animation);
    }

    /** The layer's blur effect, or null. */
    public FontProvider getFontProvider() {
        return this.layerModel.fontProvider;
    }

    /** The layer's drop shadow effect, or null. */
    public TextProvider getTextProvider() {
        return this.layerModel.textProvider;
    }

    public final FontProvider getBlurEffect() {
        return getFontProvider();
    }

    public final TextProvider getDropShadowEffect() {
        return getTextProvider();
    }
}
