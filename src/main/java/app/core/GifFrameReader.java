package app.core;

import android.graphics.Bitmap;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.nio.ByteBuffer;

/**
 * Decodes the frames of one GIF buffer with the library's decoder, at the given sample size. Its
 * bitmaps come from the holder's BitmapPool and its arrays from the holder's array pool, when set.
 * The decoder reads its own copy of the header from the buffer.
 */
public final class GifFrameReader extends StandardGifDecoder implements ResourceWrapper {
    public final ObjectHolder frameCache;

    public GifFrameReader(ObjectHolder frameCache, GifHeader header, ByteBuffer data, int sampleSize) {
        super(new Pools(frameCache), new com.bumptech.glide.gifdecoder.GifHeaderParser().setData(data).parseHeader(), data, sampleSize);
        this.frameCache = frameCache;
    }

    /** Gives a frame that is no longer shown back to the bitmap pool. */
    public final void releaseFrame(Bitmap frame) {
        ((BitmapPool) frameCache.primary).put(frame);
    }

    public final void setDecodeConfig(Bitmap.Config config) {
        setDefaultBitmapConfig(config);
    }

    /** Moves to the next frame. */
    public final void decodeFrame() {
        advance();
    }

    /** Decodes the current frame into a new bitmap; null when it can't be decoded. */
    public final Bitmap getFrame() {
        return getNextFrame();
    }

    @Override
    public final Bitmap getResource() {
        return getNextFrame();
    }

    /** An ObjectHolder of type 10: a BitmapPool in primary, an ArrayPool (or null) in secondary. */
    static final class Pools implements GifDecoder.BitmapProvider {
        final ObjectHolder holder;

        Pools(ObjectHolder holder) {
            this.holder = holder;
        }

        @Override
        public Bitmap obtain(int width, int height, Bitmap.Config config) {
            return ((BitmapPool) holder.primary).getDirty(width, height, config);
        }

        @Override
        public void release(Bitmap bitmap) {
            ((BitmapPool) holder.primary).put(bitmap);
        }

        @Override
        public byte[] obtainByteArray(int size) {
            return holder.obtainByteArray(size);
        }

        @Override
        public void release(byte[] bytes) {
            if (holder.secondary != null) {
                ((ArrayPool) holder.secondary).put(bytes);
            }
        }

        @Override
        public int[] obtainIntArray(int size) {
            return holder.secondary == null ? new int[size] : (int[]) ((ArrayPool) holder.secondary).get(size, int[].class);
        }

        @Override
        public void release(int[] ints) {
            if (holder.secondary != null) {
                ((ArrayPool) holder.secondary).put(ints);
            }
        }
    }
}
