/*
 * Reads the view's surface listener list and surface texture, and replaces its surface texture and
 * surface, through private fields found by name. field turns a missing name into
 * IllegalStateException, and get and set wrap access failures the same way. Every failure out of
 * this class is therefore that one type.
 */
package androidx.media3.exoplayer.video.spherical;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Reaches the surface listeners, the surface texture and the surface of a SphericalGLSurfaceView,
 * which the library keeps private.
 */
public final class SphericalGLSurfaceViewAccess {
    private SphericalGLSurfaceViewAccess() {
    }

    @SuppressWarnings("unchecked")
    public static List<SphericalGLSurfaceView.VideoSurfaceListener> getVideoSurfaceListeners(SphericalGLSurfaceView view) {
        // Field.get returns the view's own list, so listeners added to it are the ones the view
        // keeps.
        return (List<SphericalGLSurfaceView.VideoSurfaceListener>) get(view, "videoSurfaceListeners");
    }

    public static SurfaceTexture getSurfaceTexture(SphericalGLSurfaceView view) {
        return (SurfaceTexture) get(view, "surfaceTexture");
    }

    /**
     * Only the field is written. No view method runs, so nothing the view does when it sets this
     * value itself happens here.
     */
    public static void setSurfaceTexture(SphericalGLSurfaceView view, SurfaceTexture surfaceTexture) {
        set(view, "surfaceTexture", surfaceTexture);
    }

    public static void setSurface(SphericalGLSurfaceView view, Surface surface) {
        set(view, "surface", surface);
    }

    private static Object get(SphericalGLSurfaceView view, String name) {
        try {
            return field(name).get(view);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(SphericalGLSurfaceView view, String name, Object value) {
        try {
            field(name).set(view, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Because the missing-field case is already wrapped here, get and set only need to catch
     * IllegalAccessException.
     */
    private static Field field(String name) {
        try {
            Field field = SphericalGLSurfaceView.class.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
    }
}
