/*
 * Starts a preview video graph. It loads a factory class by name, constructs it with the held
 * PlayerMarker and calls start on the result. Any failure is rethrown as a
 * VideoFrameProcessingException without a throws clause.
 */
package app.core;

import androidx.media3.common.VideoFrameProcessingException;

public final class PreviewGraphLoader {
    public final PlayerMarker factory;

    public PreviewGraphLoader(PlayerMarker factory) {
        this.factory = factory;
    }

    public final void start() {
        try {
            Class cls = Class.forName("androidx.media3.effect.PreviewingSingleInputVideoGraph$Factory");
            PreviewGraphLoader previewGraphLoader = (PreviewGraphLoader) cls.getConstructor(PlayerMarker.class).newInstance(factory);
            previewGraphLoader.start();
        } catch (Exception e) {
            // An exception that is already a VideoFrameProcessingException passes through
            // unchanged; any other exception is wrapped in one.
            throw sneakyThrow(e instanceof VideoFrameProcessingException ? e : new VideoFrameProcessingException(e));
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
