package app.core;

import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.v4.gui.model.RemoteContent;

/** A song picked from a chart before its component holder was bound, played once the holder binds. */
public final class PendingUpdate {
    public String source;
    public RemoteContent content;
    public MediaWrapper media;
}
