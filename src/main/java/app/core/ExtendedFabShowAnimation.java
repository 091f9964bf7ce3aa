/*
 * Runs the show animation of an extended floating action button using the material show motion
 * spec. It shares one AnimationHost with other animations and keeps the button's animation state
 * in step through the Access helper. Start cancels any running animator on the host, records the
 * new one, makes the button visible and sets state 2. End clears the animator and resets the
 * state. performNow skips the motion entirely, and shouldCancel reads visibility and state to
 * decide whether showing is pointless.
 */
package app.core;

import android.animation.Animator;
import android.view.View;

import com.google.android.material.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButtonAccess;

public final class ExtendedFabShowAnimation extends FabAnimationBase {
	public final ExtendedFloatingActionButton fab;

	public ExtendedFabShowAnimation(ExtendedFloatingActionButton extendedFloatingActionButton, AnimationHost animationHost) {
		super(extendedFloatingActionButton, animationHost);
		this.fab = extendedFloatingActionButton;
	}

	@Override
	public final int getMotionSpecId() {
		return R.animator.mtrl_extended_fab_show_motion_spec;
	}

	@Override
	public final void onAnimationCancel() {
	}

	@Override
	public final void onAnimationEnd() {
		// Clears the host's animator and resets the animation state to 0.
		this.host.currentAnimator = null;
		ExtendedFloatingActionButtonAccess.setAnimState(this.fab, 0);
	}

	@Override
	public final void onAnimationStart(Animator animator) {
		AnimationHost host = this.host;
		// Only one animator is kept on the shared host, so any earlier one is cancelled before
		// this one replaces it.
		Animator previous = (Animator) host.currentAnimator;
		if (previous != null) {
			previous.cancel();
		}
		host.currentAnimator = animator;
		ExtendedFloatingActionButton extendedFloatingActionButton = this.fab;
		// Visibility 0 is View.VISIBLE. It is set before the motion runs so the button is drawn
		// while it animates in.
		extendedFloatingActionButton.setVisibility(0);
		ExtendedFloatingActionButtonAccess.setAnimState(extendedFloatingActionButton, 2);
	}

	@Override
	public final void performNow() {
		// Puts the button straight into its final shown state: visible, fully opaque and at scale
		// 1 on both axes.
		Object obj = this.fab;
		((View) obj).setVisibility(0);
		((View) obj).setAlpha(1.0f);
		((View) obj).setScaleY(1.0f);
		((View) obj).setScaleX(1.0f);
	}

	@Override
	public final boolean shouldCancel() {
		int i = ExtendedFloatingActionButtonAccess.DEF_STYLE_RES;
		ExtendedFloatingActionButton extendedFloatingActionButton = this.fab;
		// When not visible, true only while the animation state is 2, as set at animation start; when visible, true
		// unless it is 1.
		return extendedFloatingActionButton.getVisibility() != 0 ? ExtendedFloatingActionButtonAccess.getAnimState(extendedFloatingActionButton) == 2 : ExtendedFloatingActionButtonAccess.getAnimState(extendedFloatingActionButton) != 1;
	}
}
