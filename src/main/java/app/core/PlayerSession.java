/*
 * Combines value, load and DRM event listening with event-sink setup, player attachment on a
 * Looper and release.
 */
package app.core;

import android.os.Looper;

public interface PlayerSession extends BooleanTarget, LoadEventListener, DrmEventListener {
	void setEventSink(EventSink eventSink);
	void attachPlayer(PlayerControls playerControls, Looper looper);
	void release();
}
