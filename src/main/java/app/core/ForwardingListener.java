package app.core;

/**
 * Listener of one media source in the list; its events are posted as tasks that pass them on to the
 * session of the list that mediaSources holds.
 */
public final class ForwardingListener {
    public final SessionOwner mediaSources;

    public ForwardingListener(SessionOwner mediaSources) {
        this.mediaSources = mediaSources;
    }
}
