/*
 * Draws a gradient-filled stroke for an animation layer. The constructor configures the stroke and
 * creates three keyframe animations, for colors, start point and end point. Each is registered
 * with the layer and reports its updates back here. On each draw, a linear or radial shader is
 * picked, reused from a cache keyed by the animations' quantised progress, and handed to the
 * stroke paint before the parent draws. A gradient-color value callback can install an animation
 * whose colors replace the keyframed ones.
 */
package app.core;

import androidx.collection.LongSparseArray;
import com.airbnb.lottie.LottieProperty;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

public final class GradientLayerContent extends StrokeContent {
    /**
     * Null unless a gradient-color value callback is set; read by resolveColors.
     */
    public ColorArrayAnimation colorsOverride;
    public final BaseListHolder endPoint;
    public final BaseListHolder gradientData;
    public final int gradientType;
    public final boolean hidden;
    public final String layerName;
    public final LongSparseArray linearCache;
    public final RectF boundsRect = new RectF();
    /**
     * There is one shader cache per gradient type, keyed by computeCacheKey, and no entry is ever
     * removed here.
     */
    public final LongSparseArray radialCache = new LongSparseArray();
    public final BaseListHolder startPoint;
    public final int scaleFactor;

    public GradientLayerContent(Callback4 callback, AnimationRegistry animationRegistry, GradientStrokeInfo gradientStrokeInfo) {
        super(callback, animationRegistry, capFor(gradientStrokeInfo.capType), joinFor(gradientStrokeInfo.joinType), gradientStrokeInfo.miterLimit, gradientStrokeInfo.opacity, gradientStrokeInfo.width, gradientStrokeInfo.lineDashPattern, gradientStrokeInfo.dashOffset);
        this.linearCache = new LongSparseArray();
        this.layerName = gradientStrokeInfo.name;
        this.gradientType = gradientStrokeInfo.gradientType;
        this.hidden = gradientStrokeInfo.hidden;
        // Number of quantisation steps: the duration divided by 32, truncated. A duration of 1000
        // gives 31. Below 32 it is 0, which makes every cache key 17.
        this.scaleFactor = (int) (callback.getComposition().getDuration() / 32.0f);
        PathData colorAnimation = gradientStrokeInfo.gradientColor.createAnimation();
        this.gradientData = (BaseListHolder) colorAnimation;
        colorAnimation.addUpdateListener(this);
        animationRegistry.addAnimation(colorAnimation);
        PathData startAnimation = gradientStrokeInfo.startPoint.createAnimation();
        this.startPoint = (BaseListHolder) startAnimation;
        startAnimation.addUpdateListener(this);
        animationRegistry.addAnimation(startAnimation);
        PathData endAnimation = gradientStrokeInfo.endPoint.createAnimation();
        this.endPoint = (BaseListHolder) endAnimation;
        endAnimation.addUpdateListener(this);
        animationRegistry.addAnimation(endAnimation);
    }

    /**
     * Maps the one-based cap type: 1 gives BUTT, 2 gives ROUND, and any other nonzero value gives
     * SQUARE. A value of 0 throws NullPointerException through throw null.
     */
    private static Paint.Cap capFor(int capType) {
        if (capType == 0) {
            throw null;
        }
        int index = capType - 1;
        if (index == 0) {
            return Paint.Cap.BUTT;
        }
        if (index != 1) {
            return Paint.Cap.SQUARE;
        }
        return Paint.Cap.ROUND;
    }

    /**
     * 1 gives MITER, 2 gives ROUND, 3 gives BEVEL, and any other nonzero value gives null. A value
     * of 0 throws NullPointerException.
     */
    private static Paint.Join joinFor(int joinType) {
        if (joinType == 0) {
            throw null;
        }
        int index = joinType - 1;
        if (index == 0) {
            return Paint.Join.MITER;
        }
        if (index != 1) {
            return index != 2 ? null : Paint.Join.BEVEL;
        }
        return Paint.Join.ROUND;
    }

    /**
     * Scales each progress by scaleFactor, rounds it, and folds the three into the hash; a zero
     * rounded value leaves the hash unchanged instead of multiplying it. Example with scaleFactor
     * 31, start and end progress at 0.5 and color progress at 0: start and end both round to 16,
     * giving 17*31*16 = 8432, then 8432*31*16 = 4182272.
     */
    public int computeCacheKey() {
        int round = Math.round(this.startPoint.progress * this.scaleFactor);
        int round2 = Math.round(this.endPoint.progress * this.scaleFactor);
        int round3 = Math.round(this.gradientData.progress * this.scaleFactor);
        int hash = 17;
        if (round != 0) {
            hash = 17 * 31 * round;
        }
        if (round2 != 0) {
            hash = hash * 31 * round2;
        }
        return round3 != 0 ? hash * 31 * round3 : hash;
    }

    @Override
    public void addValueCallback(AttrResolver callback, Object property) {
        super.addValueCallback(callback, property);
        // Other properties go only to the parent. For gradient color, the previous override is
        // unregistered first so that two overrides never stay registered at once.
        if (property == LottieProperty.GRADIENT_COLOR) {
            ColorArrayAnimation colorArrayAnimation = this.colorsOverride;
            AnimationRegistry animationRegistry = this.layer;
            if (colorArrayAnimation != null) {
                animationRegistry.removeAnimation(colorArrayAnimation);
            }
            // A null callback just clears the override, so colors fall back to the keyframes.
            if (callback == null) {
                this.colorsOverride = null;
                return;
            }
            ColorArrayAnimation newAnimation = new ColorArrayAnimation(callback, null);
            this.colorsOverride = newAnimation;
            newAnimation.addUpdateListener(this);
            animationRegistry.addAnimation(this.colorsOverride);
        }
    }

    @Override
    public String getName() {
        return this.layerName;
    }

    /**
     * Without an override, returns the input unchanged. With one, copies the override colors into
     * the given array when the lengths match, writing over the gradient's own array. Otherwise it
     * copies them into a new array sized to the override.
     */
    public int[] resolveColors(int[] colors) {
        ColorArrayAnimation colorArrayAnimation = this.colorsOverride;
        if (colorArrayAnimation != null) {
            Integer[] overrideColors = (Integer[]) colorArrayAnimation.getValue();
            int index = 0;
            if (colors.length == overrideColors.length) {
                while (index < colors.length) {
                    colors[index] = overrideColors[index];
                    index++;
                }
            } else {
                colors = new int[overrideColors.length];
                while (index < overrideColors.length) {
                    colors[index] = overrideColors[index];
                    index++;
                }
            }
        }
        return colors;
    }

    @Override
    public void drawOnCanvas(Canvas canvas, Matrix matrix, int alpha) {
        if (this.hidden) {
            return;
        }
        // Bounds are refreshed on every visible draw, before the shader path is chosen.
        applyBounds(this.boundsRect, matrix, false);
        Shader shader;
        // Type 1 is drawn linear; every other value is drawn radial.
        if (this.gradientType == 1) {
            long cacheKey = computeCacheKey();
            LongSparseArray linearCache = this.linearCache;
            shader = (LinearGradient) linearCache.get(cacheKey, null);
            // On a cache hit nothing is re-read, so the shader keeps the points and colors from
            // when it was cached.
            if (shader == null) {
                PointF startPoint = (PointF) this.startPoint.getValue();
                PointF endPoint = (PointF) this.endPoint.getValue();
                ColorGradient colorGradient = (ColorGradient) this.gradientData.getValue();
                shader = new LinearGradient(startPoint.x, startPoint.y, endPoint.x, endPoint.y, resolveColors(colorGradient.colors), colorGradient.offsets, Shader.TileMode.CLAMP);
                linearCache.put(cacheKey, shader);
            }
        } else {
            long cacheKey = computeCacheKey();
            LongSparseArray radialCache = this.radialCache;
            shader = (RadialGradient) radialCache.get(cacheKey, null);
            if (shader == null) {
                PointF startPoint = (PointF) this.startPoint.getValue();
                PointF endPoint = (PointF) this.endPoint.getValue();
                ColorGradient colorGradient = (ColorGradient) this.gradientData.getValue();
                int[] resolvedColors = resolveColors(colorGradient.colors);
                float[] positions = colorGradient.offsets;
                float x = startPoint.x;
                float y = startPoint.y;
                // The radius is the distance from start to end: a start of (0,0) and an end of
                // (3,4) give a radius of 5.
                shader = new RadialGradient(x, y, (float) Math.hypot(endPoint.x - x, endPoint.y - y), resolvedColors, positions, Shader.TileMode.CLAMP);
                radialCache.put(cacheKey, shader);
            }
        }
        // The local matrix is set on every draw, including for cached shaders, because one shader
        // is reused under different matrices.
        shader.setLocalMatrix(matrix);
        this.strokePaint.setShader(shader);
        super.drawOnCanvas(canvas, matrix, alpha);
    }
}
