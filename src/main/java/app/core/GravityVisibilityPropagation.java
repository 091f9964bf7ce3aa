/*
 * Gives views a transition start delay based on how far they sit from one side of the scene root.
 * The side comes from gravity, and the offset along the other axis is measured from the epicenter.
 * That distance is divided by the root's width or height and scaled by a third of the transition
 * duration. Views that are visible at the start receive a negative delay.
 */
package app.core;

import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.transition.Transition;
import androidx.transition.TransitionValues;
import androidx.transition.VisibilityPropagation;

public final class GravityVisibilityPropagation extends VisibilityPropagation {
    public int gravity;

    @Override
    public long getStartDelay(ViewGroup sceneRoot, Transition transition, TransitionValues startValues, TransitionValues endValues) {
        // With neither state captured there is no position to measure, so the delay is zero.
        if (startValues == null && endValues == null) {
            return 0;
        }
        Transition.EpicenterCallback epicenterCallback = transition.getEpicenterCallback();
        // The epicenter is optional; when it is missing, the root's center is used further down.
        Rect epicenter = epicenterCallback == null ? null : epicenterCallback.onGetEpicenter(transition);
        // -1 when the position comes from a visible start state, 1 when it comes from the end state
        int direction = -1;
        TransitionValues positionValues = startValues;
        if (endValues != null) {
            Integer visibility;
            // A stored visibility of 0 is View.VISIBLE; only then is the start position used.
            if (startValues != null && (visibility = (Integer) startValues.values.get("android:visibilityPropagation:visibility")) != null && visibility.intValue() == 0) {
                direction = -1;
            } else {
                positionValues = endValues;
                direction = 1;
            }
        }
        // The position is read from whichever values were chosen above, so appearing views are
        // measured where they end up.
        int viewX = getViewX(positionValues);
        int viewY = getViewY(positionValues);
        int[] loc = new int[2];
        sceneRoot.getLocationOnScreen(loc);
        // Root bounds are taken on screen and include translation, so they share coordinates with
        // the view position and the epicenter.
        int left = loc[0] + Math.round(sceneRoot.getTranslationX());
        int top = loc[1] + Math.round(sceneRoot.getTranslationY());
        int right = left + sceneRoot.getWidth();
        int bottom = top + sceneRoot.getHeight();
        int epicenterX, epicenterY;
        if (epicenter != null) {
            epicenterX = epicenter.centerX();
            epicenterY = epicenter.centerY();
        } else {
            epicenterX = (left + right) / 2;
            epicenterY = (top + bottom) / 2;
        }
        float fraction;
        int gravity = this.gravity;
        // 8388611 and 8388613 are Gravity.START and END. They resolve to RIGHT and LEFT
        // respectively when the layout direction is RTL, else the reverse.
        if (gravity == 8388611) {
            out:
            {
                if (ViewCompat.getLayoutDirection(sceneRoot) == View.LAYOUT_DIRECTION_RTL) {
                    gravity = Gravity.RIGHT;
                    break out;
                }
                gravity = Gravity.LEFT;
            }
        } else if (gravity == 8388613) {
            out:
            {
                if (ViewCompat.getLayoutDirection(sceneRoot) == View.LAYOUT_DIRECTION_RTL) {
                    gravity = Gravity.LEFT;
                    break out;
                }
                gravity = Gravity.RIGHT;
            }
        }
        // Example: LEFT, root from 0 to 1000, viewX 200, viewY 700, epicenterY 500 gives
        // (1000-200)+200=1000, divided by the width gives 1.0, and a 300 duration with direction 1
        // gives a 100 delay.
        switch (gravity) {
            case Gravity.LEFT:
                fraction = (right - viewX) + Math.abs(epicenterY - viewY);
                break;
            case Gravity.RIGHT:
                fraction = (viewX - left) + Math.abs(epicenterY - viewY);
                break;
            case Gravity.TOP:
                fraction = (bottom - viewY) + Math.abs(epicenterX - viewX);
                break;
            case Gravity.BOTTOM:
                fraction = (viewY - top) + Math.abs(epicenterX - viewX);
                break;
            // Gravities other than the four sides give a zero fraction, so every view starts at
            // once.
            default:
                fraction = 0;
                break;
        }
        // Switches on the unresolved field so START and END also divide by width; every other
        // value, vertical ones included, divides by height.
        switch (this.gravity) {
            case Gravity.LEFT:
            case Gravity.RIGHT:
            case Gravity.START:
            case Gravity.END:
                fraction /= sceneRoot.getWidth();
                break;
            default:
                fraction /= sceneRoot.getHeight();
                break;
        }
        long duration = transition.getDuration();
        // A negative duration falls back to 300.
        if (duration < 0) {
            duration = 300;
        }
        // Duration is split in thirds, so a view at fraction 1.0 waits a third of the transition.
        return Math.round((duration * direction / 3.0f * fraction));
    }
}
