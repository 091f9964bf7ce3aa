/*
 * A shared three-argument callback that takes a map and two MediaWrapper values, checks that none
 * of them is null, and returns Unit without otherwise using them. A null argument is reported
 * through NullChecks.throwParameterIsNull with that parameter's placeholder name.
 */
package app.core;

import com.tordevio.larkplayer.media.MediaWrapper;

import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class MediaWrapperCallback extends Lambda implements TripleCallback {
    /**
     * Shared instance; 3 is passed to Lambda.
     */
    public static final MediaWrapperCallback INSTANCE = new MediaWrapperCallback(3);

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // The casts run before the null checks, so an argument of the wrong type fails with
        // ClassCastException rather than the null report.
        Map map = (Map) p1;
        MediaWrapper mediaWrapper = (MediaWrapper) p2;
        MediaWrapper mediaWrapper2 = (MediaWrapper) p3;
        if (map == null) {
            NullChecks.throwParameterIsNull("<anonymous parameter 0>");
            throw null;
        } else if (mediaWrapper == null) {
            NullChecks.throwParameterIsNull("<anonymous parameter 1>");
            throw null;
        } else if (mediaWrapper2 != null) {
            return Unit.INSTANCE;
        } else {
            NullChecks.throwParameterIsNull("<anonymous parameter 2>");
            throw null;
        }
    }

    public MediaWrapperCallback(int i) {
        super(i);
    }
}
