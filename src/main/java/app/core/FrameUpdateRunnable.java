/*
 * Listens for new frames on a SurfaceTexture and posts itself to a handler, whose thread then
 * calls updateTexImage to take in the frame. The texture and EGL objects are public fields that
 * other code sets; only the texture is read here.
 */
package app.core;

import android.graphics.SurfaceTexture;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.os.Handler;

public final class FrameUpdateRunnable implements SurfaceTexture.OnFrameAvailableListener, Runnable {

    public final Handler handler;
    public EGLContext eglContext;
    public SurfaceTexture surfaceTexture;
    public EGLDisplay display;
    public EGLSurface eglSurface;
    public final int[] resultBuffer;

    public static final int[] CONFIG_ATTRIBS = new int[]{
            12352, 4,      // EGL_RENDERABLE_TYPE = OPENGL_ES2
            12324, 8,      // EGL_RED_SIZE
            12323, 8,      // EGL_GREEN_SIZE
            12322, 8,      // EGL_BLUE_SIZE
            12321, 8,      // EGL_ALPHA_SIZE
            12325, 0,      // EGL_DEPTH_SIZE
            12327, 12344,  // EGL_CONFIG_CAVEAT = EGL_NONE
            12339, 4,      // EGL_SURFACE_TYPE = EGL_WINDOW_BIT
            12344          // EGL_NONE (Terminator)
    };

    public FrameUpdateRunnable(Handler handler) {
        this.handler = handler;
        this.resultBuffer = new int[1];
    }

    @Override
    public final void onFrameAvailable(SurfaceTexture surfaceTexture) {
        // updateTexImage must run on the thread that holds the GL context, so the frame callback
        // only posts; several posts can queue several runs, and each run takes in the newest
        // frame.
        handler.post(this);
    }

    @Override
    public final void run() {
        SurfaceTexture texture = surfaceTexture;
        if (texture == null) return;
        try {
            texture.updateTexImage();
        } catch (RuntimeException ex) {
            // ignored
        }
    }
}
