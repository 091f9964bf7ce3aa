package app.core;

import com.tordevio.larkplayer.media.MediaWrapper;

import java.util.Collections;

import kotlin.jvm.internal.Lambda;

/** Adds one media to the named playlist of the given type (1 audio), after what it holds. */
public final class AddMediaAction extends Lambda<Object> implements OneArgFunction {
    public final int type;
    public final MediaWrapper media;

    public AddMediaAction(int type, MediaWrapper media) {
        super(1);
        this.type = type;
        this.media = media;
    }

    @Override
    public final Object invoke(Object playlistName) {
        return PlaylistManager.addToPlaylist((String) playlistName, this.type, Collections.singletonList(this.media), false);
    }
}
