/*
 * Animation steps for a SwipeRefreshLayout spinner, chosen by kind. Kind 0 moves the progress
 * circle from its start offset toward the end target and shrinks the arrow as it goes. Any other
 * kind hands the interpolated time to moveToStart on the layout.
 */
package app.core;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.swiperefreshlayout.widget.CircularProgressDrawable;
import androidx.swiperefreshlayout.widget.CircularProgressDrawableAccess;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayoutAccess;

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
			// The end target is spinnerOffsetEnd with a custom start; otherwise the absolute
			// original top offset is subtracted from it. With an end of 100 and an original top of
			// -40, the target is 60.
			int i = SwipeRefreshLayoutAccess.isUsingCustomStart(swipeRefreshLayout) ? SwipeRefreshLayoutAccess.getSpinnerOffsetEnd(swipeRefreshLayout) : SwipeRefreshLayoutAccess.getSpinnerOffsetEnd(swipeRefreshLayout) - Math.abs(SwipeRefreshLayoutAccess.getOriginalOffsetTop(swipeRefreshLayout));
			SwipeRefreshLayout swipeRefreshLayout2 = this.layout;
			// The distance covered so far. From -40 toward 60 at f = 0.5, this is (60 + 40) * 0.5
			// = 50.
			int i2 = (int) ((i - SwipeRefreshLayoutAccess.getFrom(swipeRefreshLayout2)) * f);
			int top = SwipeRefreshLayoutAccess.getCircleView(swipeRefreshLayout2).getTop();
			SwipeRefreshLayout swipeRefreshLayout3 = this.layout;
			// Offsets by the gap between the wanted top and the current top. In the example the
			// wanted top is 10, so a circle at top 0 moves by 10.
			SwipeRefreshLayoutAccess.setTargetOffsetTopAndBottom(swipeRefreshLayout3, (SwipeRefreshLayoutAccess.getFrom(swipeRefreshLayout3) + i2) - top);
			CircularProgressDrawable progressDrawable = SwipeRefreshLayoutAccess.getProgress(this.layout);
			// The arrow scale falls from 1 at the start to 0 at the end.
			float f2 = 1.0f - f;
			Object progressState = CircularProgressDrawableAccess.getRing(progressDrawable);
			// Writes the scale only when it changes, but the drawable is invalidated on every
			// frame.
			if (f2 != CircularProgressDrawableAccess.getArrowScale(progressState)) {
				CircularProgressDrawableAccess.setArrowScale(progressState, f2);
			}
			progressDrawable.invalidateSelf();
		} else {
			SwipeRefreshLayoutAccess.moveToStart(this.layout, f);
		}
	}
}
