/*
 * Delivers one kind of player change to a Player.Listener. The int code chosen at construction
 * selects which callback invoke calls, and the arguments are read from the shared EventState when
 * invoke runs, not when the invoker is built. ListenerSet calls invoke once for each registered
 * listener, passing that listener as the argument.
 */
package app.core;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class EventInvoker implements ListenerSet.Event {
    public final int eventType;
    public final EventState state;

    public EventInvoker(EventState eventState, int i) {
        this.eventType = i;
        this.state = eventState;
    }

    @Override
    public final void invoke(Object obj) {
        // Each branch casts the argument to Player.Listener, so the set this event is queued on
        // must hold only such listeners.
        int i = this.eventType;
        EventState eventState = this.state;
        switch (i) {
            case 0:
                ((Player.Listener) obj).onPlayWhenReadyChanged(eventState.playWhenReady, eventState.playWhenReadyReason);
                return;
            case 1:
                ((Player.Listener) obj).onPlaybackSuppressionReasonChanged(eventState.suppressionReason);
                return;
            case 2:
                ((Player.Listener) obj).onIsPlayingChanged(eventState.isPlaying());
                return;
            case 3:
                ((Player.Listener) obj).onPlaybackParametersChanged(eventState.parameters);
                return;
            case 4:
                ((Player.Listener) obj).onPlayerErrorChanged(eventState.error);
                return;
            case 5:
                ((Player.Listener) obj).onPlayerError(eventState.error);
                return;
            case 6:
                ((Player.Listener) obj).onTracksChanged(eventState.selectorResult.tracks);
                return;
            case 7:
                // Code 7 calls both loading callbacks, so listeners that override either one see
                // the change.
                Player.Listener eventTarget = (Player.Listener) obj;
                eventTarget.onLoadingChanged(eventState.loading);
                eventTarget.onIsLoadingChanged(eventState.loading);
                return;
            case 8:
                ((Player.Listener) obj).onPlayerStateChanged(eventState.playWhenReady, eventState.playbackState);
                return;
            // Any code not matched above, including negative ones, falls through to
            // onPlaybackStateChanged.
            default:
                ((Player.Listener) obj).onPlaybackStateChanged(eventState.playbackState);
                return;
        }
    }
}
