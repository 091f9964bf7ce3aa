/*
 * Drives the repeating spin of a CircularProgressDrawable by reading and writing its private ring
 * through accessor calls. Start resets the rotation count. Each repeat completes the cycle's final
 * frame, carries the end trims and rotation forward as the next cycle's starting values, and
 * advances the colour. If the drawable is finishing, the repeat restarts the animator instead of
 * counting a rotation. End and cancel do nothing.
 */
package app.core;

import android.animation.Animator;

import androidx.swiperefreshlayout.widget.CircularProgressDrawable;
import androidx.swiperefreshlayout.widget.CircularProgressDrawableAccess;

public final class SpinnerAnimatorListener implements Animator.AnimatorListener {
  public final CircularProgressDrawable drawable;

  /** The drawable's ring, a type that the library keeps private. */
  public final Object state;

  @Override
  public void onAnimationStart(Animator animator) {
    CircularProgressDrawableAccess.setRotationCount(drawable, 0f);
  }

  @Override
  public void onAnimationRepeat(Animator animator) {
    CircularProgressDrawable drawable = this.drawable;
    Object state = this.state;
    // Applies the transformation at interpolated time 1, so the ring holds the cycle's final
    // values before they are copied.
    CircularProgressDrawableAccess.applyTransformation(drawable, 1f, state, true);
    // The next cycle starts where this one stopped, so the arc does not jump between cycles.
    CircularProgressDrawableAccess.setRingField(state, "mStartingStartTrim", CircularProgressDrawableAccess.getRingField(state, "mStartTrim"));
    CircularProgressDrawableAccess.setRingField(state, "mStartingEndTrim", CircularProgressDrawableAccess.getRingField(state, "mEndTrim"));
    CircularProgressDrawableAccess.setRingField(state, "mStartingRotation", CircularProgressDrawableAccess.getRingField(state, "mRotation"));
    // The colour index wraps around the colour array: with 3 colours, index 2 becomes (2+1)%3 = 0.
    // An empty colour array would throw here.
    CircularProgressDrawableAccess.setColorIndex(state, ((Integer) CircularProgressDrawableAccess.getRingField(state, "mColorIndex") + 1) % ((int[]) CircularProgressDrawableAccess.getRingField(state, "mColors")).length);
    // On finishing, the flag is cleared and the animator restarts for 1332 ms, and the arrow is
    // hidden if it was shown. The rotation count is not advanced on this path.
    if (CircularProgressDrawableAccess.isFinishing(drawable)) {
      CircularProgressDrawableAccess.setFinishing(drawable, false);
      animator.cancel();
      animator.setDuration(1332L);
      animator.start();
      if ((Boolean) CircularProgressDrawableAccess.getRingField(state, "mShowArrow")) {
        CircularProgressDrawableAccess.setRingField(state, "mShowArrow", false);
      }
    } else {
      CircularProgressDrawableAccess.setRotationCount(drawable, CircularProgressDrawableAccess.getRotationCount(drawable) + 1f);
    }
  }

  @Override
  public void onAnimationEnd(Animator animator) {
  }

  @Override
  public void onAnimationCancel(Animator animator) {
  }

  public SpinnerAnimatorListener(CircularProgressDrawable drawable, Object state) {
    this.drawable = drawable;
    this.state = state;
  }

}
