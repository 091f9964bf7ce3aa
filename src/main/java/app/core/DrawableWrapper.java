/*
 * Forwards drawing, bounds, state, level, alpha, tint, size and opacity calls to one inner
 * drawable, so a subclass overrides only what it changes. The wrapper registers itself as the
 * inner drawable's callback. Invalidation and scheduling requests from the inner drawable are
 * therefore re-raised as the wrapper's own and reach whoever hosts the wrapper. Tint, hotspot and
 * auto-mirror calls go through DrawableCompat rather than the platform methods.
 */
package app.core;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.core.graphics.drawable.DrawableCompat;

public abstract class DrawableWrapper extends Drawable implements Drawable.Callback {
    /**
     * The delegate. Every forwarding method dereferences it without a null check, so a wrapper
     * holding null cannot be drawn or queried.
     */
    private Drawable wrapped;

    public DrawableWrapper(Drawable drawable) {
        this.setWrapped(drawable);
    }

    @Nullable
    public Drawable getWrapped() {
        return this.wrapped;
    }

    /**
     * The old drawable's callback is cleared first, so it stops invalidating this wrapper. Then
     * this wrapper becomes the new drawable's callback. Passing null leaves no delegate and no
     * registered callback.
     */
    public void setWrapped(@Nullable Drawable wrapped) {
        if (this.wrapped != null) {
            this.wrapped.setCallback(null);
        }
        this.wrapped = wrapped;
        if (wrapped != null) {
            this.wrapped.setCallback(this);
        }
    }

    public void draw(@NonNull Canvas canvas) {
        this.wrapped.draw(canvas);
    }

    /**
     * Drawable.setBounds calls this after the wrapper's bounds change, and the inner drawable is
     * given the same rectangle so it draws where the wrapper was placed.
     */
    public void onBoundsChange(Rect bounds) {
        this.wrapped.setBounds(bounds);
    }

    public int getChangingConfigurations() {
        return this.wrapped.getChangingConfigurations();
    }

    public boolean getPadding(Rect padding) {
        return this.wrapped.getPadding(padding);
    }

    public int[] getState() {
        return this.wrapped.getState();
    }

    public Drawable getCurrent() {
        return this.wrapped.getCurrent();
    }

    @Override
    public void setAlpha(int alpha) {
        this.wrapped.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.wrapped.setColorFilter(colorFilter);
    }

    /**
     * DrawableCompat applies the tint in a way that also works on releases whose Drawable lacks
     * native tint support.
     */
    @Override
    public void setTintList(ColorStateList tint) {
        DrawableCompat.setTintList(this.wrapped, tint);
    }

    public void setTint(int tintColor) {
        DrawableCompat.setTint(this.wrapped, tintColor);
    }

    @Override
    public void setTintMode(PorterDuff.Mode tintMode) {
        DrawableCompat.setTintMode(this.wrapped, tintMode);
    }

    public boolean setState(int[] stateSet) {
        return this.wrapped.setState(stateSet);
    }

    /**
     * Drawable.setLevel calls this hook, and the inner drawable's result tells the framework
     * whether the level change needs a redraw.
     */
    public boolean onLevelChange(int level) {
        return this.wrapped.setLevel(level);
    }

    public int getIntrinsicWidth() {
        return this.wrapped.getIntrinsicWidth();
    }

    public int getIntrinsicHeight() {
        return this.wrapped.getIntrinsicHeight();
    }

    public int getMinimumWidth() {
        return this.wrapped.getMinimumWidth();
    }

    public int getMinimumHeight() {
        return this.wrapped.getMinimumHeight();
    }

    public void setChangingConfigurations(int configs) {
        this.wrapped.setChangingConfigurations(configs);
    }

    @Override
    public void setDither(boolean dither) {
        this.wrapped.setDither(dither);
    }

    public void setFilterBitmap(boolean filter) {
        this.wrapped.setFilterBitmap(filter);
    }

    public void setHotspot(float x, float y) {
        DrawableCompat.setHotspot(this.wrapped, x, y);
    }

    public void setHotspotBounds(int left, int top, int right, int bottom) {
        DrawableCompat.setHotspotBounds(this.wrapped, left, top, right, bottom);
    }

    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        return super.setVisible(visible, restart) || this.wrapped.setVisible(visible, restart);
    }

    public boolean isStateful() {
        return this.wrapped.isStateful();
    }

    public int getOpacity() {
        return this.wrapped.getOpacity();
    }

    public Region getTransparentRegion() {
        return this.wrapped.getTransparentRegion();
    }

    public void jumpToCurrentState() {
        this.wrapped.jumpToCurrentState();
    }

    public boolean isAutoMirrored() {
        return DrawableCompat.isAutoMirrored(this.wrapped);
    }

    public void setAutoMirrored(boolean mirrored) {
        DrawableCompat.setAutoMirrored(this.wrapped, mirrored);
    }

    /**
     * The inner drawable's invalidation is re-issued as this wrapper's, so it reaches the
     * wrapper's own callback instead of stopping here.
     */
    public void invalidateDrawable(Drawable who) {
        this.invalidateSelf();
    }

    /**
     * Scheduling and unscheduling requests are passed up the same way, with the wrapper standing
     * in as the drawable that asks.
     */
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        this.scheduleSelf(what, when);
    }

    public void unscheduleDrawable(Drawable who, Runnable what) {
        this.unscheduleSelf(what);
    }
}
