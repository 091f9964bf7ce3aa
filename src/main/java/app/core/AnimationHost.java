package app.core;

import android.animation.Animator;

/** Tracks the one animator that runs on an extended floating action button at a time. */
public final class AnimationHost {
    public Animator currentAnimator;
}
