package app.core;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

/**
 * The array pool that a GIF decoder takes its pixel and block buffers from.
 */
public interface FrameCache extends ArrayPool {
}
