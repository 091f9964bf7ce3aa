/*
 * Holds one ResourceSource option that starts as a lambda returning Glide's NoTransition. clone
 * uses Object.clone, which is shallow, so a copy shares the same options object. equals and
 * hashCode both depend only on options, so equal instances hash alike and a null options hashes to
 * 0.
 */
package app.core;

import com.bumptech.glide.request.transition.NoTransition;

public abstract class CopyableSettings implements Cloneable {
    public ResourceSource options;

    public CopyableSettings() {
        this.options = source -> NoTransition.get();
    }

    @Override
    public final CopyableSettings clone(){
        try {
            return (CopyableSettings) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof CopyableSettings) {
            CopyableSettings that = (CopyableSettings) other;
            return com.bumptech.glide.util.Util.bothNullOrEqual(this.options, that.options);
        }
        return false;
    }

    @Override
    public int hashCode() {
        ResourceSource source = this.options;
        int hash;
        if (source != null) {
            hash = source.hashCode();
        } else {
            hash = 0;
        }

        return hash;
    }
}
