package app.core;

import app.core.ap1;
import app.core.td2;

public final class VolumeGainProvider extends td2 implements ap1 {
    public static final VolumeGainProvider INSTANCE = new VolumeGainProvider(0);

    @Override
    public final Object invoke() {
        final FeatureFlags2 instance = FeatureFlags2.INSTANCE;
        return instance.getFlag("switch_volume_gain");
    }

    public VolumeGainProvider(int arity) {
        super(arity);
    }
}
