package app.core;

/**
 * Two creation entry points: one takes only the class, the other also takes extras. Both return a
 * ResourceCache.
 */
public interface ViewModelProviderFactory {

    /**
     * Creates a new instance of the given {@code Class}.
     *
     * @param modelClass a {@code Class} whose instance is requested
     * @return a newly created instance
     */
    ResourceCache createViewModel(Class modelClass);

    /**
     * Creates a new instance of the given {@code Class}.
     *
     * @param modelClass a {@code Class} whose instance is requested
     * @param extras     an additional information for this creation request
     * @return a newly created instance
     */
    ResourceCache createViewModelWithExtras(
            Class modelClass, ExtrasCopy extras);
}
