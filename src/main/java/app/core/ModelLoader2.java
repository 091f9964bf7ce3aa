package app.core;

import com.bumptech.glide.load.Options;

/** Turns a model into the data that a request fetches, for the models that it handles. */
public interface ModelLoader2 extends com.bumptech.glide.load.model.ModelLoader {
    boolean handles(Object model);

    RequestHolder buildLoadData(Object model, int width, int height, Options options);
}
