package app.core;

import androidx.core.view.MenuProvider;

/**
 * Removal takes the same MenuProvider instance that was passed to addMenuProvider.
 */
public interface MenuProviderHost {
    void addMenuProvider(MenuProvider menuProvider);

    void removeMenuProvider(MenuProvider menuProvider);
}
