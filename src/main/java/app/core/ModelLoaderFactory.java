package app.core;

/** Builds the ModelLoader2 for one model and data class pair; teardown frees what it holds. */
public interface ModelLoaderFactory extends com.bumptech.glide.load.model.ModelLoaderFactory {
    ModelLoader2 build(DataSpec2 multiFactory);

    void teardown();

    /** Glide's registry builds through this; the factories registered there look up no other loader here. */
    @Override
    default com.bumptech.glide.load.model.ModelLoader build(com.bumptech.glide.load.model.MultiModelLoaderFactory multiFactory) {
        return build(new DataSpec2(null));
    }
}
