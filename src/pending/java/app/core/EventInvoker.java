package app.core;

/**
 * `eventType` is fixed at construction and selects one callback. Type 7 calls both loading
 * callbacks, in this order. Any value outside 0 to 8 reaches onPlaybackStateChanged.
 */
public final class EventInvoker implements EventCallback {
    public final int eventType;
    public final EventState state;

    public EventInvoker(EventState eventState, int i) {
        this.eventType = i;
        this.state = eventState;
    }

    @Override
    public final void invoke(Object obj) {
        int i = this.eventType;
        EventState eventState = this.state;
        switch (i) {
            case 0:
                ((EventTarget) obj).onPlayWhenReadyChanged(eventState.playWhenReady, eventState.playWhenReadyReason);
                return;
            case 1:
                ((EventTarget) obj).onSuppressionReasonChanged(eventState.suppressionReason);
                return;
            case 2:
                ((EventTarget) obj).onIsPlayingChanged(eventState.isPlaying());
                return;
            case 3:
                ((EventTarget) obj).onParametersChanged(eventState.parameters);
                return;
            case 4:
                ((EventTarget) obj).onErrorChanged(eventState.error);
                return;
            case 5:
                ((EventTarget) obj).onError(eventState.error);
                return;
            case 6:
                ((EventTarget) obj).onTracksChanged(eventState.selectorResult.tracks);
                return;
            case 7:
                EventTarget eventTarget = (EventTarget) obj;
                eventTarget.onLoadingChanged(eventState.loading);
                eventTarget.onIsLoadingChanged(eventState.loading);
                return;
            case 8:
                ((EventTarget) obj).onPlayerStateChanged(eventState.playWhenReady, eventState.playbackState);
                return;
            default:
                ((EventTarget) obj).onPlaybackStateChanged(eventState.playbackState);
                return;
        }
    }
}
