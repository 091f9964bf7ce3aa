/*
 * Turns pinch gestures on a ShortsGestureLayout into a player zoom: each scale step multiplies the
 * layout's stored scale, clamps it and pushes it to the player view of the ShortsPlayerFragment
 * set as gestureCallback. The end of the gesture pushes the final value once more with a different
 * flag. The layout's scale field carries the zoom from one gesture to the next.
 */
package app.core;

import android.content.Context;
import android.view.ScaleGestureDetector;

import com.tordevio.larkvideo.fragment.ShortsPlayerFragment;
import com.tordevio.larkvideo.video.verticalplayer.ui.ShortsGestureLayout;

public final class ShortsScaleListener implements ScaleGestureDetector.OnScaleGestureListener {
    public final ShortsGestureLayout layout;

    public ShortsScaleListener(ShortsGestureLayout gestureLayout) {
        this.layout = gestureLayout;
    }

    // Keeps the scale within 1x to 3x and applies it to the player view.
    @Override
    public final boolean onScale(ScaleGestureDetector detector) {
        if (detector != null) {
            ShortsGestureLayout gestureLayout = this.layout;
            // Example: scale 2.5 times a factor of 1.4 gives 3.5, clamped to 3.0; a factor of 0.3
            // on 2.0 gives 0.6, clamped to 1.0.
            gestureLayout.scale *= detector.getScaleFactor();
            if (gestureLayout.scale < 1.0f) {
                gestureLayout.scale = 1.0f;
            }
            if (gestureLayout.scale > 3.0f) {
                gestureLayout.scale = 3.0f;
            }
            Marker19 marker19 = gestureLayout.gestureCallback;
            if (marker19 != null) {
                float f = gestureLayout.scale;
                // gestureCallback must be a ShortsPlayerFragment whose binding is already set, or
                // the cast or the binding check throws.
                FragmentShortsPlayerBinding binding = ((ShortsPlayerFragment) marker19).binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.player.setScaleFactor(f, false, false);
            }
            return true;
        }
        // A null detector throws instead of being ignored, in all three callbacks.
        Intrinsics.throwParameterIsNullNPE("detector");
        throw null;
    }

    @Override
    public final boolean onScaleBegin(ScaleGestureDetector detector) {
        if (detector != null) {
            ShortsGestureLayout gestureLayout = this.layout;
            // Marks the gesture as active; returning true lets the detector keep sending scale
            // events.
            gestureLayout.isGestureActive = true;
            Marker19 gestureCallback = gestureLayout.gestureCallback;
            return true;
        }
        Intrinsics.throwParameterIsNullNPE("detector");
        throw null;
    }

    @Override
    public final void onScaleEnd(ScaleGestureDetector detector) {
        if (detector != null) {
            ShortsGestureLayout gestureLayout = this.layout;
            Marker19 marker19 = gestureLayout.gestureCallback;
            if (marker19 != null) {
                float f = gestureLayout.scale;
                ShortsPlayerFragment shortsPlayerFragment = (ShortsPlayerFragment) marker19;
                FragmentShortsPlayerBinding binding = shortsPlayerFragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.player.setScaleFactor(f, true, false);
                // Vibrates briefly when the scale is back at 1x.
                if (f == 1.0f) {
                    Context context = shortsPlayerFragment.getContext();
                    if (context != null) {
                        // Vibrates for 50 ms; because the scale is clamped, any pinch that ends at
                        // or below 1x lands exactly on 1.0.
                        SystemUtils.vibrateDevice(context, 50L, 2);
                    }

                }

            }

            return;
        }
        Intrinsics.throwParameterIsNullNPE("detector");
        throw null;
    }
}
