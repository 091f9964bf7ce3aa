/*
 * invoke does not read kind and always casts owner to VideoGestureLayout, then fills eight
 * callback slots with handlers bound to that layout. Handlers of one class are told apart by the
 * number passed with the layout, such as SwipeGestureLambda 0, 1 and 2 for touch end, scale end
 * and scale.
 */
package app.core;

import com.tordevio.larkplayer.module.video.player.VideoGestureLayout;

/**
 * Fills a gesture layer's callbacks for its owner; kind 2 wires the video player's gesture layout.
 */
public final class ListenerInitializer {
    public final Object owner;
    public final int kind;

    public ListenerInitializer(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public final void invoke(GestureCallbacks callbacks) {
        // An owner of another type fails here with ClassCastException before any slot is set.
        VideoGestureLayout layout = (VideoGestureLayout) owner;
        callbacks.singleTapListener = new GestureTapAction(layout, 0);
        callbacks.touchEndCallback = new SwipeGestureLambda(layout, 0);
        callbacks.onScaleEnd = new SwipeGestureLambda(layout, 1);
        callbacks.onScale = new SwipeGestureLambda(layout, 2);
        callbacks.modeListener = new GestureModeListener(layout, 0);
        callbacks.doubleTapListener = new GestureModeListener(layout, 1);
        callbacks.rangeListener = new GestureProgressHandler2(layout);
        callbacks.scrollCallback = new GestureProgressHandler(2, layout);
    }
}
