package app.core;

import android.animation.Animator;

public final class SpinnerAnimatorListener implements Animator.AnimatorListener {
  public final SpinnerDrawable drawable;

  public final SpinnerState state;

  @Override
  public void onAnimationStart(Animator animator) {
    drawable.rotation = 0f;
  }

  @Override
  public void onAnimationRepeat(Animator animator) {
    SpinnerDrawable drawable = this.drawable;
    SpinnerState state = this.state;
    // Each repeat first finishes the cycle at full progress. It then saves the trims and rotation
    // as the next cycle's start and moves to the next color, wrapping at colors.length.
    drawable.applyState(1f, state, true);
    state.previousStartTrim = state.startTrim;
    state.previousEndTrim = state.endTrim;
    state.previousRotation = state.rotation;
    state.setColorIndex((state.colorIndex + 1) % state.colors.length);
    // A pending restart restarts the animator at 1332 ms instead of advancing rotation.
    if (drawable.restartPending) {
      drawable.restartPending = false;
      animator.cancel();
      animator.setDuration(1332L);
      animator.start();
      if (state.pendingReset) {
        state.pendingReset = false;
      }
    } else {
      drawable.rotation += 1f;
    }
  }

  @Override
  public void onAnimationEnd(Animator animator) {
  }

  @Override
  public void onAnimationCancel(Animator animator) {
  }

  public SpinnerAnimatorListener(SpinnerDrawable drawable, SpinnerState state) {
    this.drawable = drawable;
    this.state = state;
  }

}
