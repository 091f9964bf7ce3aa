package app.core;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Walks each pair of cache key and resource class, looking up a cached file for each. For the
 * first file found, it tries that file's model loaders until one produces load data with a usable
 * load path, then starts that fetch with itself as the DataCallback. Its indexes persist between
 * calls, so each startNext resumes the search where the last one stopped. Results and failures go
 * to the GeneratorCallback, tagged as coming from the resource disk cache.
 */
public final class DiskCacheGenerator implements FetchGenerator, DataCallback {
    public final GeneratorCallback callback;
    public final DecodeContext helper;
    /**
     * Starts at -1 so the first increment selects class 0.
     */
    public int pathIndex = -1;
    public int sourceIndex;
    public LoaderCallback currentKey;
    public List currentLoaders;
    public CacheKey cacheKey;
    public volatile RequestHolder loadData;
    public File cacheFile;
    public int loaderIndex;

    public DiskCacheGenerator(DecodeContext decodeHelper, GeneratorCallback generatorCallback) {
        this.helper = decodeHelper;
        this.callback = generatorCallback;
    }

    @Override
    public final boolean startNext() {
        LoaderCallback key;
        ArrayList list2 = helper.getCacheKeys();
        boolean z = false;
        if (list2.isEmpty()) {
            return false;
        }
        List list3 = helper.getResourceClasses();
        if (list3.isEmpty()) {
            // Having no resource classes is an error unless the target type is File itself.
            if (!File.class.equals(helper.getTargetClass())) {
                throw new IllegalStateException("Failed to find any load path from " + helper.getSourceClass() + " to " + helper.getTargetClass());
            }
            return false;
        }
        // Advances through key/class pairs until a cached file with loaders is found.
        while (true) {
            List list4 = currentLoaders;
            if (list4 != null && this.hasNextLoader()) {
                break;
            }
            ++this.pathIndex;
            if (this.pathIndex >= list3.size()) {
                ++this.sourceIndex;
                if (this.sourceIndex >= list2.size()) {
                    return false;
                }
                this.pathIndex = 0;
            }
            key = (LoaderCallback) list2.get(this.sourceIndex);
            Class<?> cls2 = (Class<?>) list3.get(this.pathIndex);
            ResourceTransform transform = helper.getTransformation(cls2);
            DecodeContext decodeHelper = helper;
            this.cacheKey = new CacheKey(decodeHelper.environment.pool, key, decodeHelper.signature, decodeHelper.width, decodeHelper.height, transform, cls2, decodeHelper.options);
            File file = decodeHelper.cacheProvider.getCache().get(cacheKey);
            this.cacheFile = file;
            if (file != null) {
                this.currentKey = key;
                this.currentLoaders = helper.getLoaders(file);
                this.loaderIndex = 0;
            }
        }
        // Cleared so that a stale value from an earlier attempt is not kept if no loader builds
        // new data.
        this.loadData = null;
        while (!z && this.hasNextLoader()) {
            List list5 = currentLoaders;
            ModelLoader2 loader = (ModelLoader2) list5.get(this.loaderIndex++);
            loadData = loader.buildLoadData(cacheFile, helper.width, helper.height, helper.options);
            if (this.loadData != null && helper.findLoadPath(this.loadData.callback.getDataClass()) != null) {
                this.loadData.callback.load(helper.priority, this);
                z = true;
            }
        }
        return z;
    }

    public final boolean hasNextLoader() {
        return this.loaderIndex < this.currentLoaders.size();
    }

    @Override
    public final void onDataReady(Object obj) {
        callback.onFetchReady(currentKey, obj, loadData.callback, com.bumptech.glide.load.DataSource.RESOURCE_DISK_CACHE, cacheKey);
    }

    @Override
    public final void onLoadFailed(Exception e) {
        callback.onFetchFailed(cacheKey, e, loadData.callback, com.bumptech.glide.load.DataSource.RESOURCE_DISK_CACHE);
    }

    @Override
    public final void cancel() {
        // Reads the volatile field once so the null check and the cancel use the same object.
        RequestHolder loadData2 = this.loadData;
        if (loadData2 != null) {
            loadData2.callback.cancel();
        }
    }
}
