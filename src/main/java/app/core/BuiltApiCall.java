package app.core;

import com.google.android.gms.common.Feature;

/**
 * A call to a Play services API as its builder left it: the remote call, the features that it
 * needs, whether missing features may be resolved, and the method key.
 */
public final class BuiltApiCall {
    public final Object remoteCall;
    public final Feature[] features;
    public final boolean autoResolveMissingFeatures;
    public final int methodKey;

    public BuiltApiCall(SideSheetSettleHelper builder, Feature[] features, boolean autoResolveMissingFeatures, int methodKey) {
        this.remoteCall = builder.settleTask;
        this.features = features;
        this.autoResolveMissingFeatures = autoResolveMissingFeatures;
        this.methodKey = methodKey;
    }
}
