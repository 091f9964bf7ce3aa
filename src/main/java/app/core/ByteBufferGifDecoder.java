/*
 * Glide resource decoder that turns a GIF held in a ByteBuffer into an animated drawable resource.
 * handles accepts the buffer only when animation is not disabled and the header parsers report a
 * GIF. decode borrows a header parser from a shared pool, binds it to the buffer, passes it to
 * decodeBuffer, and always returns the parser afterwards. decodeBuffer parses the header, picks a
 * bitmap config and a power-of-two sample size, and decodes the first frame. It then wraps that
 * frame with the Glide instance into the drawable.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public final class ByteBufferGifDecoder implements ResourceDecoder {
    /**
     * Static defaults shared by all instances; the constructor assigns these to bitmapPool and
     * bufferPool.
     */
    public static final AppHelper3 defaultPool;
    public static final GifHeaderParserPool defaultBufferPool;
    public final AppHelper3 bitmapPool;
    public final GifHeaderParserPool bufferPool;
    public final Context context;
    public final ObjectHolder frameCache;
    public final List parsers;

    static {
        defaultPool = new AppHelper3();
        defaultBufferPool = new GifHeaderParserPool(1);
    }

    public ByteBufferGifDecoder(final Context context, final ArrayList parsers, final BitmapPool bitmapPool, final FrameCache frameCache) {
        final AppHelper3 defaultPool = ByteBufferGifDecoder.defaultPool;
        this.context = context.getApplicationContext();
        this.parsers = parsers;
        this.bitmapPool = defaultPool;
        // The caller's bitmap pool and frame cache go into an ObjectHolder with 10 as its first
        // argument; each frame reader draws on this holder.
        this.frameCache = new ObjectHolder(10, bitmapPool, frameCache);
        this.bufferPool = ByteBufferGifDecoder.defaultBufferPool;
    }

    @Override
    public final ProviderHandle decode(final Object o, final int n, final int n2, final com.bumptech.glide.load.Options decodeOptions) {
        final ByteBuffer byteBuffer = (ByteBuffer)o;
        final GifHeaderParserPool bufferPool = this.bufferPool;
        GifHeaderParser gifHeaderParser;
        // Both the poll and setData2 happen under the pool's lock, so two decodes never share one
        // parser; an empty queue yields a fresh parser.
        synchronized (bufferPool) {
            if ((gifHeaderParser = (GifHeaderParser)bufferPool.queue.poll()) == null) {
                gifHeaderParser = new GifHeaderParser();
            }
            gifHeaderParser.setData2(byteBuffer);
        }
        try {
            return this.decodeBuffer(byteBuffer, n, n2, gifHeaderParser, decodeOptions);
        }
        finally {
            // Runs in finally, so the parser goes back to the pool even when decoding throws or
            // returns null.
            this.bufferPool.put(gifHeaderParser);
        }
    }

    @Override
    public final boolean handles(final Object o, final com.bumptech.glide.load.Options decodeOptions) throws IOException {
        final ByteBuffer byteBuffer = (ByteBuffer)o;
        // When DISABLE_ANIMATION is true, the buffer is rejected before its header is inspected.
        return !(Boolean)decodeOptions.get(GifOptions.DISABLE_ANIMATION) && Intrinsics.getImageType(this.parsers, byteBuffer) == com.bumptech.glide.load.ImageHeaderParser.ImageType.GIF;
    }
    
    public final AnimatedDrawableTarget decodeBuffer(final ByteBuffer byteBuffer, final int width, final int height, final GifHeaderParser gifHeaderParser, final com.bumptech.glide.load.Options decodeOptions) {
        final int default_VALUE = ClockUtil.DEFAULT_VALUE;
        SystemClock.elapsedRealtimeNanos();
        try {
            final GifHeader parseHeader2 = gifHeaderParser.parseHeader2();
            // A header with no frames or a nonzero status counts as unusable, and null is
            // returned.
            if (parseHeader2.getFrameCount() <= 0 || parseHeader2.getStatus() != 0) {
                return null;
            }
            Bitmap.Config config;
            if (decodeOptions.get(GifOptions.DECODE_FORMAT) == DecodeFormat.PREFER_RGB_565) {
                config = Bitmap.Config.RGB_565;
            }
            else {
                config = Bitmap.Config.ARGB_8888;
            }
            // Sample size is the smaller of the width and height ratios, rounded down to a power
            // of two and at least 1. Example: an 800x600 GIF for a 200x200 target gives
            // min(4,3)=3, and highestOneBit gives 2. A GIF smaller than the target gives ratio 0,
            // so the sample size is 1.
            final int ratio = Math.min(parseHeader2.getWidth() / width, parseHeader2.getHeight() / height);
            final int max = Math.max(1, ratio == 0 ? 0 : Integer.highestOneBit(ratio));
            Log.isLoggable("BufferGifDecoder", 2);
            final AppHelper3 appHelper3 = this.bitmapPool;
            final ObjectHolder frameCache = this.frameCache;
            appHelper3.getClass();
            final GifFrameReader gifFrameReader = new GifFrameReader(frameCache, parseHeader2, byteBuffer, max);
            gifFrameReader.setDecodeConfig(config);
            // Decodes the first frame so getFrame has a bitmap; without one, nothing is returned.
            gifFrameReader.decodeFrame();
            final Bitmap frame = gifFrameReader.getFrame();
            if (frame == null) {
                return null;
            }
            final ImageTransform identity = ImageTransform.IDENTITY;
            final Glide glide = Glide.get(this.context);
            final GifFrameSource gifFrameSource = new GifFrameSource(glide, gifFrameReader, width, height, identity, frame);
            return new AnimatedDrawableTarget(new BitmapResource(new DrawableConstantState(gifFrameSource)));
        }
        finally {
            // The timing read runs only when verbose logging (2 is Log.VERBOSE) is on for the tag;
            // its value is not used.
            if (Log.isLoggable("BufferGifDecoder", 2)) {
                SystemClock.elapsedRealtimeNanos();
            }
        }
    }
}
