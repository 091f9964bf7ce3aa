package app.core;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * kind 0 moves the target and shrinks the progress drawable from scale 1 to 0; other kinds pass
 * the fraction to the layout.
 */
public final class SwipeRefreshAnimation extends Animation {
	public final int kind;
	public final SwipeRefreshLayout layout;


	public SwipeRefreshAnimation(SwipeRefreshLayout layout, int i) {
		this.kind = i;
		this.layout = layout;
	}

	@Override
	public final void applyTransformation(float f, Transformation transformation) {
		if (this.kind == 0) {
			SwipeRefreshLayout swipeRefreshLayout = this.layout;
			int i = swipeRefreshLayout.o0 ? swipeRefreshLayout.e0 : swipeRefreshLayout.e0 - Math.abs(swipeRefreshLayout.d0);
			SwipeRefreshLayout swipeRefreshLayout2 = this.layout;
			// Distance scaled by the fraction; with a 64 px span and f 0.5 this gives 32.
			int i2 = (int) ((i - swipeRefreshLayout2.b0) * f);
			int top = swipeRefreshLayout2.W.getTop();
			SwipeRefreshLayout swipeRefreshLayout3 = this.layout;
			// The current top is subtracted because the call takes a relative offset, so the
			// target lands at start plus the scaled distance.
			swipeRefreshLayout3.setTargetOffsetTopAndBottom((swipeRefreshLayout3.b0 + i2) - top);
			ProgressDrawable progressDrawable = this.layout.g0;
			float f2 = 1.0f - f;
			ProgressState progressState = progressDrawable.state;
			if (f2 != progressState.scale) {
				progressState.scale = f2;
			}
			progressDrawable.invalidateSelf();
		} else {
			this.layout.f(f);
		}
	}
}
