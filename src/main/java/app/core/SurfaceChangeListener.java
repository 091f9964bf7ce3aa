package app.core;

import android.view.Surface;

/** Told when the surface that a renderer draws on changes. */
public interface SurfaceChangeListener {
    void onSurfaceChanged(Surface surface);
}
