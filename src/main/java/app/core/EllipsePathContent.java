/*
 * Builds and caches an animated ellipse outline for a Lottie shape. Size and position come from
 * two animation channels that are registered with the animation registry. This object listens to
 * both channels and to any collected trim paths, and a notification makes release mark the cached
 * path stale and ask the callback to redraw. getPath rebuilds only when the cache is stale: it
 * draws four cubic Bezier quarters around the origin, shifts them to the animated position and
 * applies the trims. addValueCallback lets callers override the size or position values.
 */
package app.core;

import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.LottieProperty;
import android.graphics.Path;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public final class EllipsePathContent implements PathProvider, Releasable2, CombinedInterface {
    public final Callback4 callback;
    /**
     * False means getPath must rebuild. Each rebuild sets it and release clears it.
     */
    public boolean isPathValid;
    public final String name;
    public final Path path;
    /**
     * Holds the trim paths collected in setContents, which are applied on each rebuild.
     */
    public final TrimPathCollection pathsCache;
    public final PointAnimationChannel sizeAnimation;
    public final EllipseShape ellipse;
    public final AnimationChannel positionAnimation;

    public EllipsePathContent(Callback4 callback4, AnimationRegistry animationRegistry, EllipseShape ellipseShape) {
        this.path = new Path();
        this.pathsCache = new TrimPathCollection(0);
        this.name = ellipseShape.name;
        this.callback = callback4;
        AnimationChannel sizeChannel = ellipseShape.size.createAnimation();
        // The size channel must be a PointAnimationChannel, otherwise this cast fails during
        // construction.
        this.sizeAnimation = (PointAnimationChannel) sizeChannel;
        AnimationChannel positionChannel = ellipseShape.position.createAnimation();
        this.positionAnimation = positionChannel;
        this.ellipse = ellipseShape;
        animationRegistry.addAnimation(sizeChannel);
        animationRegistry.addAnimation(positionChannel);
        // Listening on both channels makes any change in size or position invalidate the cached
        // path.
        sizeChannel.addListener(this);
        positionChannel.addListener(this);
    }

    @Override
    public final void release() {
        this.isPathValid = false;
        this.callback.invalidateSelf();
    }

    @Override
    public final void setContents(List list, List list2) {
        // Only the first list is read, and it is assumed to be an ArrayList.
        for (int i = 0; i < ((ArrayList) list).size(); i++) {
            ContentItem content = (ContentItem) ((ArrayList) list).get(i);
            if (content instanceof TrimPathContent) {
                TrimPathContent trimPath = (TrimPathContent) content;
                // Only trim paths of type 1 are collected; other trim types and other content are
                // ignored.
                if (trimPath.type == 1) {
                    this.pathsCache.add(trimPath);
                    trimPath.addListener(this);
                }
            }
        }
    }

    @Override
    public final void addValueCallback(AttrResolver attrResolver, Object obj) {
        // Keys are compared by identity, so only the LottieProperty constants match. Any other key
        // is ignored.
        if (obj == LottieProperty.ELLIPSE_SIZE) {
            this.sizeAnimation.setValueCallback(attrResolver);
        } else if (obj == LottieProperty.POSITION) {
            this.positionAnimation.setValueCallback(attrResolver);
        }
    }

    @Override
    public final void resolveKeyPath(KeyPath keyPath, int i, ArrayList arrayList, KeyPath keyPath2) {
        FloatLerp.resolveKeyPath(keyPath, i, arrayList, keyPath2, this);
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final Path getPath() {
        if (this.isPathValid) {
            return this.path;
        }
        this.path.reset();
        // A hidden ellipse is cached as an empty path, so it is not rebuilt until release runs.
        if (this.ellipse.hidden) {
            this.isPathValid = true;
            return this.path;
        }
        PointF pointF = (PointF) this.sizeAnimation.getValue();
        // Half the width and height are the radii. For example, size 100 by 60 gives radii 50 and
        // 30 and control offsets of about 27.6 and 16.6.
        float f = pointF.x / 2.0f;
        float f2 = pointF.y / 2.0f;
        // Control-point factor for approximating a quarter ellipse with one cubic Bezier curve.
        float f3 = f * 0.55228f;
        float f4 = 0.55228f * f2;
        this.path.reset();
        Path path2 = this.path;
        // Both directions start at the top point (0, -ry). Reversed goes left, bottom, right; the
        // other direction goes right, bottom, left. Only the winding differs.
        if (this.ellipse.reversed) {
            float f5 = -f2;
            path2.moveTo(0.0f, f5);
            Path path3 = this.path;
            float f6 = -f;
            float f7 = 0.0f - f3;
            float f8 = 0.0f - f4;
            path3.cubicTo(f7, f5, f6, f8, f6, 0.0f);
            Path path4 = this.path;
            float f9 = 0.0f + f4;
            path4.cubicTo(f6, f9, f7, f2, 0.0f, f2);
            Path path5 = this.path;
            float f10 = 0.0f + f3;
            path5.cubicTo(f10, f2, f, f9, f, 0.0f);
            this.path.cubicTo(f, f8, f10, f5, 0.0f, f5);
        } else {
            float f11 = -f2;
            path2.moveTo(0.0f, f11);
            Path path6 = this.path;
            float f12 = 0.0f + f3;
            float f13 = 0.0f - f4;
            path6.cubicTo(f12, f11, f, f13, f, 0.0f);
            Path path7 = this.path;
            float f14 = 0.0f + f4;
            path7.cubicTo(f, f14, f12, f2, 0.0f, f2);
            Path path8 = this.path;
            float f15 = 0.0f - f3;
            float f16 = -f;
            path8.cubicTo(f15, f2, f16, f14, f16, 0.0f);
            this.path.cubicTo(f16, f13, f15, f11, 0.0f, f11);
        }
        // The outline is built around the origin and then shifted, so the animated position is the
        // ellipse's centre.
        PointF pointF2 = (PointF) this.positionAnimation.getValue();
        this.path.offset(pointF2.x, pointF2.y);
        this.path.close();
        // Trims are applied to the final shifted, closed outline before it is cached.
        this.pathsCache.apply(this.path);
        this.isPathValid = true;
        return this.path;
    }
}
