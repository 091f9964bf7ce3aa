package app.core;

import com.google.firebase.components.Qualified;

/**
 * An interface that components provide, keyed apart for a set dependency and a single one.
 */
public final class DependencyKey {
    public final Qualified<?> anInterface;
    public final boolean set;

    public DependencyKey(Qualified<?> anInterface, boolean set) {
        this.anInterface = anInterface;
        this.set = set;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof DependencyKey)) {
            return false;
        }
        DependencyKey other = (DependencyKey) obj;
        return other.anInterface.equals(anInterface) && other.set == set;
    }

    @Override
    public int hashCode() {
        return ((anInterface.hashCode() ^ 1000003) * 1000003) ^ Boolean.valueOf(set).hashCode();
    }
}
