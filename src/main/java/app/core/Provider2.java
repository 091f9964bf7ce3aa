/*
 * Declares one method, getBody, which returns a ReleaseGuard.
 */
package app.core;

public interface Provider2 {
    ReleaseGuard getBody();
}
