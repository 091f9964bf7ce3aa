/*
 * Glide loader factory whose constructor type selects which model loader build returns. Some types
 * wrap a delegate bound to this factory, some wrap loaders looked up through the given DataSpec2,
 * and the rest need no input.
 */
package app.core;

import com.bumptech.glide.load.model.GlideUrl;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.InputStream;

public final class TypedModelLoaderFactory implements ModelLoaderFactory {
    public final int type;

    public TypedModelLoaderFactory(int i) {
        this.type = i;
    }

    @Override
    public final void teardown() {
    }

    @Override
    public final ModelLoader2 build(DataSpec2 dataSpec) {
        // Types 3 to 5 adapt Uri loaders for asset descriptors, parcel descriptors and streams.
        // Types 6 and 7 both use the GlideUrl stream loader, each in a different wrapper.
        switch (this.type) {
            case 0:
                return new DataModelLoader(0, new TypedDelegate2(11, this));
            case 1:
                return new DataModelLoader(0, new FileDelegate(13, this));
            case 2:
                return new FileModelLoader(0);
            case 3:
                return new DataModelLoader(3, dataSpec.getModelLoader(Uri.class, AssetFileDescriptor.class));
            case 4:
                return new DataModelLoader(3, dataSpec.getModelLoader(Uri.class, ParcelFileDescriptor.class));
            case 5:
                return new DataModelLoader(3, dataSpec.getModelLoader(Uri.class, InputStream.class));
            case 6:
                return new StreamModelLoader(dataSpec.getModelLoader(GlideUrl.class, InputStream.class));
            case 7:
                return new DataModelLoader(2, dataSpec.getModelLoader(GlideUrl.class, InputStream.class));
            default:
                // Any type outside 0 to 7 lands here and rejects a null dataSpec before returning
                // FileModelLoader(1).
                if (dataSpec == null) {
                    Checks.throwParameterIsNull("multiFactory");
                    throw null;
                }
                return new FileModelLoader(1);
        }
    }
}
