/*
 * Interpolates a text keyframe by handing only the text to a wrapped resolver and copying every
 * other style property from one endpoint keyframe. One ResolveContext for the delegate and one
 * KeyframeData2 output are reused and overwritten on each call, so the returned object is shared
 * and changes on the next call. Style moves to the end keyframe only when interpolated progress is
 * exactly 1.
 */
package app.core;

public final class TextFrameInterpolator extends AttrResolver {

  public final ResolveContext resolveContext;
  public final AttrResolver interpolator;
  public final KeyframeData2 output;

  public TextFrameInterpolator(ResolveContext resolveContext,
      AttrResolver interpolator, KeyframeData2 output) {
    this.resolveContext = resolveContext;
    this.interpolator = interpolator;
    this.output = output;
  }

  @Override
  public final Object getValue(ResolveContext resolveContext) {
    float startFrame = resolveContext.startFrame;
    float endFrame = resolveContext.endFrame;
    String startText = ((KeyframeData2) resolveContext.startValue).text;
    String endText = ((KeyframeData2) resolveContext.endValue).text;
    float linearProgress = resolveContext.linearKeyframeProgress;
    float interpolatedProgress = resolveContext.interpolatedKeyframeProgress;
    float overallProgress = resolveContext.overallProgress;

    // The delegate gets the endpoints' plain strings in place of keyframe objects, with timing and
    // progress copied unchanged.
    ResolveContext textContext = this.resolveContext;
    textContext.startFrame = startFrame;
    textContext.endFrame = endFrame;
    textContext.startValue = startText;
    textContext.endValue = endText;
    textContext.linearKeyframeProgress = linearProgress;
    textContext.interpolatedKeyframeProgress = interpolatedProgress;
    textContext.overallProgress = overallProgress;
    String startValue = (String) interpolator.getValue(textContext);

    // Despite the variable name, this is the end keyframe when interpolated progress equals 1; any
    // other progress, even past 1, takes the start keyframe's style.
    KeyframeData2 startKeyframe = (KeyframeData2) (resolveContext.interpolatedKeyframeProgress == 1
        ? resolveContext.endValue : resolveContext.startValue);

    output.text = startValue;
    output.fontName = startKeyframe.fontName;
    output.size = startKeyframe.size;
    output.justification = startKeyframe.justification;
    output.tracking = startKeyframe.tracking;
    output.lineHeight = startKeyframe.lineHeight;
    output.baselineShift = startKeyframe.baselineShift;
    output.color = startKeyframe.color;
    output.strokeColor = startKeyframe.strokeColor;
    output.strokeWidth = startKeyframe.strokeWidth;
    output.strokeOverFill = startKeyframe.strokeOverFill;
    output.boxPosition = startKeyframe.boxPosition;
    output.boxSize = startKeyframe.boxSize;

    return output;
  }

}
