/*
 * Declares read-only state checks and accessors for a session, settings event and request.
 */
package app.core;

public interface StatusProvider {
    boolean isActive();

    boolean isMuted();

    boolean isReady();

    Session getSession();

    Event getSettings();

    Request getRequest();
}
