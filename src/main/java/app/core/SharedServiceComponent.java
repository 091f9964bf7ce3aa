package app.core;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * The image header parser that the image loader is given with the app component's SharedService.
 * SharedService declares nothing to parse with, so every header is left to the other parsers.
 */
public final class SharedServiceComponent implements ImageHeaderParser {
    public final SharedService service;

    public SharedServiceComponent(SharedService service) {
        this.service = service;
    }

    @Override
    public ImageType getType(InputStream is) {
        return ImageType.UNKNOWN;
    }

    @Override
    public ImageType getType(ByteBuffer byteBuffer) {
        return ImageType.UNKNOWN;
    }

    @Override
    public int getOrientation(InputStream is, ArrayPool byteArrayPool) {
        return UNKNOWN_ORIENTATION;
    }

    @Override
    public int getOrientation(ByteBuffer byteBuffer, ArrayPool byteArrayPool) {
        return UNKNOWN_ORIENTATION;
    }
}
