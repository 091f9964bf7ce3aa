/*
 * Turns Animatable2 animation events into overridable methods. getAnimationCallback builds one
 * AnimationCallback that forwards start and end events to onAnimationStart2 and onAnimationEnd2.
 * Both do nothing unless a subclass overrides them.
 */
package app.core;

import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;

import androidx.annotation.RequiresApi;

public abstract class AnimationCallbackHolder {
    Animatable2.AnimationCallback animationCallback;

    public void onAnimationEnd2(final Drawable drawable) {
    }

    public void onAnimationStart2(final Drawable drawable) {
    }

    @RequiresApi(23)
    public Animatable2.AnimationCallback getAnimationCallback() {
        // The callback is built on the first call and reused after that, so every later call
        // returns the same object and a caller can unregister the exact instance it registered.
        if (this.animationCallback == null) {
            this.animationCallback = new Animatable2.AnimationCallback() {
                @Override // android.graphics.drawable.Animatable2.AnimationCallback
                public void onAnimationStart(Drawable drawable) {
                    onAnimationStart2(drawable);
                }

                @Override // android.graphics.drawable.Animatable2.AnimationCallback
                public void onAnimationEnd(Drawable drawable) {
                    onAnimationEnd2(drawable);
                }
            };
        }
        return this.animationCallback;
    }

}
