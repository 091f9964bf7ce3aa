/*
 * Three decoders in one class, chosen by kind. Kind 0 decodes a ByteBuffer and kind 1 a
 * ParcelFileDescriptor through the ImageOptions payload. Any other kind transforms a wrapped
 * resource with the BitmapPool payload. Because handles and decode cast without checking, kind
 * must be paired with the matching holder and payload types, or a ClassCastException follows.
 */
package app.core;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import android.os.Build;
import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;

public final class ByteSourceLoader implements ResourceDecoder {

    /**
     * Selects the branch in both decode and handles. The payload must be an ImageOptions for kinds
     * 0 and 1 and a BitmapPool for any other kind.
     */
    public final int kind;
    public final Object payload;

    public ByteSourceLoader(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final ProviderHandle decode(Object holder, int width, int height, com.bumptech.glide.load.Options options) throws IOException {
        switch (kind) {
            case 0:
                ByteBuffer buffer = (ByteBuffer) holder;
                ImageOptions options2 = (ImageOptions) payload;
                List decoders2 = options2.decoders;
                ArrayPool engine2 = options2.engine;
                // Both source kinds end in the same ImageOptions.decode call with DEFAULT_OPTIONS
                // and differ only in how IncludedLayouts wraps the input.
                return options2.decode(new IncludedLayouts(8, buffer, decoders2, engine2), width, height, options, ImageOptions.DEFAULT_OPTIONS);
            case 1:
                ParcelFileDescriptor fd = (ParcelFileDescriptor) holder;
                ImageOptions options3 = (ImageOptions) payload;
                List decoders = options3.decoders;
                ArrayPool engine = options3.engine;
                return options3.decode(new IncludedLayouts(fd, decoders, engine), width, height, options, ImageOptions.DEFAULT_OPTIONS);
            default:
                ResourceHolder wrapper = (ResourceHolder) holder;
                BitmapPool pool = (BitmapPool) payload;
                return BitmapTransformer.transform(((ResourceWrapper) wrapper).getResource(), pool);
        }
    }

    @Override
    public final boolean handles(Object source, com.bumptech.glide.load.Options decodeOptions) {
        boolean enabled;
        int i = this.kind;
        Object target = this.payload;
        switch (i) {
            case 0:
                ((ImageOptions) target).getClass();
                return true;
            case 1:
                ParcelFileDescriptor descriptor = (ParcelFileDescriptor) source;
                String str = Build.MANUFACTURER;
            // Descriptors are refused when Build.MANUFACTURER matches either name in the check and
            // the file is larger than 536870912 bytes (512 MiB). All others are accepted unless
            // the build fingerprint equals "robolectric".
            if (!"HUAWEI".equalsIgnoreCase(str) && !"HONOR".equalsIgnoreCase(str) || descriptor.getStatSize() <= 536870912) {
                ((ImageOptions) target).getClass();
                enabled = !"robolectric".equals(Build.FINGERPRINT);
            } else {
                enabled = false;
            }
                return enabled;
            default:
                return true;
        }
    }
}
