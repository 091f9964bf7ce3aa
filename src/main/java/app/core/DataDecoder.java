package app.core;

/**
 * Turns loaded data into a resource of the wanted size.
 */
public interface DataDecoder {
    ProviderHandle decode(Object data, int width, int height, com.bumptech.glide.load.Options options);

    boolean handles(Object data, com.bumptech.glide.load.Options options);
}
