/*
 * Pulls the listener an EventDispatcher holds out of its private field, looked up by name on every
 * call.
 */
package androidx.media3.exoplayer.video;

import java.lang.reflect.Field;

/**
 * Reaches the listener of a VideoRendererEventListener.EventDispatcher, which the library keeps
 * private.
 */
public final class VideoRendererEventListenerAccess {
    private VideoRendererEventListenerAccess() {
    }

    public static VideoRendererEventListener getListener(VideoRendererEventListener.EventDispatcher dispatcher) {
        try {
            Field field = VideoRendererEventListener.EventDispatcher.class.getDeclaredField("listener");
            field.setAccessible(true);
            // Returns the stored reference as it is. A failed lookup or access comes back as
            // IllegalStateException.
            return (VideoRendererEventListener) field.get(dispatcher);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
