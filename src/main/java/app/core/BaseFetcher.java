package app.core;

import android.content.res.AssetManager;

/** Reads one asset of the app; subclasses say which resource type the asset is opened as. */
public abstract class BaseFetcher {
    public final AssetManager assetManager;
    public final String assetPath;

    public BaseFetcher(AssetManager assetManager, String assetPath) {
        this.assetManager = assetManager;
        this.assetPath = assetPath;
    }

    public abstract Class getResourceClass();
}
