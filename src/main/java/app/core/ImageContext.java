/*
 * Holds the configuration shared by image loading: the Glide ArrayPool, a registry factory,
 * default request options, a per-class options map, request listeners, the target factory and a
 * log level. All of it wraps the application context. Every field except requestManagerFactory is
 * assigned once in the constructor. The Glide Registry is not built here; it is built through
 * LazyRegistry the first time getRegistry is called.
 */
package app.core;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import android.content.Context;
import android.content.ContextWrapper;

import java.util.List;
import java.util.Map;

public final class ImageContext extends ContextWrapper {

    public final AdapterFactory imageTargetFactory;
    /**
     * One static options instance shared by every ImageContext.
     */
    public static final GenericTransitionOptions DEFAULT_OPTIONS = new GenericTransitionOptions();

    public final ArrayPool engine;

    public final int logLevel;

    public final MapHolder2 defaultRequestOptions;

    public final List requestListeners;

    public final LazyRegistry registryLazy;
    public final Fallback memoryCache;

    public final ModalHandler bitmapPool;

    public final Map optionsByClass;
    public ImageRequestOptions requestManagerFactory;

    public ImageContext(
            Context context, ArrayPool engine,
            ValueProvider3 registryFactory,
            ModalHandler modalHandler,
            Fallback memoryCache,

            MediaMap map,

            List requestListeners,
            AdapterFactory targetFactory,
            MapHolder2 defaultOptions, int logLevel) {
        // Wraps the application context rather than the caller's, so this holder never keeps a
        // shorter-lived context such as an activity.
        super(context.getApplicationContext());

        this.engine = engine;

        bitmapPool = modalHandler;

        this.memoryCache = memoryCache;
        this.optionsByClass = map;
        
        this.requestListeners = requestListeners;
        imageTargetFactory = targetFactory;

        defaultRequestOptions = defaultOptions;

        this.logLevel = logLevel;

        // The factory is only stored here. Building the registry waits until getRegistry first
        // asks for it.
        registryLazy = new LazyRegistry(registryFactory);
    }

    public final Registry getRegistry() {
        // The cast assumes the factory produces a Registry. Any other type fails here with
        // ClassCastException.
        return (Registry)registryLazy.get();
    }
}
