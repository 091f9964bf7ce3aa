/*
 * A stateless three-argument Kotlin lambda exposed as TripleCallback; INSTANCE is the shared
 * object, built with arity 3 to match the payload, new-item and old-item arguments of invoke.
 */
package app.core;

import com.tordevio.larkplayer.media.MediaWrapper;

import java.util.Map;
import kotlin.jvm.internal.Lambda;

public final class MediaWrapperDiffFunction extends Lambda implements TripleCallback {
    public static final MediaWrapperDiffFunction INSTANCE = new MediaWrapperDiffFunction(3);

    public MediaWrapperDiffFunction(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object payloadRaw, Object newItemRaw, Object oldItemRaw) {
        // The casts run before the null checks, so an argument of the wrong type throws
        // ClassCastException first.
        Map map = (Map) payloadRaw;
        MediaWrapper mediaWrapper = (MediaWrapper) newItemRaw;
        MediaWrapper oldMediaWrapper = (MediaWrapper) oldItemRaw;
        // Any null argument throws. Otherwise the result is always kotlin.Unit.INSTANCE and the map
        // is left untouched.
        if (map == null) { ParameterChecks.throwNullParameter("<anonymous parameter 0>"); throw null; }
        if (mediaWrapper == null) { ParameterChecks.throwNullParameter("new"); throw null; }
        if (oldMediaWrapper == null) { ParameterChecks.throwNullParameter("old"); throw null; }
        return kotlin.Unit.INSTANCE;
    }
}
