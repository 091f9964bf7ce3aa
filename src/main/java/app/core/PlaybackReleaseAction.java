/*
 * Listener event that calls onPlaybackReleased on the EventSink passed to invoke; the constructor
 * arguments are not stored.
 */
package app.core;

public final class PlaybackReleaseAction implements ListenerEvent
{
    public PlaybackReleaseAction(final HostOwner owner, final int code, final long first, final long second) {
    }

    @Override
    public final void invoke(final Object o) {
        ((EventSink)o).onPlaybackReleased();
    }
}
