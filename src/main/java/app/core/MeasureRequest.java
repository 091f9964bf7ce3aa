package app.core;

/**
 * One measure of a layout node: the modes and sizes asked for on each axis, and what the measure
 * found.
 */
public final class MeasureRequest {
    public SizeMode horizontalMode;
    public SizeMode verticalMode;
    public int horizontalSize;
    public int verticalSize;
    public int measuredWidth;
    public int measuredHeight;
    public int measuredBaseline;
    public boolean measuredHasBaseline;
}
