package app.core;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Single-argument callback with two captured values; {@code mode} selects which body runs.
 */
public final class IndexedLambda extends Lambda<Object> implements OneArgFunction {
    public final int mode;
    public final Object operand1;
    public final Object operand2;

    public IndexedLambda(int mode, Object operand1, Object operand2) {
        super(1);
        this.mode = mode;
        this.operand1 = operand1;
        this.operand2 = operand2;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.mode) {
            default: {
                // The delete of several playlists was cancelled: one event per playlist name,
                // with result=false.
                String action = (String) arg;
                String source = (String) this.operand2;
                for (String name : (Iterable<String>) this.operand1) {
                    Analytics3.logPlaylistOptional(action, source, null, name, null, "normal", ResultReporter3.falseReporter);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
