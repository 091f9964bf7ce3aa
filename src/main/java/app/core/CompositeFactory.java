package app.core;

/**
 * Builds the consent information from the stored info, the form loader and the form controller
 * that its three providers give.
 */
public final class CompositeFactory implements Provider3 {
    public final int kind;
    public final Provider3 storedInfoProvider;
    public final Provider3 clientProvider;
    public final Provider3 controllerProvider;

    public CompositeFactory(int kind, Provider3 storedInfoProvider, Provider3 clientProvider, Provider3 controllerProvider) {
        this.kind = kind;
        this.storedInfoProvider = storedInfoProvider;
        this.clientProvider = clientProvider;
        this.controllerProvider = controllerProvider;
    }

    @Override
    public final ConsentManager2 get() {
        return new ConsentManager2((StoredInfoProvider) this.storedInfoProvider.get(), (ConsentClient) this.clientProvider.get(),
                (ConsentController) this.controllerProvider.get());
    }
}
