package app.core;

import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;
import android.window.SurfaceSyncGroup;

import kotlin.jvm.functions.Function1;

/**
 * Direct wrappers around framework calls on SurfaceView, SurfaceSyncGroup and EditText.
 */
public abstract class ViewHelper {
    public static void enableSurfaceLifecycle(SurfaceView surfaceView) {
        surfaceView.setSurfaceLifecycle(2);
    }

    public static SurfaceSyncGroup createSurfaceSyncGroup() {
        // Every call creates a new group under the same fixed name.
        return new SurfaceSyncGroup("exo-sync-b-334901521");
    }

    public static void enableHandwritingDelegate(EditText editText) {
        editText.setIsHandwritingDelegate(true);
    }

    /** Runs the callback with the view once the view is attached and its queue runs. */
    public static void onViewReady(View view, Function1 callback) {
        view.post(() -> callback.invoke(view));
    }
}
