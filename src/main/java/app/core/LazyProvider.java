/*
 * Defers work for a MediaViewHolder until it is invoked. Nothing is cached, so each invoke reads
 * the context again or creates a new LifecycleRegistry.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import androidx.lifecycle.LifecycleRegistry;
import kotlin.jvm.internal.Lambda;

public final class LazyProvider extends Lambda implements Function0 {
    public final int type;
    public final MediaViewHolder holder;

    public LazyProvider(MediaViewHolder holder, int type) {
        // Arity 0 for the Kotlin Lambda base, matching Function0.
        super(0);
        this.type = type;
        this.holder = holder;
    }

    // type 0 yields the holder's context, any other type a lifecycle registry for the holder
    @Override
    public final Object invoke() {
        int type = this.type;
        MediaViewHolder holder = this.holder;
        switch (type) {
            case 0:
                return holder.getView().getContext();
            default:
                return new LifecycleRegistry(holder);
        }
    }
}
