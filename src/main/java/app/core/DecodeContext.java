package app.core;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Options;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the library's decode helper: one request's values, and what the library's registry
 * would answer for them, held in lists and maps that the request's builder fills: the source keys,
 * the resource classes it may decode to, their transformations, the loaders of cached files and the
 * data classes it can decode.
 */
public class DecodeContext {
    public final DecodeEnvironment environment;
    public final Key signature;
    public final int width;
    public final int height;
    public final Options options;
    public final CacheProvider cacheProvider;
    public final Priority priority;
    public final Class sourceClass;
    public final Class targetClass;
    public final ArrayList cacheKeys = new ArrayList();
    public final List resourceClasses = new ArrayList();
    public final Map transformations = new HashMap();
    public final List fileLoaders = new ArrayList();
    public final List decodableClasses = new ArrayList();

    public DecodeContext(DecodeEnvironment environment, Key signature, int width, int height, Options options, CacheProvider cacheProvider, Priority priority, Class sourceClass, Class targetClass) {
        this.environment = environment;
        this.signature = signature;
        this.width = width;
        this.height = height;
        this.options = options;
        this.cacheProvider = cacheProvider;
        this.priority = priority;
        this.sourceClass = sourceClass;
        this.targetClass = targetClass;
    }

    public final ArrayList getCacheKeys() {
        return cacheKeys;
    }

    public final List getResourceClasses() {
        return resourceClasses;
    }

    public final Class getSourceClass() {
        return sourceClass;
    }

    public final Class getTargetClass() {
        return targetClass;
    }

    /** The transformation given for the resource class; the identity when none was. */
    public final ResourceTransform getTransformation(Class resourceClass) {
        ResourceTransform transform = (ResourceTransform) transformations.get(resourceClass);
        return transform == null ? ImageTransform.IDENTITY : transform;
    }

    /** The file loaders that handle the cached file. */
    public final List getLoaders(File file) {
        ArrayList loaders = new ArrayList();
        for (Object loader : fileLoaders) {
            if (((ModelLoader2) loader).handles(file)) {
                loaders.add(loader);
            }
        }
        return loaders;
    }

    /** The data class when data of that class can be decoded for this request, else null. */
    public final Class findLoadPath(Class dataClass) {
        return decodableClasses.contains(dataClass) ? dataClass : null;
    }
}
