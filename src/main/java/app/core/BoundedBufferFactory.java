package app.core;

import android.app.Activity;
import android.util.SparseIntArray;

/**
 * Base of the frame-metrics collectors: which metrics it tracks, and the calls that attach an
 * activity and hand out the collected arrays.
 */
public abstract class BoundedBufferFactory {
    public final int trackingFlags;

    public BoundedBufferFactory(int trackingFlags) {
        this.trackingFlags = trackingFlags;
    }

    public abstract SparseIntArray[] getSparseArrays();

    public abstract void onActivityAttached(Activity activity);
}
