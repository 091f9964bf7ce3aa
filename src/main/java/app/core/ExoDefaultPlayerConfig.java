/*
 * A value object keyed by its one Context. Two configs are equal exactly when their contexts are
 * equal, and the hash and text also come from that context, so equal configs behave alike in sets
 * and maps.
 */
package app.core;

import android.content.Context;

/** Builds the player with the default audio sink and no decoder fallback. */
public final class ExoDefaultPlayerConfig implements PlayerConfig {
    public final Context context;

    public ExoDefaultPlayerConfig(Context context) {
        this.context = context;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof ExoDefaultPlayerConfig && this.context.equals(((ExoDefaultPlayerConfig) obj).context));
    }

    @Override
    public final int hashCode() {
        return this.context.hashCode();
    }

    @Override
    public final String toString() {
        return "ExoDefaultPlayerConfig(context=" + this.context + ")";
    }
}
