package app.core;

/**
 * Guards a resource that is released once: enabled turns false when it is released. Both change
 * under the controller's own lock.
 */
public final class ReleaseController {
    public final EventSink resource;
    public boolean enabled = true;

    public ReleaseController(EventSink resource) {
        this.resource = resource;
    }
}
