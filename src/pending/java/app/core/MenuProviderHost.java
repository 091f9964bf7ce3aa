package app.core;

/**
 * Removal takes the same MenuContributor instance that was passed to addMenuProvider.
 */
public interface MenuProviderHost {
    void addMenuProvider(MenuContributor menuProvider);

    void removeMenuProvider(MenuContributor menuProvider);
}
