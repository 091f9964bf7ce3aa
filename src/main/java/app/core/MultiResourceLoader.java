/*
 * Turns a model into a RequestHolder for image loading, behaving according to which constructor
 * built it. The ArrayList constructor sets mode 0 and keeps an ItemPicker in extra; the Resources
 * constructor sets mode 1 and keeps the Resources. In mode 0 handles and buildLoadData ask every
 * loader in the list, while in mode 1 every Integer model is accepted and turned into a URI for
 * one wrapped loader.
 */
package app.core;

import android.content.res.Resources;
import com.bumptech.glide.load.Key;
import android.net.Uri;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// Mode 0 combines a list of loaders; mode 1 maps resource ids to android.resource URIs.
public final class MultiResourceLoader implements ModelLoader2 {
    /**
     * 0 selects the loader-list branches; any other value takes the resource-id branches of every
     * switch.
     */
    public final int mode;

    /**
     * ItemPicker in mode 0, Resources in mode 1.
     */
    public final Object extra;

    /**
     * A List of ModelLoader2 in mode 0, a single URI ModelLoader2 in mode 1.
     */
    public final Object loaders;

    public MultiResourceLoader(Resources resources, ModelLoader2 uriLoader) {
        this.mode = 1;
        this.extra = resources;
        this.loaders = uriLoader;
    }

    @Override
    public final String toString() {
        switch (this.mode) {
            case 0:
                return "MultiModelLoader{modelLoaders=" + Arrays.toString(((List) this.loaders).toArray()) + '}';
            default:
                return super.toString();
        }
    }

    @Override
    public final boolean handles(Object model) {
        switch (this.mode) {
            case 0:
                for (ModelLoader2 modelLoader : (List<ModelLoader2>) this.loaders) {
                    if (modelLoader.handles(model)) {
                        return true;
                    }
                }
                return false;
            default:
                // A non-Integer model fails this cast with ClassCastException instead of returning
                // false.
                Integer num = (Integer) model;
                return true;
        }
    }

    @Override
    public final RequestHolder buildLoadData(Object obj, int i, int i2, com.bumptech.glide.load.Options options) {
        int i3 = this.mode;
        Object obj2 = this.loaders;
        Object obj3 = this.extra;
        switch (i3) {
            case 0:
                List list = (List) obj2;
                int size = list.size();
                List arrayList = new ArrayList(size);
                Key key = null;
                // Keeps the callback of each loader that handles the model and returns data, and
                // keeps the handler of the last such loader as key; e.g. with A returning data and
                // B returning null, only A's callback and A's handler survive.
                for (int i4 = 0; i4 < size; i4++) {
                    ModelLoader2 modelLoader2 = (ModelLoader2) list.get(i4);
                    if (modelLoader2.handles(obj)) {
                        RequestHolder buildLoadData = modelLoader2.buildLoadData(obj, i, i2, options);
                        if (buildLoadData != null) {
                            arrayList.add(buildLoadData.callback);
                            key = buildLoadData.handler;
                        }
                    }
                }
                // No loader produced data, so there is nothing to fetch.
                if (arrayList.isEmpty() || key == null) {
                    return null;
                }
                // All collected callbacks go into one MultiFetcher together with the ItemPicker.
                return new RequestHolder(key, new MultiFetcher(arrayList, (ItemPicker) obj3));
            default:
                Integer num = (Integer) obj;
                Uri uri = null;
                try {
                    uri = Uri.parse("android.resource://" + ((Resources) obj3).getResourcePackageName(num.intValue()) + '/' + ((Resources) obj3).getResourceTypeName(num.intValue()) + '/' + ((Resources) obj3).getResourceEntryName(num.intValue()));
                } catch (Resources.NotFoundException e) {
                    Log.isLoggable("ResourceLoader", 5);
                }
                // An unknown id leaves uri null, and the method returns null rather than throwing.
                if (uri != null) {
                    return ((ModelLoader2) obj2).buildLoadData(uri, i, i2, options);
                }
                return null;
        }
    }

    public MultiResourceLoader(ArrayList arrayList, ItemPicker itemPicker) {
        this.mode = 0;
        this.loaders = arrayList;
        this.extra = itemPicker;
    }
}
