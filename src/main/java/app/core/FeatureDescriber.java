package app.core;

import com.tordevio.larkplayer.module.message.data.NewFeature;

import kotlin.jvm.internal.Lambda;

/**
 * A feature as its id text, the form in which shown features are stored. One shared INSTANCE.
 */
public final class FeatureDescriber extends Lambda<Object> implements OneArgFunction {
    public static final FeatureDescriber INSTANCE = new FeatureDescriber();

    public FeatureDescriber() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        NewFeature feature = (NewFeature) obj;
        if (feature == null) {
            NullChecks.throwParameterIsNull("it");
            throw null;
        }
        return String.valueOf(feature.getFeatureId());
    }
}
