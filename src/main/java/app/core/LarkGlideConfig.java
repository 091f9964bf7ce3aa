package app.core;

/** The request options that every image request starts from. */
public final class LarkGlideConfig {
    private LarkGlideConfig() {
    }

    public static ImageRequestOptions getDefaultOptions() {
        return new ImageRequestOptions();
    }
}
