package app.core;

/**
 * The list of media sources as its forwarding listeners see it: the session that load and DRM
 * events of every source are passed on to.
 */
public final class SessionOwner {
    public final PlayerSession session;

    public SessionOwner(PlayerSession session) {
        this.session = session;
    }
}
