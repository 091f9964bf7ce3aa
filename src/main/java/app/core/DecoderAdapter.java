/*
 * Implements one Glide-style decoder interface three ways, chosen by kind. Kind 0 decodes through
 * an inner decoder and wraps the result with Resources. Kind 1 loads an android.resource URI as a
 * drawable and converts it to a bitmap. Any other kind decodes an input stream through a pooled,
 * length-limited buffer. delegate and extra change type with kind, and handles() gives a
 * kind-specific answer.
 */
package app.core;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

public final class DecoderAdapter implements ResourceDecoder {

  // 0: wraps another decoder, 1: decodes resource URIs, otherwise decodes input streams
  public final int kind;
  /**
   * Holds the inner ResourceDecoder, a UriLoader or ImageOptions, depending on kind.
   */
  public final Object delegate;
  /**
   * Holds Resources, a BitmapPool or an ArrayPool, depending on kind.
   */
  public final Object extra;

  public DecoderAdapter(int kind, Object delegate, Object extra) {
    this.kind = kind;
    this.delegate = delegate;
    this.extra = extra;
  }

  /**
   * Fixes kind 0, pairing an inner decoder with the Resources used to wrap its output.
   */
  public DecoderAdapter(Resources resources, ResourceDecoder delegate) {
    this.kind = 0;
    this.extra = resources;
    this.delegate = delegate;
  }

  @Override
  public final ProviderHandle decode(
      Object source, int width, int height, com.bumptech.glide.load.Options decodeOptions) throws IOException {
    switch (kind) {
      case 0:
        // A null result from the inner decoder is returned as null instead of being wrapped.
        ProviderHandle handle = ((ResourceDecoder) delegate).decode(source, width, height, decodeOptions);
        Resources resources = (Resources) extra;
        if (handle != null) {
          return (new BitmapTransformer(resources, handle));
        }
        return null;
      case 1:
        Uri uri = (Uri) source;
        // A null load result gives null; otherwise the drawable is converted to a bitmap of the
        // requested width and height, using the pool.
        handle = ((UriLoader) delegate).load(uri, decodeOptions);
        return handle != null
            ? CoreUtils.drawableToBitmap(((BitmapPool) extra), (Drawable) ((DrawableFuture) handle).get(), width, height) : null;
      default:
         {
          InputStream stream = (InputStream) source;
          // A stream that is already recyclable is used directly; only a stream created here is
          // released in the finally block.
          boolean alreadyRecyclable = stream instanceof com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
          com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream recyclableStream = alreadyRecyclable ? ((com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream) stream) : new com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream(stream, ((ArrayPool) extra));
          RecyclableBuffer buffer;
          // Buffers are taken from a shared queue under its lock; an empty queue means a new
          // buffer is made.
          synchronized (RecyclableBuffer.QUEUE) {
            buffer = (RecyclableBuffer) RecyclableBuffer.QUEUE.poll();
          }
          if (buffer == null) {
            buffer = new RecyclableBuffer();
          }
          buffer.source = recyclableStream;
          LimitedInputStream limitedStream = new LimitedInputStream(buffer);

          try {
            ImageOptions options = (ImageOptions) delegate;
            return options.decode(new IncludedLayouts(options.engine, limitedStream, options.decoders), width, height, decodeOptions, new ObjectHolder(9, recyclableStream, buffer));
          } finally {
            // Runs even when decoding throws, so the buffer is always recycled and any stream
            // created here is released.
            buffer.recycle();
            if (!alreadyRecyclable) {
              recyclableStream.release();
            }

          }

        }
    }
  }

  @Override
  public final boolean handles(Object source, com.bumptech.glide.load.Options decodeOptions) throws IOException {
     switch (kind) {
        case 0:
           return ((ResourceDecoder)delegate).handles(source, decodeOptions);
        case 1:
           // Accepts only URIs with the android.resource scheme; a null source throws.
           return "android.resource".equals(((Uri)source).getScheme());
        default:
           ((ImageOptions)delegate).getClass();
           return true;
     }
  }
}
