/*
 * Singleton three-argument Kotlin lambda that takes a map, a new MediaWrapper and an old
 * MediaWrapper. It only checks that all three are non-null, throwing Kotlin's parameter-null
 * exception otherwise, and returns Unit with no other effect.
 */
package app.core;

import com.tordevio.larkplayer.media.MediaWrapper;

import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class MediaChangeCallback extends Lambda implements TripleCallback {
    /**
     * Built with arity 3 to match TripleCallback's invoke.
     */
    public static final MediaChangeCallback INSTANCE = new MediaChangeCallback(3);

    public MediaChangeCallback(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        Map map = (Map)first;
        MediaWrapper newMedia = (MediaWrapper)second;
        MediaWrapper oldMedia = (MediaWrapper)third;
        // The arguments are checked in the order map, new, old, so the first null one decides
        // which name the exception reports.
        if (map == null) {
            Intrinsics.throwParameterIsNull("<anonymous parameter 0>");
            throw null;
        } else if (newMedia == null) {
            Intrinsics.throwParameterIsNull("new");
            throw null;
        } else if (oldMedia == null) {
            Intrinsics.throwParameterIsNull("old");
            throw null;
        } else {
            return Unit.INSTANCE;
        }
    }
}
