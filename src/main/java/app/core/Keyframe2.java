/*
 * Describes one animation keyframe: start and end values, the frames they span, and up to three
 * interpolators. Start and end progress are worked out lazily from the composition's frame range
 * and cached in fields, with Float.MIN_VALUE meaning not yet computed. A keyframe built without a
 * composition always reports progress from 0 to 1. A keyframe with no interpolator at all counts
 * as a hold.
 */
package app.core;

import com.airbnb.lottie.LottieComposition;

import android.graphics.PointF;
import android.view.animation.Interpolator;

/**
 * A single keyframe of an animation.
 */
@SuppressWarnings("unused")
public class Keyframe2<T> {

  public final LottieComposition composition;

  public final T startValue;
  public T endValue;
  public final Interpolator xInterpolator;
  public final Interpolator yInterpolator;
  public final Interpolator zInterpolator;
  /**
   * Null makes end progress resolve to 1, the end of the composition.
   */
  public Float endFrame; // Nullable

  public float cachedStartValue = -3.9876458E06F;
  public float cachedEndValue = -3.9876458E06F;
  public int cachedStartValueInt = 784923401;
  public int cachedEndValueInt = 784923401;

  public final float startFrame;

  /**
   * Float.MIN_VALUE is the smallest positive float, not a negative number; a real progress equal
   * to it would be recomputed on every call.
   */
  public float startProgress = Float.MIN_VALUE;
  public float endProgress = Float.MIN_VALUE;

  public PointF pathControlPoint1 = null;
  public PointF pathControlPoint2 = null;

  /**
   * Puts the single interpolator in xInterpolator and leaves the other two null; toString reports
   * only xInterpolator.
   */
  public Keyframe2(LottieComposition composition, T startValue, T endValue,
      Interpolator interpolator,
      float startFrame, Float endFrame) {
    this.composition = composition;
    this.startValue = startValue;
    this.endValue = endValue;
    this.xInterpolator = interpolator;
    this.yInterpolator = null;
    this.zInterpolator = null;
    this.startFrame = startFrame;
    this.endFrame = endFrame;
  }

  /**
   * Uses separate y and z interpolators and no end frame, so with a composition the end progress
   * resolves to 1.
   */
  public Keyframe2(LottieComposition composition, T startValue, T endValue,
      Interpolator yInterpolator,
      Interpolator zInterpolator, float startFrame) {
    this.composition = composition;
    this.startValue = startValue;
    this.endValue = endValue;
    this.xInterpolator = null;
    this.yInterpolator = yInterpolator;
    this.zInterpolator = zInterpolator;
    this.startFrame = startFrame;
    this.endFrame = null;
  }

  /**
   * Takes all three interpolators; the PointF values are cast unchecked to T, so T must be PointF
   * or later reads fail with ClassCastException.
   */
  public Keyframe2(LottieComposition composition, PointF startValue, PointF endValue,
      Interpolator xInterpolator, Interpolator yInterpolator, Interpolator zInterpolator, float startFrame,
      Float endFrame) {
    this.composition = composition;
    this.startValue = (T) startValue;
    this.endValue = (T) endValue;
    this.xInterpolator = xInterpolator;
    this.yInterpolator = yInterpolator;
    this.zInterpolator = zInterpolator;
    this.startFrame = startFrame;
    this.endFrame = endFrame;
  }

  /**
   * Create a keyframe without a composition. This will have no duration or progress information.
   */
  public Keyframe2(T value) {
    // Without a composition the progress getters return 0 and 1 directly, so these frame values
    // never feed a progress.
    this.composition = null;
    this.startValue = value;
    this.endValue = value;
    this.xInterpolator = null;
    this.yInterpolator = null;
    this.zInterpolator = null;
    this.startFrame = Float.MIN_VALUE;
    this.endFrame = Float.MAX_VALUE;
  }

  /**
   * Stores two gradients as start and end without a composition, so progress spans 0 to 1 and T
   * must be ColorGradient.
   */
  public Keyframe2(ColorGradient value, ColorGradient secondValue) {
    this.composition = null;
    this.startValue = (T) value;
    this.endValue = (T) secondValue;
    this.xInterpolator = null;
    this.yInterpolator = null;
    this.zInterpolator = null;
    this.startFrame = Float.MIN_VALUE;
    this.endFrame = Float.MAX_VALUE;
  }

  @Override public final String toString() {
    return "Keyframe{" +
        "startValue=" + startValue +
        ", endValue=" + endValue +
        ", startFrame=" + startFrame +
        ", endFrame=" + endFrame +
        ", interpolator=" + xInterpolator +
        '}';
  }

  /**
   * Whether no interpolator is set.
   */
  public final boolean isHold() {
    return xInterpolator == null && yInterpolator == null && zInterpolator == null;
  }

  public final boolean containsProgress(float progress) {
    // The range is half-open, so progress equal to the end is excluded. Example: for 0.25 to 0.5,
    // a progress of 0.5 is not contained.
    return progress >= getStartProgress() && progress < getEndProgress();
  }

  public final float getEndProgress() {
    if (composition == null) {
      return 1f;
    }
    if (endProgress == Float.MIN_VALUE) {
      if (endFrame == null) {
        endProgress = 1f;
      } else {
        // Adds this keyframe's share of the composition length to its start. Example: composition
        // frames 0 to 100, start 20 and end 50 give 0.2 + 0.3 = 0.5.
        float startProgress = getStartProgress();
        float durationFrames = endFrame - startFrame;
        float durationProgress = durationFrames
            / (composition.getEndFrame() - composition.getStartFrame());
        endProgress = startProgress + durationProgress;
      }
    }

    return endProgress;
  }

  public final float getStartProgress() {
    if (composition == null) {
      return 0f;
    }
    if (startProgress == Float.MIN_VALUE) {
      // The local startFrame shadows the field and holds the offset from the composition start.
      // Example: composition 10 to 110 and startFrame 35 give (35 - 10) / 100 = 0.25. The
      // composition must span a nonzero frame range.
      float startFrame =
          this.startFrame - composition.getStartFrame();
      float totalCompDuration =
          composition.getEndFrame() - composition.getStartFrame();
      startProgress = (startFrame) / (totalCompDuration);
    }

    return startProgress;
  }
}
