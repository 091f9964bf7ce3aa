package app.core;

/**
 * Gives the request options to use when a request sets none of its own.
 */
public interface Fallback extends com.bumptech.glide.Glide.RequestOptionsFactory {
    ImageRequestOptions getConfig();

    @Override
    default com.bumptech.glide.request.RequestOptions build() {
        return getConfig();
    }
}
