package app.core;

import android.graphics.Bitmap;

/**
 * A frame source that decodes its current frame on request.
 */
public interface ResourceWrapper extends ResourceHolder {
    Bitmap getResource();
}
