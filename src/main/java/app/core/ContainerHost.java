package app.core;

/**
 * Base of a player whose state a subclass supplies; listener work runs on the application looper's handler.
 */
public abstract class ContainerHost {
    public final HandlerMessageFactory mainHandler;

    public ContainerHost(HandlerMessageFactory mainHandler) {
        this.mainHandler = mainHandler;
    }
}
