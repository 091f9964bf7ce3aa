package app.core;

import com.tordevio.larkplayer.data.Artists;

import kotlin.jvm.internal.Lambda;

/** Turns an artist into the name that a joined list of artists shows. */
public final class ArtistNameFormatter extends Lambda<Object> implements OneArgFunction {
    public static final ArtistNameFormatter NAME_TRANSFORM = new ArtistNameFormatter();

    public ArtistNameFormatter() {
        super(1);
    }

    @Override
    public final Object invoke(Object artist) {
        return ((Artists) artist).getArtistName();
    }
}
