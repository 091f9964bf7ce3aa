/*
 * ConstraintLayout time-cycle key that drives a progress value. A MotionLayout gets setProgress
 * directly; any other view gets a public setProgress(float) looked up by reflection and called
 * with the same computed value. After one failed lookup the instance returns false for every
 * non-MotionLayout view.
 */
package app.core;

import android.view.View;

import androidx.constraintlayout.core.motion.utils.KeyCache;
import androidx.constraintlayout.motion.utils.ViewTimeCycle;
import androidx.constraintlayout.motion.widget.MotionLayout;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ProgressAnimator extends ViewTimeCycle {
    /**
     * Set after the first failed lookup and never cleared.
     */
    public boolean reflectionUnavailable;

    @Override
    public final boolean setProperty(View view, float f, long j, KeyCache attributeReader) {
        if (view instanceof MotionLayout) {
            ((MotionLayout) view).setProgress(get(f, j, view, attributeReader));
        } else {
            if (this.reflectionUnavailable) {
                return false;
            }
            Method method = null;
            try {
                // getMethod finds only a public setProgress(float), inherited ones included; the
                // lookup repeats on every call since the Method is not kept.
                method = view.getClass().getMethod("setProgress", Float.TYPE);
            } catch (NoSuchMethodException unused) {
                // From now on every non-MotionLayout view returns false at once, even one whose
                // class has the method.
                this.reflectionUnavailable = true;
            }
            if (method != null) {
                // Access and invocation failures are ignored and don't set the flag, so the next
                // call tries again.
                try {
                    method.invoke(view, Float.valueOf(get(f, j, view, attributeReader)));
                } catch (IllegalAccessException | InvocationTargetException unused2) {
                }
            }
        }
        return this.mContinue;
    }
}
