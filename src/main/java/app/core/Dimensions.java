/*
 * Immutable int width and height, each set once in the constructor.
 */
package app.core;

public final class Dimensions {
    public final int width;
    public final int height;

    public Dimensions(int i, int i2) {
        this.width = i;
        this.height = i2;
    }
}
