/*
 * Writes a bitmap resource to a file, taking the compression format and quality from the supplied
 * options. When no format option is given, the format is chosen by whether the bitmap has
 * transparency. Output goes through a pooled buffered stream when a buffer pool was supplied.
 * encode reports success only when compression and closing finished without an IOException.
 */
package app.core;

import android.graphics.Bitmap;
import android.os.SystemClock;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Objects;

public final class BitmapEncoder implements FileEncoder {
    public static final com.bumptech.glide.load.Option COMPRESSION_FORMAT;
    public static final com.bumptech.glide.load.Option COMPRESSION_QUALITY;
    public final com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool streamFactory;

    static {
        // The quality option defaults to 90; the format option has no default, which is what lets
        // encode fall back to choosing the format by alpha.
        COMPRESSION_QUALITY = com.bumptech.glide.load.Option.memory("com.bumptech.glide.load.resource.bitmap.BitmapEncoder.CompressionQuality", 90);
        COMPRESSION_FORMAT = com.bumptech.glide.load.Option.memory("com.bumptech.glide.load.resource.bitmap.BitmapEncoder.CompressionFormat");
    }

    public BitmapEncoder(com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool bufferPool) {
        this.streamFactory = bufferPool;
    }

    @Override
    public final int getEncodeType(com.bumptech.glide.load.Options options) {
        return 2;
    }

    @Override
    public final boolean encode(Object resource, File file, com.bumptech.glide.load.Options options) {
        Bitmap.CompressFormat compressFormat;
        boolean success;
        Bitmap bitmap = (Bitmap) ((ProviderHandle) resource).get();
        com.bumptech.glide.load.Option optionKey = COMPRESSION_FORMAT;
        Bitmap.CompressFormat requestedFormat = (Bitmap.CompressFormat) options.get(optionKey);
        // With no explicit format, bitmaps with alpha go to PNG so transparency is kept, and all
        // others go to JPEG; for example, an opaque photo with no option set is written as JPEG at
        // the quality option.
        if (requestedFormat == null) {
            if (bitmap.hasAlpha()) {
                compressFormat = Bitmap.CompressFormat.PNG;
            } else {
                compressFormat = Bitmap.CompressFormat.JPEG;
            }
        } else {
            compressFormat = requestedFormat;
        }
        bitmap.getWidth();
        bitmap.getHeight();
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        // Glide's Options.get returns the option's default when it is unset, so quality is 90
        // unless overridden.
        int quality = ((Integer) options.get(COMPRESSION_QUALITY)).intValue();
        OutputStream stream = null;
        try {
            stream = new FileOutputStream(file);
            com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool bufferPool = this.streamFactory;
            // With a pool, writes go through a pooled BufferedOutputStream over the file stream. Without
            // one the file is written directly.
            if (bufferPool != null) {
                stream = new com.bumptech.glide.load.data.BufferedOutputStream(stream, bufferPool);
            }
            bitmap.compress(compressFormat, quality, stream);
            // Closing inside the try flushes the buffered stream, so a write failure counts as
            // failure; the close in finally repeats it and swallows any further error.
            stream.close();
            success = true;
        } catch (IOException e) {
            Log.isLoggable("BitmapEncoder", 3);
            success = false;
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException ignored) {
                }
            }
        }
        if (Log.isLoggable("BitmapEncoder", 2)) {
            Objects.toString(compressFormat);
            com.bumptech.glide.util.Util.getBitmapByteSize(bitmap);
            ClockUtil.touchClock(elapsedRealtimeNanos);
            Objects.toString(options.get(optionKey));
            bitmap.hasAlpha();
        }
        return success;
    }
}
