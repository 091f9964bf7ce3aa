package app.core;

/**
 * An update that runs on its owner's handler thread; UpdatePoster posts it there from any thread.
 */
public abstract class UpdateController implements Runnable {
    public final HandlerHost owner;

    public UpdateController(HandlerHost owner) {
        this.owner = owner;
    }
}
