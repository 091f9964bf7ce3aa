/*
 * Spline that writes its value at f as a view's progress: a MotionLayout gets setProgress
 * directly, any other view through a reflective lookup of a public setProgress(float). After one
 * failed lookup, reflection is skipped for every later view on this instance. Access and
 * invocation errors from the call are ignored.
 */
package app.core;

import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveProgressSetter extends androidx.constraintlayout.motion.utils.ViewSpline {

    public boolean reflectionFailed;

    @Override
    public final void setProperty(View view, float f) {
        if (view instanceof MotionLayout) {
            ((MotionLayout) view).setProgress(get(f));
            return;
        }
        if (this.reflectionFailed) {
            return;
        }
        Method declaredMethod = null;
        try {
            // The lookup repeats on every call; only a failure is remembered, whatever the class
            // of later views.
            declaredMethod = view.getClass().getMethod("setProgress", new Class[]{Float.TYPE});
        } catch (NoSuchMethodException unused) {
            this.reflectionFailed = true;
        }
        if (declaredMethod != null) {
            try {
                declaredMethod.invoke(view, new Object[]{Float.valueOf(get(f))});
            } catch (IllegalAccessException unused2) {
            } catch (InvocationTargetException unused3) {
            }
        }
    }
}
