/*
 * Stand-in for the consent SDK's holder of its background worker (the UMP SDK is not served). The
 * consent client is built with it and starts no work on it.
 */
package app.core;

public final class WorkerHolder {
}
