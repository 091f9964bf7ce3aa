/*
 * Stand-in for the consent SDK's handler of stored-info operations (the UMP SDK is not served, and
 * its consent server cannot be reached from this build, so no operation ever arrives): it runs one
 * operation ("write" or "clear") on the stored info under a label.
 */
package app.core;

public interface StoredInfoHandler {
    void apply(String operation, String label);
}
