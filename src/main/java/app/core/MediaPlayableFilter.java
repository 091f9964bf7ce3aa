package app.core;

import com.tordevio.larkplayer.media.MediaWrapper;

import kotlin.jvm.internal.Lambda;

/** Keeps (true) the media that have a uri the player can open. kind is the caller's filter number. */
public final class MediaPlayableFilter extends Lambda<Object> implements OneArgFunction {
    public final int kind;

    public MediaPlayableFilter(int kind) {
        super(1);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object item) {
        return item instanceof MediaWrapper && ((MediaWrapper) item).isPlayable();
    }
}
