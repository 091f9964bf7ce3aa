/*
 * Stand-in for the consent SDK's request of the consent state from its server (the UMP SDK is not
 * served, and its server cannot be reached from this build): the request is never answered.
 */
package app.core;

public final class ConsentRequest {
    /** The server's answer; none arrives, so it stays null. */
    public Object response;
}
