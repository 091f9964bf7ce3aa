package app.core;

/**
 * What the copies of one GIF drawable share: the loader that plays its frames.
 */
public class GifState {
    public final GifFrameLoader frameLoader;

    public GifState(GifFrameLoader frameLoader) {
        this.frameLoader = frameLoader;
    }
}
