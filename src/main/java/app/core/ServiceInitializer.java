/*
 * Single-method interface for setup that receives a Context, a MediaInfo2 and a MarkerInterface5.
 */
package app.core;

import android.content.Context;

public interface ServiceInitializer {
    void initialize(Context context, MediaInfo2 mediaInfo2, MarkerInterface5 markerInterface5);
}
