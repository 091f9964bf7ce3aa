/*
 * Glide model loader whose behavior depends on kind. Kind 0 accepts every model, treats it as a
 * File and builds load data keyed by an ObjectKey of that file with a LocalDataFetcher. Any other
 * kind accepts nothing and builds nothing.
 */
package app.core;

import com.bumptech.glide.signature.ObjectKey;

import java.io.File;

public final class FileModelLoader implements ModelLoader2 {

    public final int kind;

    public FileModelLoader(int kind) {
        this.kind = kind;
    }

    @Override
    public final RequestHolder buildLoadData(Object model, int width, int height, com.bumptech.glide.load.Options options) {
        switch (kind) {
            default:
                return null;
            case 0:
                // Precondition: for kind 0 the model is a File, otherwise this cast throws
                // ClassCastException.
                File file = (File) model;
                return new RequestHolder(new ObjectKey(file), new LocalDataFetcher(0, file));
        }
    }

    @Override
    public final boolean handles(Object model) {
        switch (kind) {
            default:
                return false;
            case 0:
        }
        return true;
    }
}
