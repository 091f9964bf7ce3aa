/*
 * Builds one media player component per get call, picking its type by the kind fixed at
 * construction.
 */
package app.core;

import android.content.Context;

import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter;

/** Supplies a player component made from the context: kind 0 renderers, 1 load control, else bandwidth meter. */
public final class ContextSupplier implements ComponentSupplier {
    public final Context context;
    public final int kind;

    public ContextSupplier(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                // Kinds 0 and 1 build a new object on every call.
                return new DefaultRenderersFactory(this.context);
            case 1:
                return new DefaultLoadControl();
            default:
                // Any other kind, such as 2 or -1, gets the shared singleton meter, so repeated
                // calls return the same instance.
                return DefaultBandwidthMeter.getSingletonInstance(this.context);
        }
    }
}
