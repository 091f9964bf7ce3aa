package app.core;

import android.widget.TextView;

/**
 * A panel that shows the title of what is playing; a PlayerEventAdapter bound to it (mode 2)
 * keeps the title current as the playback state changes.
 */
public final class PlaybackInfoPanel {
    public TextView titleView;
}
