/*
 * Keeps five keyframe animations that describe a drop shadow and turns their current values into a
 * shadow layer on a Paint. The constructor builds each animation from the effect, makes this
 * object its update listener and registers it with the layer. When release is called, the shadow
 * is marked stale and the call is forwarded to the listener. applyTo recomputes the shadow only
 * while it is stale, so it can be called on every draw without repeating the trigonometry. The
 * setters replace the value source of one animation each.
 */
package app.core;

import android.graphics.Color;
import android.graphics.Paint;

/**
 * The animated drop shadow of a content: its colour, opacity, direction, distance and radius,
 * registered with the layer. A change marks the shadow stale and tells the content.
 */
public final class DropShadowAnimation implements Releasable2 {
    public final Releasable2 listener;
    public final IntegerKeyframeAnimation color;
    public final Keyframe3 opacity;
    public final Keyframe3 direction;
    public final Keyframe3 distance;
    public final Keyframe3 radius;
    /**
     * Starts true so the first applyTo call always sets a shadow layer, even before any animation
     * has updated.
     */
    public boolean dirty = true;

    public DropShadowAnimation(Releasable2 listener, AnimationRegistry layer, TextProvider effect) {
        this.listener = listener;
        this.color = new IntegerKeyframeAnimation(effect.color.getKeyframes());
        this.opacity = (Keyframe3) effect.opacity.createQuery();
        this.direction = (Keyframe3) effect.direction.createQuery();
        this.distance = (Keyframe3) effect.distance.createQuery();
        this.radius = (Keyframe3) effect.radius.createQuery();
        // All five go through the same loop, so each one both notifies this object of changes and
        // is advanced by the layer.
        PathData[] animations = {this.color, this.opacity, this.direction, this.distance, this.radius};
        for (PathData animation : animations) {
            animation.addUpdateListener(this);
            layer.addAnimation(animation);
        }
    }

    @Override
    public final void release() {
        this.dirty = true;
        this.listener.release();
    }

    /** Sets the shadow layer on the paint when a value changed since the last time. */
    public final void applyTo(Paint paint) {
        if (!this.dirty) {
            return;
        }
        // Cleared before the values are read, so a change arriving during this call marks the
        // shadow stale again for the next draw.
        this.dirty = false;
        // The direction is in degrees, clockwise from straight up. For 0 degrees, x = sin(0)·d = 0
        // and y = cos(π)·d = -d, so the shadow sits directly above. For 90 degrees, x = d and y ≈
        // 0, so it sits to the right.
        double directionRad = Math.toRadians(((Float) this.direction.getValue()).floatValue());
        float distance = (Float) this.distance.getValue();
        float x = (float) Math.sin(directionRad) * distance;
        float y = (float) Math.cos(directionRad + Math.PI) * distance;
        int baseColor = this.color.getCurrentValue();
        // The opacity is rounded to an int alpha. Only the red, green and blue channels of the
        // animated colour are kept, so the colour's own alpha is replaced by this value.
        int alpha = Math.round((Float) this.opacity.getValue());
        int shadowColor = Color.argb(alpha, Color.red(baseColor), Color.green(baseColor), Color.blue(baseColor));
        paint.setShadowLayer((Float) this.radius.getValue(), x, y, shadowColor);
    }

    /**
     * Each of these setters hands one animation a callback that supplies its value, replacing what
     * its keyframes would give.
     */
    public final void setColorCallback(AttrResolver callback) {
        this.color.setValueCallback(callback);
    }

    public final void setOpacityCallback(AttrResolver callback) {
        this.opacity.setValueCallback(callback);
    }

    public final void setDirectionCallback(AttrResolver callback) {
        this.direction.setValueCallback(callback);
    }

    public final void setDistanceCallback(AttrResolver callback) {
        this.distance.setValueCallback(callback);
    }

    public final void setRadiusCallback(AttrResolver callback) {
        this.radius.setValueCallback(callback);
    }
}
