/*
 * Turns pinch gestures into a zoom factor on the owning gesture handler, kept between 1.0 and 4.0.
 * onScaleBegin claims the gesture by setting the handler's activePointerId to 6, unless it is 2, 4
 * or 5. onScale and onScaleEnd act only while it is 6. Each step reports through optional
 * callbacks on the handler's listener, and a gesture that ends at exactly 1.0 vibrates the device.
 */
package app.core;

import android.content.Context;
import android.view.ScaleGestureDetector;
import kotlin.jvm.functions.Function0;

public final class PinchZoomListener implements ScaleGestureDetector.OnScaleGestureListener {
	public final ViewGestureHandler owner;
	public PinchZoomListener(ViewGestureHandler viewGestureHandler) {
		this.owner = viewGestureHandler;
	}

	@Override
	public final boolean onScale(ScaleGestureDetector scaleGestureDetector) {
		if (scaleGestureDetector != null) {
			ViewGestureHandler handler = this.owner;
			if (handler.activePointerId != 6) {
				return false;
			}
			// The factor multiplies across events: 2.0 times a detector factor of 1.5 gives 3.0,
			// and a further 1.5 gives 4.5, which is clamped to 4.0.
			handler.scaleFactor = scaleGestureDetector.getScaleFactor() * handler.scaleFactor;
			if (handler.scaleFactor > 4.0f) {
				handler.scaleFactor = 4.0f;
			} else if (handler.scaleFactor < 1.0f) {
				handler.scaleFactor = 1.0f;
			}
			GestureCallbacks stateController = handler.listener;
			if (stateController != null) {
				TripleCallback onScale = stateController.onScale;
				if (onScale != null) {
					onScale.invoke(handler.scaleFactor, scaleGestureDetector.getFocusX(), scaleGestureDetector.getFocusY());
				}
			}
			return true;
		}
		Intrinsics.throwParameterIsNullNPE("detector");
		throw null;
	}

	@Override
	public final boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
		if (scaleGestureDetector != null) {
			ViewGestureHandler handler = this.owner;
			int state = handler.activePointerId;
			// Returning false in state 2, 4 or 5 makes the detector ignore the rest of this
			// gesture.
			if (state != 2 && state != 4 && state != 5) {
				SystemUtils.isDebugLoggerEnabled();
				// Setting 6 is what lets the following onScale and onScaleEnd calls act.
				handler.activePointerId = 6;
				GestureCallbacks stateController = handler.listener;
				if (stateController == null) {
					return true;
				}
				Function0 function0 = stateController.onScaleBegin;
				if (function0 != null) {
					function0.invoke();
				}
				return true;
			}
			return false;
		}
		Intrinsics.throwParameterIsNullNPE("detector");
		throw null;
	}

	@Override
	public final void onScaleEnd(ScaleGestureDetector scaleGestureDetector) {
		if (scaleGestureDetector != null) {
			SystemUtils.isDebugLoggerEnabled();
			ViewGestureHandler handler = this.owner;
			if (handler.activePointerId != 6) {
				return;
			}
			GestureCallbacks stateController = handler.listener;
			if (stateController != null) {
				TripleCallback onScaleEnd = stateController.onScaleEnd;
				if (onScaleEnd != null) {
					onScaleEnd.invoke(handler.scaleFactor, scaleGestureDetector.getFocusX(), scaleGestureDetector.getFocusY());
				}
			}
			// Exact equality works because clamping assigns exactly 1.0f. Zooming out past the
			// minimum therefore ends at 1.0 and vibrates.
			if (handler.scaleFactor == 1.0f) {
				Context context = handler.view.getContext();
				Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
				SystemUtils.vibrateDevice(context, 50L, 2);
			}
			return;
		}
		Intrinsics.throwParameterIsNullNPE("detector");
		throw null;
	}
}
