/*
 * Runs one of several end-of-animation cleanups, chosen by mode, on the untyped target and payload
 * given at construction. Each mode casts those objects to the types it expects, so a mismatched
 * pair fails with ClassCastException only when the callback fires. Mode 1 is the only mode that
 * also acts on start: its start and end calls together keep a transition's running-animator
 * collection in step with this animator. Modes outside 0–4 fall through to fully opening a
 * circular reveal.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.transition.Transition;
import androidx.transition.TransitionAccess;

import com.tordevio.larkplayer.module.base.widget.LPCheckBox;
import com.tordevio.larkvideo.fragment.AndUStorageGuideFragment;
import com.google.android.material.checkbox.MaterialCheckBox;

public final class AnimatorCallback extends AnimatorListenerAdapter {
	/**
	 * Selects the branch in onAnimationEnd; values 0 to 4 have their own cases, and any other
	 * value reaches the circular-reveal reset after the switch.
	 */
	public final int  mode;
	public final Object target;
	public final Object payload;

	public AnimatorCallback(int mode, Object target, Object payload) {
		this.mode = mode;
		this.target = target;
		this.payload = payload;
	}


	@Override
	public void onAnimationEnd(Animator animation) {
		Object container = this.payload;
		Object target = this.target;

		switch (this.mode) {
			case 0:
				{
					// Passing null clears the clip rectangle, so the view draws in full again
					// after the animation clipped it.
					ViewCompat.setClipBounds((View) container, null);
					return;
				}

			// Pairs with onAnimationStart: the animator added to the transition's current animators on start is
			// removed here, along with its MediaMap entry.
			case 1:
				{
					((MediaMap) container).remove(animation);
					TransitionAccess.getCurrentAnimators((Transition) target).remove(animation);
					return;
				}

			case 2:
				{
					AndUStorageGuideFragment fragment = (AndUStorageGuideFragment) container;
					// The step-one layout is hidden and then its alpha is reset to 1, so a later
					// show is fully opaque rather than left faded; each getter result is
					// null-checked on its own.
					View view = fragment.getStep1Layout();
					if (view != null) {
						view.setVisibility(View.GONE);
					}

					View view1 = fragment.getStep1Layout();
					if (view1 != null) {
						view1.setAlpha(1.0f);
					}

					MaterialCheckBox box = (LPCheckBox) target;
					if (box != null) {
						// State 0 is MaterialCheckBox's unchecked state.
						box.setCheckedState(0);
					}

					return;
				}

			case 3:
				{
					View view = (View) container;
					if (view != null) {
						view.setVisibility(View.VISIBLE);
					}

					return;
				}

			case 4:
				{
					View parent = (View) container;
					DrawerLayout target1 = (DrawerLayout) target;
					// Passing false closes the drawer without animating. The scrim is then reset
					// to ARGB 0x99000000, which is black at alpha 153 of 255.
					target1.closeDrawer(parent, false);
					target1.setScrimColor(0x99000000);
					return;
				}
		}

		// Setting the radius to Float.MAX_VALUE makes the reveal cover the whole view. The changed
		// info must be passed back through setRevealInfo to take effect.
		CircularRevealView v0 = (CircularRevealView) container;
		com.google.android.material.circularreveal.CircularRevealWidget.RevealInfo revealInfo = v0.getRevealInfo();
		revealInfo.radius = Float.MAX_VALUE;
		v0.setRevealInfo(revealInfo);
	}

	@Override
	public void onAnimationStart(Animator animation) {
		int mode = this.mode;
		Object target = this.target;
		switch (mode) {
			case 1: TransitionAccess.getCurrentAnimators((Transition) target).add(animation); return;
			default: super.onAnimationStart(animation); return;
		}
	}

	/**
	 * Fixes mode 2, with the fragment as payload and the check box as target.
	 */
	public AnimatorCallback(AndUStorageGuideFragment fragment, LPCheckBox box) {
		this.mode = 2;
		this.payload = fragment;
		this.target = box;
	}

}
