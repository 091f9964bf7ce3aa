/*
 * Wraps either a view Animation or an Animator. Each constructor sets exactly one of the two final
 * fields and leaves the other null, so callers check which one is non-null.
 */
package app.core;

import android.animation.Animator;
import android.view.animation.Animation;

public final class AnimationHolder
{
    public final Animation animation;
    public final Animator animator;
    
    public AnimationHolder(final Animation animation) {
        this.animation = animation;
        this.animator = null;
    }
    
    public AnimationHolder(final Animator animator) {
        this.animation = null;
        this.animator = animator;
    }
}
