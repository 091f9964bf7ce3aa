/*
 * Base for a call carrying a Feature array, a flag and a version number, with execute() left to
 * subclasses. The flag is stored as true only when features is non-null and the caller passed
 * true. The no-argument constructor leaves the array null, the flag false and the version 0.
 */
package app.core;

import com.google.android.gms.common.Feature;

public abstract class FeatureCall {
    public final Feature[] features;
    public final boolean optional;
    public final int version;

    public FeatureCall(Feature[] features, boolean z, int i) {
        boolean z2 = false;
        if (features != null && z) {
            z2 = true;
        }
        this.features = features;
        this.optional = z2;
        this.version = i;
    }

    public FeatureCall() {
        features = null;
        optional = false;
        version = 0;
    }

    public abstract void execute(Listenable listener, CallbackResultHandler resultHandler);

    public final boolean isOptional() {
        return optional;
    }
}
