/*
 * Lambda that reports whether the "switch_volume_gain" feature flag is enabled, read again from
 * FeatureFlags2 on every invoke; INSTANCE is the shared copy.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


public final class VolumeGainProvider extends Lambda implements Function0 {
    public static final VolumeGainProvider INSTANCE = new VolumeGainProvider(0);

    @Override
    public final Object invoke() {
        final FeatureFlags2 instance = FeatureFlags2.INSTANCE;
        return instance.isEnabled("switch_volume_gain");
    }

    public VolumeGainProvider(int arity) {
        super(arity);
    }
}
