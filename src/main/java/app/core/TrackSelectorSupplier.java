/*
 * Makes a new DefaultTrackSelector bound to the application context on each call to get.
 */
package app.core;

import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

/** Supplies the default track selector. */
public final class TrackSelectorSupplier implements ComponentSupplier {
    @Override
    public final Object get() {
        return new DefaultTrackSelector(AppGlobals.getAppContext());
    }
}
