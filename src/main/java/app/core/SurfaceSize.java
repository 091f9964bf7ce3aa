package app.core;

/**
 * The size in pixels of the surface that a player's video goes to; UNKNOWN while the surface is
 * not ready.
 */
public final class SurfaceSize {
    public static final SurfaceSize UNKNOWN = new SurfaceSize(-1, -1);
    public static final SurfaceSize ZERO = new SurfaceSize(0, 0);

    public final int width;
    public final int height;

    public SurfaceSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SurfaceSize && ((SurfaceSize) other).width == width && ((SurfaceSize) other).height == height;
    }

    @Override
    public int hashCode() {
        return width * 31 + height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
