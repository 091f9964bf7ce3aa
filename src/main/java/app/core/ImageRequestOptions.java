/*
 * A Glide RequestOptions subclass that provides one shared fit-center instance and limits equality
 * to instances of this same subclass.
 */
package app.core;

import com.bumptech.glide.request.RequestOptions;

public final class ImageRequestOptions extends RequestOptions {
    public static ImageRequestOptions baseInstance;
    public static ImageRequestOptions configuredInstance;

    public static ImageRequestOptions getInstance() {
        // Built on first use and locked, so later option changes cannot alter the shared instance.
        if (configuredInstance == null) {
            ImageRequestOptions imageRequestOptions = (ImageRequestOptions) new ImageRequestOptions().fitCenter();
            imageRequestOptions.lock();
            configuredInstance = imageRequestOptions;
        }
        return configuredInstance;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof ImageRequestOptions) && super.equals(obj);
    }

    @Override
    public final int hashCode() {
        return super.hashCode();
    }
}
