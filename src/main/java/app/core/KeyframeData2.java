package app.core;

import android.graphics.PointF;

/**
 * One keyframe of an animated text: the text and the style it is drawn with.
 */
public final class KeyframeData2 {
    public String text;
    public String fontName;
    public float size;
    public int justification;
    public int tracking;
    public float lineHeight;
    public float baselineShift;
    public int color;
    public int strokeColor;
    public float strokeWidth;
    public boolean strokeOverFill;
    public PointF boxPosition;
    public PointF boxSize;
}
