package app.core;

/**
 * The stored outcome of the last Install Referrer fetch and the referrer that it gave, if any.
 */
public final class ReferrerRecord {
    public final ReferrerState state;
    public final String referrer;

    public ReferrerRecord(ReferrerState state, String referrer) {
        this.state = state;
        this.referrer = referrer;
    }

    @Override
    public String toString() {
        return "ReferrerRecord(state=" + state + ", referrer=" + referrer + ")";
    }
}
