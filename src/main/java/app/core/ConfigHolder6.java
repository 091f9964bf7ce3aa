/*
 * Supplies image request options as a fallback: the stored options when present, otherwise a new
 * default ImageRequestOptions built on every call.
 */
package app.core;

public final class ConfigHolder6 implements Fallback {
    public final ImageRequestOptions config;

    public ConfigHolder6(ImageRequestOptions config) {
        this.config = config;
    }

    @Override
    public final ImageRequestOptions getConfig() {
        ImageRequestOptions result;
        if (this.config == null) {
            result = new ImageRequestOptions();
        } else {
            result = this.config;
        }

        return result;
    }
}
