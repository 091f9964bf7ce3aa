/*
 * Mutable holder for a width, a height and a float ratio.
 */
package app.core;

public final class ImageDimensions {
    public float ratio;
    public int width;
    public int height;
}
