/*
 * Scrolls a ListView by itself while a finger rests near its top or bottom edge. Each down or move
 * event goes through handleTouch, which turns the touch position into per-axis speeds with
 * computeScrollDelta and computeEdgeRatio and stores them in scrollState as startVolume and
 * baseVolume. When canScrollFurther finds room in the vertical direction, the UpdateTask in
 * scrollRunnable is run, or posted after the tap timeout. Up and cancel events go to endTouch.
 * Touches are never consumed, so the list still handles them.
 */
package app.core;

import android.content.res.Resources;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.widget.ListView;

import androidx.core.view.ViewCompat;

import java.util.Objects;

public final class ListAutoScroller implements View.OnTouchListener {
    public static final int TAP_TIMEOUT = ViewConfiguration.getTapTimeout();
    public final int activationDelay;
    public final float[] maxVelocity;
    public final float[] minVelocityDp;
    public final float[] maxVelocityDp;
    public final float[] speedIncrement;
    public boolean isScrolling;
    public boolean scrollPending;
    public boolean scrollPosted;
    public final float[] relativeSpeed;
    public final AccelerateInterpolator interpolator;
    public UpdateTask scrollRunnable;
    public boolean touchDown;
    public final View view;
    public final FadeEnvelope scrollState;
    public boolean enabled;
    public final int edgeType;
    public final ListView listView;

    public ListAutoScroller(ListView listView) {
        FadeEnvelope FadeEnvelope = new FadeEnvelope();
        FadeEnvelope.fadeOutStart = Long.MIN_VALUE;
        FadeEnvelope.totalDuration = -1L;
        FadeEnvelope.deltaTime = 0L;
        this.scrollState = FadeEnvelope;
        this.interpolator = new AccelerateInterpolator();
        float[] fArr = {0.0f, 0.0f};
        this.relativeSpeed = fArr;
        float[] fArr2 = {Float.MAX_VALUE, Float.MAX_VALUE};
        this.maxVelocity = fArr2;
        float[] fArr3 = {0.0f, 0.0f};
        this.speedIncrement = fArr3;
        float[] fArr4 = {0.0f, 0.0f};
        this.minVelocityDp = fArr4;
        float[] fArr5 = {Float.MAX_VALUE, Float.MAX_VALUE};
        this.maxVelocityDp = fArr5;
        this.view = listView;
        // Speed limits scale with screen density and are rounded to whole thousandths: at density
        // 2.0, maxVelocityDp becomes 3150/1000 = 3.15 and minVelocityDp becomes 630/1000 = 0.63.
        float f = Resources.getSystem().getDisplayMetrics().density;
        fArr5[0] = ((int) ((1575.0f * f) + 0.5f)) / 1000.0f;
        fArr5[1] = ((int) ((1575.0f * f) + 0.5f)) / 1000.0f;
        fArr4[0] = ((int) ((315.0f * f) + 0.5f)) / 1000.0f;
        fArr4[1] = ((int) ((315.0f * f) + 0.5f)) / 1000.0f;

        this.edgeType = 1;
        this.maxVelocity[0] = Float.MAX_VALUE;
        this.maxVelocity[1] = Float.MAX_VALUE;
        // The edge zone on each axis is 0.2 of the touched view's size, uncapped because
        // maxVelocity stays at Float.MAX_VALUE; speedIncrement turns the list's size into a raw
        // speed.
        this.relativeSpeed[0] = 0.2f;
        this.relativeSpeed[1] = 0.2f;
        this.speedIncrement[0] = 0.001f;
        this.speedIncrement[1] = 0.001f;
        int i2 = TAP_TIMEOUT;
        this.activationDelay = i2;
        this.scrollState.fadeInDuration = 500;
        this.scrollState.sustainDuration = 500;
        this.listView = listView;
    }

    public static float clamp(float f, float f2, float f3) {
        return f > f3 ? f3 : f < f2 ? f2 : f;
    }

    /**
     * f is the touch coordinate, f2 the touched view's size on that axis, f3 the list's size and i
     * the axis, 0 for x and 1 for y. The trailing-edge ratio minus the leading-edge ratio gives
     * the direction, which is eased, scaled and held to the limits. Example at density 2.0: height
     * 1000 and y 950 give a 200 zone, ratios 0 and 0.75, eased 0.5625, times 0.001 * 1000 =
     * 0.5625, raised to the 0.63 minimum.
     */
    public final float computeScrollDelta(float f, float f2, float f3, int i) {
        float f4;
        float f5;
        float f6 = this.relativeSpeed[i];
        float f7 = this.maxVelocity[i];
        float clamp = clamp(f6 * f2, 0.0f, f7);
        float computeEdgeRatio = computeEdgeRatio(f, clamp);
        float computeEdgeRatio2 = computeEdgeRatio(f2 - f, clamp) - computeEdgeRatio;
        if (computeEdgeRatio2 < 0.0f) {
            f5 = -this.interpolator.getInterpolation(-computeEdgeRatio2);
            f4 = -1.0f;
        } else if (computeEdgeRatio2 > 0.0f) {
            f5 = this.interpolator.getInterpolation(computeEdgeRatio2);
            f4 = -1.0f;
        } else {
            f5 = 0.0f;
            f4 = 0.0f;
        }
        float clamp2 = clamp(f5, f4, 1.0f);
        // A touch outside both edge zones returns exactly 0 here, so the minimum speed does not
        // apply and the list stays still.
        if (clamp2 == 0.0f) {
            return 0.0f;
        }
        float f8 = this.speedIncrement[i];
        float f9 = this.minVelocityDp[i];
        float f10 = this.maxVelocityDp[i];
        float f11 = f8 * f3;
        if (clamp2 > 0.0f) {
            return clamp(clamp2 * f11, f9, f10);
        }
        return -clamp(f11 * (-clamp2), f9, f10);
    }

    /**
     * For edgeType 0 or 1 the ratio is 1 at the edge and falls to 0 at the zone's inner border,
     * and a zone size of 0 always gives 0. A negative coordinate, with the finger past the edge,
     * counts as full speed only for edgeType 1 while already scrolling; edgeType 2 ramps up only
     * past the edge. The constructor fixes edgeType at 1.
     */
    public final float computeEdgeRatio(float f, float f2) {
        int i = this.edgeType;
        float f3 = 0.0f;
        if (f2 != 0.0f) {
            switch (i) {
                case 0:
                case 1:
                    if (f < f2) {
                        f3 = f >= 0.0f ? 1.0f - (f / f2) : (this.isScrolling && i == 1) ? 1.0f : 0.0f;
                        break;
                    }
                    break;
                case 2:
                    if (f < 0.0f) {
                        f3 = f / (-f2);
                    }
                    break;
            }
        }
        return f3;
    }

    public final boolean handleTouch(View view, MotionEvent motionEvent) {
        if (!this.enabled) {
            return false;
        }
        int actionMasked = motionEvent.getActionMasked();
        // Only down, up, move and cancel are handled; down clears scrollPosted so a new gesture
        // waits out activationDelay again.
        if (actionMasked != 0) {
            if (actionMasked != 1) {
                if (actionMasked != 2) {
                    if (actionMasked != 3) {
                        return false;
                    }
                    endTouch();
                    return false;
                }
            } else {
                endTouch();
                return false;
            }
        } else {
            this.touchDown = true;
            this.scrollPosted = false;
        }
        float x = motionEvent.getX();
        View view2 = this.view;
        float computeScrollDelta = computeScrollDelta(x, view.getWidth(), view2.getWidth(), 0);
        float computeScrollDelta2 = computeScrollDelta(motionEvent.getY(), view.getHeight(), view2.getHeight(), 1);
        FadeEnvelope FadeEnvelope = this.scrollState;
        FadeEnvelope.startVolume = computeScrollDelta;
        FadeEnvelope.baseVolume = computeScrollDelta2;
        if (this.isScrolling || !canScrollFurther()) {
            return false;
        }
        if (this.scrollRunnable == null) {
            this.scrollRunnable = new UpdateTask(3, this);
        }
        this.isScrolling = true;
        this.scrollPending = true;
        int i;
        // The first start in a gesture is delayed by activationDelay; a restart within the same
        // gesture, or a delay of 0 or less, runs the task at once.
        if (this.scrollPosted || (i = this.activationDelay) <= 0) {
            this.scrollRunnable.run();
        } else {
            ViewCompat.postOnAnimationDelayed(view2, this.scrollRunnable, i);
        }
        this.scrollPosted = true;
        return false;
    }

    /**
     * While scrollPending is set only isScrolling is cleared. Otherwise the time elapsed since
     * fadeOutStart, held between 0 and sustainDuration, becomes fadeOutDuration, and the
     * envelope's current value is captured as targetVolume.
     */
    public final void endTouch() {
        boolean z = this.scrollPending;
        int elapsed = 0;
        if (z) {
            this.isScrolling = false;
            return;
        }
        FadeEnvelope FadeEnvelope = this.scrollState;
        Objects.requireNonNull(FadeEnvelope);
        long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
        int i = (int) (currentAnimationTimeMillis - FadeEnvelope.fadeOutStart);
        int i2 = FadeEnvelope.sustainDuration;
        if (i > i2) {
            elapsed = i2;
        } else if (i >= 0) {
            elapsed = i;
        }
        FadeEnvelope.fadeOutDuration = elapsed;
        FadeEnvelope.targetVolume = FadeEnvelope.getVolumeAt(currentAnimationTimeMillis);
        FadeEnvelope.totalDuration = currentAnimationTimeMillis;
    }

    public final boolean canScrollFurther() {
        FadeEnvelope FadeEnvelope = this.scrollState;
        float f = FadeEnvelope.baseVolume;
        // A baseVolume of 0 gives 0/0 = NaN, which casts to int 0, so no vertical speed means no
        // scroll; otherwise i is 1 for down and -1 for up.
        int i = (int) (f / Math.abs(f));
        Math.abs(FadeEnvelope.startVolume);
        if (i == 0) {
            return false;
        }
        ListView listView = this.listView;
        int count = listView.getCount();
        if (count == 0) {
            return false;
        }
        int childCount = listView.getChildCount();
        int firstVisiblePosition = listView.getFirstVisiblePosition();
        // Downward needs items past the last visible one or a last child reaching below the list;
        // upward needs items above the first or a first child cut off at the top.
        if (i > 0) {
            return (firstVisiblePosition + childCount < count || listView.getChildAt(childCount + (-1)).getBottom() > listView.getHeight());
        }
        return i < 0 && (firstVisiblePosition > 0 || listView.getChildAt(0).getTop() < 0);
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        handleTouch(view, motionEvent);
        return false;
    }
}
