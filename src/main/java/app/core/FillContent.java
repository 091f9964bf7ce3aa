/*
 * Draws a Lottie shape fill: every path collected from sibling contents is combined and filled
 * with an animated color and opacity, plus an optional blur, drop shadow and color filter. The
 * constructor creates the keyframe animations, registers them with the layer and adds itself as
 * their update listener, so each value change reaches release() and invalidates the drawable.
 * setContents must run before drawing to supply the paths. applyBounds and drawOnCanvas both
 * rebuild the one shared Path from those paths under the given matrix. addValueCallback swaps or
 * overrides individual animations at runtime.
 */
package app.core;

import com.airbnb.lottie.model.KeyPath;
import androidx.core.graphics.BlendModeCompat;

import com.airbnb.lottie.LottieProperty;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public final class FillContent implements CanvasLayer, Releasable2, CombinedInterface {
    public DropShadowAnimation dropShadowContent;
    public PathData blurContent;
    public final Path path;
    public final boolean hidden;
    public final String name;
    /**
     * The blur radius last applied to the paint, so the mask filter is rebuilt only when the
     * radius changes.
     */
    public float lastBlurRadius;
    public final Callback4 lottieDrawable;
    public final PathData opacityContent;
    public final AlphaXferPaint paint;
    public final PathData colorContent;
    public final AnimationRegistry layer;
    /**
     * PathContent items gathered by setContents, combined afresh into path on every draw and
     * bounds query.
     */
    public final ArrayList paths;
    public ColorArrayAnimation colorFilterContent;

    public FillContent(Callback4 drawable, AnimationRegistry animationRegistry, ShapeFill shapeFill) {
        this.path = new Path();
        this.paint = new AlphaXferPaint(1);
        this.paths = new ArrayList();
        this.layer = animationRegistry;
        this.name = shapeFill.name;
        this.hidden = shapeFill.hidden;
        this.lottieDrawable = drawable;
        if (animationRegistry.getBlurEffect() != null) {
            PathData blurAnimation = animationRegistry.getBlurEffect().getBlurriness().createAnimation();
            this.blurContent = blurAnimation;
            blurAnimation.addUpdateListener(this);
            animationRegistry.addAnimation(this.blurContent);
        }
        if (animationRegistry.getDropShadowEffect() != null) {
            this.dropShadowContent = new DropShadowAnimation(this, animationRegistry, animationRegistry.getDropShadowEffect());
        }
        AnimatableProperty color = shapeFill.color;
        // The color and opacity animations, the blend mode and the fill type are set up only when
        // both color and opacity are present; otherwise both animation fields are left null.
        if (color != null && shapeFill.opacity != null) {
            BlendModeCompat blendModeColor = null;
            // The layer's blend mode ordinal maps to a paint blend mode: 2 to SCREEN, 3 to
            // OVERLAY, 4 to DARKEN, 5 to LIGHTEN and 16 to PLUS. Any other ordinal passes null to
            // applyBlendMode.
            int blendType = Arrays2.ordinalOf(animationRegistry.layerModel.blendMode);
            if (blendType != 2) {
                if (blendType != 3) {
                    if (blendType != 4) {
                        if (blendType != 5) {
                            if (blendType == 16) {
                                blendModeColor = BlendModeCompat.PLUS;
                            }
                        } else {
                            blendModeColor = BlendModeCompat.LIGHTEN;
                        }
                    } else {
                        blendModeColor = BlendModeCompat.DARKEN;
                    }
                } else {
                    blendModeColor = BlendModeCompat.OVERLAY;
                }
            } else {
                blendModeColor = BlendModeCompat.SCREEN;
            }
            AlphaXferPaint alphaXferPaint = this.paint;
            PaintCompat.applyBlendMode(alphaXferPaint, blendModeColor);
            this.path.setFillType(shapeFill.fillType);
            PathData colorAnimation = color.createAnimation();
            this.colorContent = colorAnimation;
            colorAnimation.addUpdateListener(this);
            animationRegistry.addAnimation(colorAnimation);
            PathData opacityAnimation = shapeFill.opacity.createAnimation();
            this.opacityContent = opacityAnimation;
            opacityAnimation.addUpdateListener(this);
            animationRegistry.addAnimation(opacityAnimation);
            return;
        }
        this.colorContent = null;
        this.opacityContent = null;
    }

    @Override
    public final void applyBounds(RectF rectF, Matrix matrix, boolean applyParents) {
        Path path = this.path;
        path.reset();
        for (int i = 0; i < this.paths.size(); i++) {
            path.addPath(((PathContent) this.paths.get(i)).getPath(), matrix);
        }
        path.computeBounds(rectF, false);
        // The computed bounds are grown by one unit on every side, so a path spanning 10,10 to
        // 50,50 reports 9,9 to 51,51.
        rectF.set(rectF.left - 1.0f, rectF.top - 1.0f, rectF.right + 1.0f, rectF.bottom + 1.0f);
    }

    @Override
    public final void drawOnCanvas(Canvas canvas, Matrix matrix, int parentAlpha) {
        if (this.hidden) {
            return;
        }
        int color = ((IntegerKeyframeAnimation) this.colorContent).getCurrentValue();
        PointF pointF = FloatLerp.tempPoint;
        int index = 0;
        // Alpha combines parent alpha with opacity as a percentage, clamped to 0..255 and moved
        // into the top byte. With parentAlpha 255 and opacity 50, (1.0 * 50 / 100) * 255 = 127.5,
        // which truncates to 127. The low 24 bits of the animated color supply RGB, so any alpha
        // in the color value is discarded.
        int alpha = Math.max(0, Math.min(255, (int) ((((parentAlpha / 255.0f) * ((Integer) this.opacityContent.getValue()).intValue()) / 100.0f) * 255.0f))) << 24;
        int rgb = color & 16777215;
        AlphaXferPaint alphaXferPaint = this.paint;
        alphaXferPaint.setColor(alpha | rgb);
        ColorArrayAnimation colorFilterAnimation = this.colorFilterContent;
        if (colorFilterAnimation != null) {
            alphaXferPaint.setColorFilter((ColorFilter) colorFilterAnimation.getValue());
        }
        if (this.blurContent != null) {
            float blurRadius = ((Float) this.blurContent.getValue()).floatValue();
            // A zero radius removes the mask filter, and an unchanged radius keeps the filter
            // already on the paint.
            if (blurRadius == 0.0f) {
                alphaXferPaint.setMaskFilter(null);
            } else if (blurRadius != this.lastBlurRadius) {
                // The layer caches one mask filter for the last radius it was built with
                AnimationRegistry baseLayer = this.layer;
                BlurMaskFilter blurMaskFilter;
                if (baseLayer.blurMaskFilterRadius == blurRadius) {
                    blurMaskFilter = baseLayer.blurMaskFilter;
                } else {
                    // The layer's cached filter is reused when its radius matches. Otherwise a new
                    // filter is built with half the radius (radius 10 gives 5) and stored on the
                    // layer for other contents.
                    blurMaskFilter = new BlurMaskFilter(blurRadius / 2.0f, BlurMaskFilter.Blur.NORMAL);
                    baseLayer.blurMaskFilter = blurMaskFilter;
                    baseLayer.blurMaskFilterRadius = blurRadius;
                }
                alphaXferPaint.setMaskFilter(blurMaskFilter);
            }
            // Recorded even when zero, so a later nonzero radius always differs and rebuilds the
            // filter.
            this.lastBlurRadius = blurRadius;
        }
        DropShadowAnimation dropShadowAnimation = this.dropShadowContent;
        if (dropShadowAnimation != null) {
            dropShadowAnimation.applyTo(alphaXferPaint);
        }
        Path path = this.path;
        path.reset();
        // Every collected path is added under the matrix, and then a single drawPath fills the
        // union with the configured paint.
        while (true) {
            int current = index;
            if (current < this.paths.size()) {
                path.addPath(((PathContent) this.paths.get(current)).getPath(), matrix);
                index = current + 1;
            } else {
                canvas.drawPath(path, alphaXferPaint);
                return;
            }
        }
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final void release() {
        // Called as the update listener of every registered animation, so any animated value
        // change asks the drawable to redraw.
        this.lottieDrawable.invalidateSelf();
    }

    @Override
    public final void setContents(List contentsBefore, List contentsAfter) {
        // Only the contents after this fill are considered, and only PathContent items are kept.
        // The list is never cleared here, so repeated calls append again.
        for (int i = 0; i < contentsAfter.size(); i++) {
            ContentItem content = (ContentItem) contentsAfter.get(i);
            if (content instanceof PathContent) {
                this.paths.add((PathContent) content);
            }
        }
    }

    @Override
    public final void addValueCallback(AttrResolver callback, Object property) {
        // Properties are matched by identity against LottieProperty constants.
        if (property == LottieProperty.COLOR) {
            this.colorContent.setValueCallback(callback);
            return;
        }
        if (property == LottieProperty.OPACITY) {
            this.opacityContent.setValueCallback(callback);
            return;
        }
        // Any previous color-filter animation is removed from the layer first. A null callback
        // simply leaves no filter animation, while a non-null one is wrapped, listened to and
        // registered.
        ColorFilter colorFilter = LottieProperty.COLOR_FILTER;
        AnimationRegistry animationRegistry = this.layer;
        if (property == colorFilter) {
            ColorArrayAnimation oldColorFilterAnimation = this.colorFilterContent;
            if (oldColorFilterAnimation != null) {
                animationRegistry.removeAnimation(oldColorFilterAnimation);
            }
            if (callback == null) {
                this.colorFilterContent = null;
                return;
            }
            ColorArrayAnimation colorFilterAnimation = new ColorArrayAnimation(callback);
            this.colorFilterContent = colorFilterAnimation;
            colorFilterAnimation.addUpdateListener(this);
            animationRegistry.addAnimation(this.colorFilterContent);
            return;
        }
        // An existing blur animation just takes the callback. Without one, a callback-driven
        // animation is created and registered, so a blur can be added to a fill whose layer has no
        // blur effect.
        if (property == LottieProperty.BLUR_RADIUS) {
            PathData blurAnimation = this.blurContent;
            if (blurAnimation != null) {
                blurAnimation.setValueCallback(callback);
                return;
            }
            ColorArrayAnimation newBlurAnimation = new ColorArrayAnimation(callback);
            this.blurContent = newBlurAnimation;
            newBlurAnimation.addUpdateListener(this);
            animationRegistry.addAnimation(this.blurContent);
            return;
        }
        // The drop-shadow properties apply only when the layer has a drop-shadow effect; otherwise
        // they, like any unmatched property, are ignored.
        Integer dropShadowColor = LottieProperty.DROP_SHADOW_COLOR;
        DropShadowAnimation dropShadowAnimation = this.dropShadowContent;
        if (property == dropShadowColor && dropShadowAnimation != null) {
            dropShadowAnimation.setColorCallback(callback);
            return;
        }
        if (property == LottieProperty.DROP_SHADOW_OPACITY && dropShadowAnimation != null) {
            dropShadowAnimation.setOpacityCallback(callback);
            return;
        }
        if (property == LottieProperty.DROP_SHADOW_DIRECTION && dropShadowAnimation != null) {
            dropShadowAnimation.setDirectionCallback(callback);
        } else if (property == LottieProperty.DROP_SHADOW_DISTANCE && dropShadowAnimation != null) {
            dropShadowAnimation.setDistanceCallback(callback);
        } else {
            if (property != LottieProperty.DROP_SHADOW_RADIUS || dropShadowAnimation == null) {
                return;
            }
            dropShadowAnimation.setRadiusCallback(callback);
        }
    }

    @Override
    public final void resolveKeyPath(KeyPath keyPath, int depth, ArrayList accumulator, KeyPath currentPartialKeyPath) {
        FloatLerp.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }
}
