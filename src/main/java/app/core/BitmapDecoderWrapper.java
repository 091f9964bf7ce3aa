/*
 * Decodes images into Glide bitmap resources through the platform ImageDecoder, with one class
 * serving three input kinds. Every path ends in decodeSource on a mode-2 instance, which passes
 * the requested size and options to ImageDecoder through a header listener and wraps the result
 * together with that instance's pool.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class BitmapDecoderWrapper implements ResourceDecoder {
    // 0: ByteBuffer source, 1: InputStream source, 2: ImageDecoder.Source.
    // Modes 0 and 1 hand off to a mode 2 decoder; mode 2 holds the bitmap pool.
    public final int mode;
    public final Object delegate;

    /**
     * Any mode other than 1 or 2 gets a nested mode-2 decoder, not only mode 0. decodeSource casts
     * the delegate to a pool, so it must run on a mode-2 instance.
     */
    public BitmapDecoderWrapper(int mode) {
        this.mode = mode;
        if (mode != 1) {
            if (mode != 2) {
                delegate = new BitmapDecoderWrapper(2);
                return;
            }
            delegate = new DefaultBitmapPool();
            return;
        }
        delegate = new BitmapDecoderWrapper(2);
    }

    @Override
    public final ProviderHandle decode(Object source, int width, int height, com.bumptech.glide.load.Options options)
            throws IOException {
        switch (mode) {
            case 0:
                {
                    ImageDecoder.Source imageSource = ImageDecoder.createSource((ByteBuffer) source);
                    return ((BitmapDecoderWrapper) delegate).decodeSource(imageSource, width, height, options);
                }
            case 1:
                {
                    // Glide's ByteBufferUtil reads the stream into a ByteBuffer, and the
                    // ImageDecoder source is built from that buffer.
                    ImageDecoder.Source imageSource =
                            ImageDecoder.createSource(com.bumptech.glide.util.ByteBufferUtil.fromStream((InputStream) source));
                    return ((BitmapDecoderWrapper) delegate).decodeSource(imageSource, width, height, options);
                }
            default:
                return decodeSource((ImageDecoder.Source) source, width, height, options);
        }
    }

    @Override
    public final boolean handles(Object source, com.bumptech.glide.load.Options options) {
        switch (mode) {
            case 0:
                return true;
            case 1:
                return true;
            default:
                // Every mode reports that it handles the source; the mode-2 path first passes the
                // source to CompatHelper.checkImageSource.
                CompatHelper.checkImageSource(source);
                return true;
        }
    }

    public final BitmapTransformer decodeSource(
            ImageDecoder.Source source, int width, int height, com.bumptech.glide.load.Options options)
            throws IOException {
        Bitmap result =
                ImageDecoder.decodeBitmap(source, new BitmapHeaderListener(width, height, options));
        if (Log.isLoggable("BitmapImageDecoder", Log.VERBOSE)) {
            result.getWidth();
            result.getHeight();
        }

        return new BitmapTransformer(result, (BitmapPool) delegate);
    }
}
