/*
 * Base for Kotlin property references that compare, hash and print by owner, name and signature,
 * using the reflected property when Kotlin reflection supplies one. compute resolves and caches
 * that target, and both toString and cross-type equals go through it.
 */
package app.core;

import kotlin.jvm.internal.CallableReference;
import kotlin.jvm.internal.CallableReferenceAccess;
import kotlin.reflect.KCallable;
import kotlin.reflect.KProperty;

public abstract class PropertyReference extends CallableReference implements KProperty {
    /**
     * Set from bit 1 of the constructor flags; when true the reference stands for itself and no
     * reflection lookup runs.
     */
    public final boolean syntheticJavaProperty;

    /**
     * A synthetic Java property resolves to itself. Otherwise the reflected callable is computed
     * once and cached in the reference.
     */
    public final KCallable compute() {
        KCallable kCallable;
        if (this.syntheticJavaProperty) {
            kCallable = this;
        } else {
            kCallable = CallableReferenceAccess.getReflected(this);
            if (kCallable == null) {
                kCallable = computeReflected();
                CallableReferenceAccess.setReflected(this, kCallable);
            }
        }
        return kCallable;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PropertyReference)) {
            if (obj instanceof KProperty) {
                // A KProperty of another kind is asked whether it equals the reflected target, so
                // the result depends on that object's equals.
                return obj.equals(compute());
            }
            return false;
        }
        PropertyReference propertyReference = (PropertyReference) obj;
        // The bound receiver counts for equality but not for the hash, which stays consistent
        // because equal references share every hashed part.
        return getOwner().equals(propertyReference.getOwner()) && getName().equals(propertyReference.getName()) && getSignature().equals(propertyReference.getSignature()) && Intrinsics.areEqual(this.receiver, propertyReference.receiver);
    }

    @Override
    public final int hashCode() {
        return getSignature().hashCode() + HashUtils.mixHash(getName(), getOwner().hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        KCallable reflected = compute();
        // A synthetic Java property always computes to itself, so it always takes the fallback
        // text.
        if (reflected != this) {
            return reflected.toString();
        }
        StringBuilder sb = new StringBuilder("property ");
        sb.append(getName());
        sb.append(" (Kotlin reflection is not available)");
        return sb.toString();
    }

    public PropertyReference(Object obj, Class cls, String str, String str2, int i) {
        // Bit 0 of the flags goes to the superclass as its boolean argument and bit 1 sets
        // syntheticJavaProperty; flags 3 set both, flags 0 neither.
        super(obj, cls, str, str2, (i & 1) == 1);
        this.syntheticJavaProperty = (i & 2) == 2;
    }
}
