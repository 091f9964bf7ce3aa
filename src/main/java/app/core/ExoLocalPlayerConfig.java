/*
 * Value holder for a local player setup, a context plus OpenSL and decoder-fallback flags in final
 * fields, with equals, hashCode and toString all built over these three.
 */
package app.core;

import android.content.Context;

public final class ExoLocalPlayerConfig implements PlayerConfig {
    public final boolean enableDecoderFallback;
    public final Context context;
    public final boolean useOpenSL;

    public ExoLocalPlayerConfig(Context context, boolean useOpenSl, boolean enableDecoderFallback) {
        this.context = context;
        this.useOpenSL = useOpenSl;
        this.enableDecoderFallback = enableDecoderFallback;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ExoLocalPlayerConfig)) return false;
        ExoLocalPlayerConfig other = (ExoLocalPlayerConfig) obj;
        // Contexts are compared with ParameterChecks.areEqual, the two flags directly.
        if (!ParameterChecks.areEqual(this.context, other.context)) return false;
        if (this.useOpenSL != other.useOpenSL) return false;
        return this.enableDecoderFallback == other.enableDecoderFallback;
    }

    @Override
    public final int hashCode() {
        // Combines the three fields in the usual 31-multiplier chain, in the same order equals
        // checks them, so equal configs hash alike.
        int result = this.context.hashCode();
        result = result * 31 + HashUtils.hashBoolean(this.useOpenSL);
        result = result * 31 + HashUtils.hashBoolean(this.enableDecoderFallback);
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ExoLocalPlayerConfig(context=");
        sb.append(this.context);
        sb.append(", useOpenSL=");
        sb.append(this.useOpenSL);
        sb.append(", enableDecoderFallback=");
        return StringBuilderUtils.appendWithChar(sb, this.enableDecoderFallback, ')');
    }
}
