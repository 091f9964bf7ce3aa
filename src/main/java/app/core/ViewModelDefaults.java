/*
 * Contract for supplying the default view-model creation extras and the default provider factory.
 */
package app.core;

public interface ViewModelDefaults {
    BaseExtras getDefaultViewModelCreationExtras();

    ViewModelProviderFactory getDefaultViewModelProviderFactory();
}
