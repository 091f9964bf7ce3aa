package app.core;

import com.bumptech.glide.Registry;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Options;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The decode helper under the names that the source generator calls: b() the request's load data,
 * c(Class) the load path of a data class, g(Object) the encoder of source data; p the disk cache
 * strategy, c the shared environment, h the source data's disk cache, i the options, n the
 * signature and o_3 the priority.
 */
public class DecodeHelper extends DecodeContext {
    public final Levels p;
    public final DecodeEnvironment c;
    public final DataCacheProvider h;
    public final Options i;
    public final Key n;
    public final Priority o_3;
    public final List loadData = new ArrayList();
    public final Map encoders = new LinkedHashMap();

    public DecodeHelper(DecodeEnvironment environment, Key signature, int width, int height, Options options, CacheProvider cacheProvider, DataCacheProvider dataCache, Levels strategy, Priority priority, Class sourceClass, Class targetClass) {
        super(environment, signature, width, height, options, cacheProvider, priority, sourceClass, targetClass);
        this.p = strategy;
        this.c = environment;
        this.h = dataCache;
        this.i = options;
        this.n = signature;
        this.o_3 = priority;
    }

    public final List b() {
        return loadData;
    }

    public final Class c(Class dataClass) {
        return findLoadPath(dataClass);
    }

    /** The encoder given for the data's class or one of its supertypes, the first that fits. */
    public final ResourceSaver g(Object data) {
        for (Object entry : encoders.entrySet()) {
            if (((Class) ((Map.Entry) entry).getKey()).isInstance(data)) {
                return (ResourceSaver) ((Map.Entry) entry).getValue();
            }
        }
        throw new Registry.NoSourceEncoderAvailableException(data.getClass());
    }
}
