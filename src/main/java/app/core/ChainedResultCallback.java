package app.core;

/**
 * Hands the provider to the earlier callback first, then to the later one.
 */
public final class ChainedResultCallback implements ResultCallback8 {
    public final ResultCallback8 first;
    public final ResultCallback8 second;

    public ChainedResultCallback(ResultCallback8 first, ResultCallback8 second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onResult(ObjectProvider provider) {
        this.first.onResult(provider);
        this.second.onResult(provider);
    }
}
