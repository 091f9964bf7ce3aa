/*
 * Provides the shared INSTANCE of a three-argument callback. Each argument is cast before it is
 * null-checked, so an argument of the wrong type fails with a ClassCastException before the checks
 * run.
 */
package app.core;

import com.tordevio.larkplayer.media.MediaWrapper;

import java.util.Map;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * A media-change callback that only checks its arguments: a null one throws, otherwise it returns
 * Unit.INSTANCE.
 */
public final class IgnoreMediaChange extends Lambda implements TripleCallback {

    /**
     * The number is handed to Lambda as the arity; INSTANCE passes 3 to match invoke's three
     * parameters.
     */
    public IgnoreMediaChange(int number) {
        super(number);
    }

    @Override
    public Object invoke(Object allMediaChange, Object newMedia, Object oldMedia) {
        Map all = (Map) allMediaChange;
        MediaWrapper newWrapper = (MediaWrapper) newMedia;
        MediaWrapper oldWrapper = (MediaWrapper) oldMedia;
        if (all == null) {
            Checks.throwParameterIsNull("<anonymous parameter 0>");
            // throw null ends the branch for flow analysis; if the call above ever returned, it
            // would raise a NullPointerException.
            throw null;
        }
        if (newWrapper == null) {
            Checks.throwParameterIsNull("new");
            throw null;
        }
        if (oldWrapper == null) {
            Checks.throwParameterIsNull("old");
            throw null;
        }
        return Unit.INSTANCE;
    }

    public static final IgnoreMediaChange INSTANCE = new IgnoreMediaChange(3);
}
