package app.core;

public final class ProviderBundle implements ValueProvider2 {
    public final Provider3 first;
    public final Provider3 second;
    public final Provider3 third;

    public ProviderBundle(Provider3 configProvider, ScopeProvider scopeProvider, Provider3 memoProvider) {
        this.first = configProvider;
        this.second = scopeProvider;
        this.third = memoProvider;
    }

    /**
     * Reads all three providers on every call, in this order; the scope and stored-info providers must return
     * the cast types, or the casts throw.
     */
    @Override public final ConsentRequestHandler get() {
        Object config = first.get();
        ConsentScope scopeContext = ((ScopeProvider) second).get();
        StoredInfoProvider memo = (StoredInfoProvider) third.get();
        return new ConsentRequestHandler(config, scopeContext, memo);
    }
}
