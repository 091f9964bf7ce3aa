/*
 * Moves one MotionController view forward from progress 0 towards 1 on each update, and back
 * towards 0 once a touch or release() ends it. Progress changes by elapsed milliseconds times
 * speed, where speed is the reciprocal of a duration, so a duration of 0 reaches the end at once.
 * The constructor registers the animation in the owner's layoutState list and runs a first update.
 * At the end of either direction the view's tags are set and cleared and the animation is added to
 * the owner's data list, except for a one-shot forward finish. The owner's MotionLayout is
 * invalidated while progress or interpolation continues.
 */
package app.core;

import android.animation.TimeInterpolator;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.Interpolator;

import androidx.constraintlayout.core.motion.utils.KeyCache;
import androidx.constraintlayout.motion.widget.MotionController;
import androidx.constraintlayout.motion.widget.MotionControllerAccess;
import androidx.constraintlayout.motion.widget.MotionLayout;

import java.util.ArrayList;

public final class TouchDrivenAnimation {
    public final int duration;
    public final Interpolator interpolator;
    public final CloudMessageBuilder owner;
    public final MotionController state;
    public final int startTagKey;
    public final int endTagKey;
    /**
     * Set for mode 3; reaching progress 1 then leaves this animation out of the owner's data list.
     */
    public boolean oneShot;
    public final KeyCache tracker;
    /**
     * False while moving forward; once true, update runs progress backwards at the release speed.
     */
    public boolean ended;
    public long lastNanos;
    public final Rect hitRect;
    public float progress;
    public float speed;

    public TouchDrivenAnimation(CloudMessageBuilder owner, MotionController pair, int startDuration, int duration, int mode, Interpolator interpolator, int startTagKey, int endTagKey) {

        this.tracker = new KeyCache();
        this.ended = false;
        this.hitRect = new Rect();

        this.oneShot = false;
        this.owner = owner;
        this.state = pair;
        this.duration = duration;
        this.lastNanos = System.nanoTime();
        if ((ArrayList) owner.layoutState == null) {
            owner.layoutState = new ArrayList<>();
        }
        ((ArrayList)owner.layoutState).add(this);
        this.interpolator = interpolator;
        this.startTagKey = startTagKey;
        this.endTagKey = endTagKey;
        if (mode == 3) {
            this.oneShot = true;
        }
        // A start duration of 0 gives the largest float as speed, so any elapsed time reaches
        // progress 1; 300 gives 1/300 per ms, so progress is full after 300 ms.
        this.speed = startDuration == 0 ? 3.4028235E38f : 1.0f / startDuration;
        this.update();
    }

    public final void update() {
        boolean bl = this.ended;
        CloudMessageBuilder videoViewControllerv2 = this.owner;
        TimeInterpolator timeInterpolator = this.interpolator;
        MotionController pair = this.state;
        int endTag = this.endTagKey;
        int startTag = this.startTagKey;
        if (bl) {
            long l = System.nanoTime();
            long l2 = l - this.lastNanos;
            this.lastNanos = l;
            // Elapsed nanoseconds times 1e-6 gives milliseconds; 16 ms at speed 1/200 takes 0.08
            // off progress, which is clamped at 0.
            this.progress -= (float) (l2 * 1.0E-6) * this.speed;
            if (this.progress < 0.0f) {
                this.progress = 0.0f;
            }
            float f2 = timeInterpolator != null ? timeInterpolator.getInterpolation(this.progress) : this.progress;
            // The boolean result, together with progress, decides below whether the layout is
            // invalidated again.
            bl = MotionControllerAccess.interpolate(pair, f2, l, MotionControllerAccess.getView(pair), this.tracker);
            // At progress 0 the start tag gets the current time and the end tag is cleared, each
            // only when its key is not -1.
            if (this.progress <= 0.0f) {
                if (startTag != -1) {
                    MotionControllerAccess.getView(pair).setTag(startTag, Long.valueOf(System.nanoTime()));
                }
                if (endTag != -1) {
                    MotionControllerAccess.getView(pair).setTag(endTag, null);
                }
                ((ArrayList)videoViewControllerv2.data).add(this);
            }
            if (this.progress > 0.0f || bl) {
                ((MotionLayout) videoViewControllerv2.scrollBar).invalidate();
            }
        } else {
            long l;
            long l3 = l = System.nanoTime();
            long l4 = l - this.lastNanos;
            this.lastNanos = l;
            // Forward step; 16 ms at speed 1/300 adds about 0.053, and progress is clamped at 1.
            this.progress = (float) (l4 * 1.0E-6) * this.speed + this.progress;
            if (this.progress >= 1.0f) {
                this.progress = 1.0f;
            }
            float f3 = timeInterpolator == null ? this.progress : timeInterpolator.getInterpolation(this.progress);
            bl = MotionControllerAccess.interpolate(pair, f3, l3, MotionControllerAccess.getView(pair), this.tracker);
            if (this.progress >= 1.0f) {
                if (startTag != -1) {
                    MotionControllerAccess.getView(pair).setTag(startTag, Long.valueOf(System.nanoTime()));
                }
                if (endTag != -1) {
                    MotionControllerAccess.getView(pair).setTag(endTag, null);
                }
                // One-shot animations are left out of the data list when they finish going
                // forward.
                if (!this.oneShot) {
                    ((ArrayList)videoViewControllerv2.data).add(this);
                }
            }
            if (this.progress < 1.0f || bl) {
                ((MotionLayout) videoViewControllerv2.scrollBar).invalidate();
            }
            return;
        }
    }

    /**
     * Action 2 releases only when the point is outside the view's hit rectangle, action 1 releases
     * at once, and other actions are ignored, as is any touch after release.
     */
    public final void onTouch(int action, float x, float y) {
        switch (action) {
            case 2: {
                MotionController controller = this.state;
                Rect rect = this.hitRect;
                View view = MotionControllerAccess.getView(controller);
                view.getHitRect(rect);
                // Coordinates are truncated to int and tested against getHitRect, which is in the
                // parent's coordinate space.
                if (rect.contains((int)x, (int)y) || this.ended) return;
                break;
            }
            case 1: {
                if (this.ended) return;
                break;
            }
            default: return;
        }
        this.release();
    }

    public final void release() {
        this.ended = true;
        // A duration of -1 keeps the start speed for the way back; 0 gives the largest float, so
        // the reverse reaches 0 on the next update with any elapsed time.
        if (this.duration != -1) {
            this.speed =  this.duration == 0 ? 3.4028235E38f : 1.0f / (float)this.duration;
        }
        ((MotionLayout) this.owner.scrollBar).invalidate();
        // lastNanos is reset so the reverse counts time only from release, not from the last
        // forward update.
        this.lastNanos = System.nanoTime();
    }

}
