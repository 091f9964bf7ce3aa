package app.core;

/**
 * The state that a GIF drawable's constant state hands to each new drawable.
 */
public class DrawableState extends GifState {
    public DrawableState(GifFrameLoader frameLoader) {
        super(frameLoader);
    }
}
