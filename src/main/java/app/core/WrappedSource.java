/*
 * Wraps a PlaybackHandlerManager as a SourceContract, adding no behavior of its own.
 */
package app.core;

public final class WrappedSource
    implements SourceContract {

    public final PlaybackHandlerManager source;

    public WrappedSource(PlaybackHandlerManager playbackhandlermanager) {
        source = playbackhandlermanager;
    }
}
